/*
 * Handles a tap on a category grid cell. It logs a click whose position tag depends on the owning
 * adapter's mode. It then opens the category screen with the bean's id and the display name that
 * ResourceRegistry resolves from the category code, and finally reports the click to Sensors Data.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import app.resource.ResourceRegistry;

import com.telvovex.appcenter.ui.entities.CategoryViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CategoryClickListener implements View.OnClickListener {
    private final CategoryGridAdapter owner;
    private final int position;
    private final CategoryViewBean.CategoryContentViewBean bean;

    CategoryClickListener(CategoryGridAdapter owner, int position, CategoryViewBean.CategoryContentViewBean bean) {
        this.owner = owner;
        this.position = position;
        this.bean = bean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Mode 1 logs under pos_game and mode 2 under pos_app; any other mode logs nothing but
        // still opens the category.
        switch (owner.mode) {
            case 1:
                Analytics.trackClick("page_category", "pos_game", "position_" + position);
                break;
            case 2:
                Analytics.trackClick("page_category", "pos_app", "position_" + position);
                break;
        }
        Analytics.openCategory(owner.context, bean.getCategoryId(),
                ResourceRegistry.getInstance().getStringValue(owner.context, bean.getCategoryCode()));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
