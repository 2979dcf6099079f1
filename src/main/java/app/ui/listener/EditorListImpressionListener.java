/*
 * Logs each editor list view once, when a scroll first brings it into view. Each scroll checks the
 * activity's impression map and sends page, pos and ele for every visible entry. It then drops
 * those entries, so the map shrinks until nothing is left to report.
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

public class EditorListImpressionListener implements ViewTreeObserver.OnScrollChangedListener {
    public final EditorListActivity activity;

    public EditorListImpressionListener(EditorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        Rect rect = new Rect();
        // The hit rectangle only seeds rect; each getLocalVisibleRect call below overwrites it
        // with the view's visible part.
        activity.listRecycler.getHitRect(rect);
        if (activity.impressionMap.size() > 0) {
            Iterator<Map.Entry<View, ImpressionViewBean>> iterator = activity.impressionMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<View, ImpressionViewBean> entry = iterator.next();
                View view = entry.getKey();
                boolean visible = view.getLocalVisibleRect(rect);
                // A view that is still off screen stays in the map and is checked again on the
                // next scroll.
                if (visible) {
                    ImpressionViewBean bean = entry.getValue();
                    String page = bean.getPage();
                    String pos = bean.getPos();
                    String ele = bean.getEle();
                    Analytics.trackImpression(page, pos, ele);
                    // Removal goes through the iterator, so the loop can go on safely and the view
                    // is not tracked again.
                    iterator.remove();
                }
            }
        }
    }
}
