/*
 * Runs on every scroll change of PopularFragment's scroll view and does two jobs. It tells the
 * video adapter whether the video frame is on screen. It also reports impressions for views queued
 * in the fragment's impressionMap. A queued view is tracked once it is at least partly visible and
 * then removed, while hidden views stay queued for later scrolls.
 */
package app.fragment;

import base.util.Analytics;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.telvovex.appcenter.ui.entities.ImpressionViewBean;

import java.util.Iterator;
import java.util.Map;

public class HomeScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final PopularFragment fragment;

    public HomeScrollListener(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged() {
        // 获取滚动视图的区域
        Rect scrollBounds = new Rect();
        fragment.scrollView.getHitRect(scrollBounds);

        // 判断视频区域是否可见
        FrameLayout videoView = fragment.videoView;
        if (videoView != null) {
            // getLocalVisibleRect returns true when any part of the view is on screen, and it
            // writes that visible part into the Rect passed in.
            boolean isVisibile = videoView.getLocalVisibleRect(scrollBounds);
            fragment.videoAdapter.setVisibleToUser(isVisibile);
        }

        // 判断曝光数据上报
        if (fragment.impressionMap.size() > 0) {
            Iterator<Map.Entry<View, ImpressionViewBean>> entryIterator = fragment.impressionMap.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry<View, ImpressionViewBean> item = entryIterator.next();
                if (item.getKey().getLocalVisibleRect(scrollBounds)) {
                    // 发送曝光数据
                    ImpressionViewBean bean = item.getValue();
                    Analytics.trackImpression(bean.getPage(), bean.getPos(), bean.getEle());
                    entryIterator.remove();
                }
            }
        }
    }
}
