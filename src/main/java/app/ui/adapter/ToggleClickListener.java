/*
 * Lets a tap anywhere on a category row act like a tap on that row's toggle.
 */
package app.ui.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ToggleClickListener implements View.OnClickListener {
    public final CategoryAdapter.CategoryListHolder holder;

    public ToggleClickListener(CategoryAdapter adapter, CategoryAdapter.CategoryListHolder holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // performClick flips the toggle and fires its CategoryCheckListener, so the five-code cap
        // and the count refresh apply just as they do for a direct tap.
        holder.toggle.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
