/*
 * Reacts to a category toggle changing by adding or removing that category's code in the owning
 * adapter's shared selectedCodes list. When the adapter's context is a
 * PersonalSelectGameTypeActivity, it then asks that activity to refresh its count text.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.widget.CompoundButton;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.activities.PersonalSelectGameTypeActivity;
import com.telvovex.appcenter.ui.entities.CategoryViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CategoryCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CategoryAdapter owner;
    public final CategoryViewBean.CategoryContentViewBean category;
    public final CategoryAdapter.CategoryListHolder holder;

    public CategoryCheckListener(CategoryAdapter owner, CategoryViewBean.CategoryContentViewBean category, CategoryAdapter.CategoryListHolder holder) {
        this.owner = owner;
        this.category = category;
        this.holder = holder;
    }
    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String code = category.getCategoryCode();
        if (isChecked) {
            // 选择
            if (owner.selectedCodes != null && owner.selectedCodes.size() >= 5) {
                holder.toggle.setChecked(false);
                Analytics.showToast(owner.context.getResources().getString(R.string.category_select_max));
                // Every exit, including this early return, reports the click to the tracking
                // helper.
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                return;
            }

            // The contains check keeps the list free of duplicates, so its size counts distinct
            // codes.
            if (owner.selectedCodes != null && !owner.selectedCodes.contains(category.getCategoryCode())) {
                owner.selectedCodes.add(category.getCategoryCode());
            }
        } else {
            // 取消选择
            if (owner.selectedCodes != null && owner.selectedCodes.contains(category.getCategoryCode())) {
                owner.selectedCodes.remove(category.getCategoryCode());
            }
        }
        if (owner.context != null && owner.context instanceof PersonalSelectGameTypeActivity) {
            PersonalSelectGameTypeActivity activity = (PersonalSelectGameTypeActivity)owner.context;
            activity.updateCountText();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);

    }
}
