/*
 * Reports impressions for the welfare list. On each scroll change in the list's view tree, every
 * view waiting in the owner's impressions map is checked for visibility. Each view that is now at
 * least partly on screen is sent to analytics once and dropped from the map. Views still off
 * screen stay pending for later scrolls.
 */
package app.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.telvovex.appcenter.ui.entities.ImpressionViewBean;

import base.util.Analytics;

import java.util.Iterator;
import java.util.Map;

public class ExposureTrackerListener implements ViewTreeObserver.OnScrollChangedListener {
    public final WelfareListFragment owner;

    public ExposureTrackerListener(WelfareListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollChanged() {
        Rect rectRecycler = new Rect();
        owner.recyclerView.getHitRect(rectRecycler);

        // An empty map skips the whole pass, so scrolling costs nothing once every impression has
        // been sent.
        if (owner.impressions.size() > 0) {
            Iterator<Map.Entry<View, ImpressionViewBean>> iterator = owner.impressions.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<View, ImpressionViewBean> entry = iterator.next();
                View view = entry.getKey();
                // getLocalVisibleRect returns true when any part of the view is visible and writes
                // that part into the rect.
                boolean visibility = view.getLocalVisibleRect(rectRecycler);
                if (visibility) {
                    ImpressionViewBean bean = entry.getValue();

                    Analytics.trackImpression(bean.getPage(), bean.getPos(), bean.getEle());
                    // Removing through the iterator allows deletion during the loop without a
                    // ConcurrentModificationException, and it guarantees each registration is
                    // reported only once.
                    iterator.remove();
                }
            }
        }
    }
}
