/*
 * Each time the observed view tree scrolls, checks every view registered in the activity's
 * impression map. Once a view has any part on screen, it sends one "nox_impression" analytics
 * event built from that view's bean and removes the entry. A view is therefore reported at most
 * once until it is added to the map again.
 */
package app.ui.listener;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import base.util.Analytics;

import com.telvovex.appcenter.ui.activities.CategoryListActivity;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryImpressionListener implements ViewTreeObserver.OnScrollChangedListener {
    public final CategoryListActivity activity;

    public CategoryImpressionListener(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        Rect rect = new Rect();
        activity.gameList.getHitRect(rect);
        if (activity.impressionMap.size() > 0) {
            // Iterator.remove lets entries be deleted during the loop; removing through the map
            // itself here would throw ConcurrentModificationException.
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
                    String name = bean.getName();

                    // A JSON failure only prints the stack trace; the entry is still removed
                    // below, so that impression is never retried.
                    try {
                        JSONObject object = new JSONObject();
                        object.put("page", page);
                        object.put("pos", pos);
                        object.put("ele", ele);
                        object.put("name", name);
                        Analytics.trackEvent("nox_impression", object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    iterator.remove();
                }
            }
        }
    }
}
