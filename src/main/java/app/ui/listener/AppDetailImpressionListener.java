/*
 * Reports each app detail media view once, the first time it shows on screen. Every scroll walks
 * the activity's impression map, logs the views that are now visible and removes them. Views still
 * hidden stay in the map for later scrolls.
 */
package app.ui.listener;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import base.util.Analytics;

import com.telvovex.appcenter.ui.activities.AppDetailActivity;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;

import java.util.Iterator;
import java.util.Map;

public class AppDetailImpressionListener implements ViewTreeObserver.OnScrollChangedListener {

    public final AppDetailActivity activity;

    public AppDetailImpressionListener(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        Rect rect = new Rect();
        // This rect is only reused scratch space: getLocalVisibleRect below overwrites it with
        // each view's own visible area.
        activity.mediaList.getHitRect(rect);
        // Once every entry has been reported the map is empty, and scrolling costs nothing more.
        if (activity.impressionMap.size() > 0) {
            Iterator<Map.Entry<View, ImpressionViewBean>> iterator = activity.impressionMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<View, ImpressionViewBean> entry = iterator.next();
                View view = entry.getKey();
                boolean visible = view.getLocalVisibleRect(rect);
                if (visible) {
                    ImpressionViewBean bean = entry.getValue();
                    String page = bean.getPage();
                    String pos = bean.getPos();
                    String ele = bean.getEle();
                    Analytics.trackImpression(page, pos, ele);
                    // Removing through the iterator avoids ConcurrentModificationException and
                    // keeps a view from being logged twice.
                    iterator.remove();
                }
            }
        }
    }
}
