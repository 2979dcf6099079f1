/*
 * Reports each points-market goods view once, the first time a scroll shows it. The activity's
 * impression map holds the views not yet reported. Each visible one is sent as page plus element
 * and then removed, while hidden ones wait for a later scroll.
 */
package app.ui.listener;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import base.util.Analytics;

import com.telvovex.appcenter.ui.activities.PointsMarketActivity;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;

import java.util.Iterator;
import java.util.Map;

public class PointsMarketImpressionListener implements ViewTreeObserver.OnScrollChangedListener {
    public final PointsMarketActivity activity;

    public PointsMarketImpressionListener(PointsMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        Rect rect = new Rect();
        // The grid's hit rect only fills rect at first; getLocalVisibleRect below replaces it for
        // each view.
        activity.goodsRecyclerView.getHitRect(rect);
        if (activity.impressionMap.size() > 0) {
            Iterator<Map.Entry<View, ImpressionViewBean>> iterator = activity.impressionMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<View, ImpressionViewBean> entry = iterator.next();
                View view = entry.getKey();
                boolean visible = view.getLocalVisibleRect(rect);
                if (visible) {
                    ImpressionViewBean bean = entry.getValue();
                    String page = bean.getPage();
                    // Only page and ele are used for this screen; the bean's pos is not sent.
                    String name = bean.getEle();
                    Analytics.trackElementImpression(page, name);
                    // Removal goes through the iterator, which keeps the loop valid and stops
                    // repeat reports.
                    iterator.remove();
                }
            }
        }
    }
}
