/*
 * Opens the gift detail for the bound bean's id, passing false and the adapter's context, then
 * logs a click on page_invalid_gift with the row position, for example "position_3" for the fourth
 * row, and finally records the view click with SensorsData.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import com.telvovex.appcenter.ui.entities.GiftInValidViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GiftInvalidClickListener implements View.OnClickListener {
  public final GiftInValidViewBean.GiftInValidAppViewBean bean;
  public final GiftInValidAdapter adapter;
  public final int position;

  public GiftInvalidClickListener(
      GiftInValidAdapter adapter, GiftInValidViewBean.GiftInValidAppViewBean bean, int position
  ) {
    this.adapter = adapter;
    this.bean = bean;
    this.position = position;
  }

  @Override @SensorsDataInstrumented public void onClick(View v) {
    Analytics.openGiftDetail(
        adapter.context, bean.getId(), false
    );

    Analytics.trackClick("page_invalid_gift", "pos_btn_view_detail", "position_" + position);

    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
