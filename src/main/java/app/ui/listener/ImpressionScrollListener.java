/*
 * Reports each registered view's impression at most once. On every scroll change, each view in the
 * activity's impressionMap that is at least partly visible has its bean's page, pos and ele sent
 * to Analytics.trackImpression. The view is then removed from the map, so later scrolls skip it.
 * The activity owns the map, and an empty map makes each callback do nothing.
 */
package app.ui.listener;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import base.util.Analytics;

import com.telvovex.appcenter.ui.activities.EditorListActivity;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;

import java.util.Iterator;
import java.util.Map;

public class ImpressionScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final EditorListActivity activity;

    public ImpressionScrollListener(EditorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        Rect scrollBounds = new Rect();
        activity.listRecycler.getHitRect(scrollBounds);

        if (activity.impressionMap.size() > 0) {

            Iterator<Map.Entry<View, ImpressionViewBean>> iter = activity.impressionMap.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry<View, ImpressionViewBean> entry = iter.next();
                View view = entry.getKey();

                // getLocalVisibleRect returns true when any part of the view is on screen, so a
                // single visible pixel counts as an impression.
                if (view.getLocalVisibleRect(scrollBounds)) {
                    ImpressionViewBean viewBean = entry.getValue();
                    Analytics.trackImpression(viewBean.getPage(), viewBean.getPos(), viewBean.getEle());
                    // Removing through the iterator avoids ConcurrentModificationException while
                    // the loop walks the map.
                    iter.remove();
                }
            }
        }
    }
}
