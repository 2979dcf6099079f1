/*
 * Reports element impressions for the check-in screen on every scroll change. The activity's
 * impressions map, from view to page and element, holds the views not yet reported.
 */
package app.ui.listener;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.telvovex.appcenter.ui.activities.CheckInActivity;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;

import java.util.Iterator;
import java.util.Map;

import base.util.Analytics;

public class CheckInScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final CheckInActivity activity;

    public CheckInScrollListener(CheckInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        // Report each tracked view once, as soon as it becomes visible
        final Rect rect = new Rect();
        activity.missionRecycler.getHitRect(rect);
        if(activity.impressions.size() > 0){
            Iterator<Map.Entry<View, ImpressionViewBean>> iterator = activity.impressions.entrySet().iterator();
            while (iterator.hasNext()){
                Map.Entry<View, ImpressionViewBean> next = iterator.next();
                View key = next.getKey();
                // getLocalVisibleRect returns true when some part of the view is visible and fills
                // rect with that part.
                if(key.getLocalVisibleRect(rect)){
                    ImpressionViewBean value = next.getValue();
                    Analytics.trackElementImpression(value.getPage(), value.getEle());
                    // Removing through the iterator avoids a ConcurrentModificationException and
                    // drops the entry from the activity's map, which later scroll events then
                    // skip.
                    iterator.remove();
                }
            }
        }
    }
}
