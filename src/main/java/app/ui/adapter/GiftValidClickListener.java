/*
 * Handles a tap on a valid gift's view-detail control. It opens that gift's detail screen, logs
 * the click under page_valid_gift with the row position, then hands the view to the Sensors Data
 * auto-track helper.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import com.telvovex.appcenter.ui.entities.GiftValidViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GiftValidClickListener implements View.OnClickListener {

  public final GiftValidAdapter adapter;
  public final GiftValidViewBean.GiftValidAppViewBean gift;
  /**
   * Index of the row when it was bound. It is used only in the logged position label.
   */
  public final int position;

  public GiftValidClickListener(GiftValidAdapter adapter, GiftValidViewBean.GiftValidAppViewBean gift, int position) {
    this.adapter = adapter;
    this.gift = gift;
    this.position = position;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // The false flag opens the gift's detail without receiving the gift.
    Analytics.openGiftDetail(adapter.context, gift.getId(), false);
    Analytics.trackClick(
        "page_valid_gift",
            "pos_btn_view_detail",
            "position_" + position);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
