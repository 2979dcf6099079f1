/*
 * Logs each pending category impression once, on the first scroll change where its view shows on
 * screen, then forgets it.
 */
package app.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import base.util.Analytics;

import com.telvovex.appcenter.ui.entities.ImpressionViewBean;

import java.util.Iterator;
import java.util.Map;

public class ImpressionScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {

    public final CategoryFragment fragment;

    public ImpressionScrollChangedListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged() {
        Rect scrollBounds = new Rect();
        fragment.scrollView.getHitRect(scrollBounds);
        if (fragment.impressionViews.size() > 0) {
            Iterator<Map.Entry<View, ImpressionViewBean>> it = fragment.impressionViews.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<View, ImpressionViewBean> entry = it.next();
                View view = entry.getKey();
                // getLocalVisibleRect writes the view's visible part into scrollBounds and returns
                // true if any part is shown, so a tile that is only partly scrolled in already
                // counts.
                if (view.getLocalVisibleRect(scrollBounds)) {
                    ImpressionViewBean bean = entry.getValue();
                    Analytics.trackImpression(bean.getPage(), bean.getPos(), bean.getEle());
                    // Removing through the iterator avoids a ConcurrentModificationException;
                    // tiles that are still hidden stay for a later scroll.
                    it.remove();
                }
            }
        }

    }
}
