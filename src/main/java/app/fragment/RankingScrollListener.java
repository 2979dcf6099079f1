/*
 * Reports impressions for RankingFragment's rows. On each scroll change in its view tree, every
 * view queued in the fragment's impressionMap that is at least partly visible is tracked through
 * Analytics and removed. Views still hidden stay queued for later scroll events.
 */
package app.fragment;

import base.util.Analytics;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.telvovex.appcenter.ui.entities.ImpressionViewBean;

import java.util.Iterator;
import java.util.Map;

/**
 * RankingFragment的RecyclerView滚动事件处理
 */
public class RankingScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final RankingFragment rankingFragment;

    public RankingScrollListener(RankingFragment rankingFragment) {
        this.rankingFragment = rankingFragment;
    }

    @Override
    public void onScrollChanged() {
        Rect scrollBounds = new Rect();
        rankingFragment.recyclerView.getHitRect(scrollBounds);

        // 判断view是否出现
        if (rankingFragment.impressionMap.size() > 0) {
            Iterator<Map.Entry<View, ImpressionViewBean>> entryIterator = rankingFragment.impressionMap.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry<View, ImpressionViewBean> item = entryIterator.next();
                // getLocalVisibleRect returns true when any part of the view is on screen, and it
                // writes that visible part into scrollBounds.
                if (item.getKey().getLocalVisibleRect(scrollBounds)) {
                    // 发送曝光数据
                    ImpressionViewBean bean = item.getValue();
                    Analytics.trackImpression(bean.getPage(), bean.getPos(), bean.getEle());
                    // Removing through the iterator avoids a ConcurrentModificationException and
                    // makes each queued entry report once.
                    entryIterator.remove();
                }
            }
        }
    }
}
