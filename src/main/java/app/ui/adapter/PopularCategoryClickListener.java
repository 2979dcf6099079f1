/*
 * On a category tap, logs the click under page_popular with the row position from bind time, opens
 * the category by its id, and then passes the clicked view to the Sensors Data helper. The text
 * resolved for the label travels with the id, so the category is opened with the same name the
 * list displayed.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;


import com.telvovex.appcenter.ui.entities.PopularCategoryViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PopularCategoryClickListener implements View.OnClickListener {

  public final PopularCategoryAdapter adapter;

  public final int position;
  public final PopularCategoryViewBean.PopularCategoryAppViewBean category;

  public final String name;

  public PopularCategoryClickListener(PopularCategoryAdapter adapter, int position, PopularCategoryViewBean.PopularCategoryAppViewBean category, String name) {
    this.adapter = adapter;
    this.position = position;
    this.category = category;
    this.name = name;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    Analytics.trackClick(
        "page_popular", "pos_category", new StringBuilder("position_").append(position).toString());
    Analytics.openCategory(
            this.adapter.context, this.category.getCategoryId(), this.name);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
