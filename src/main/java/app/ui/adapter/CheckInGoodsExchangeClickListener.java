/*
 * Click handler for a goods card's exchange button. It forwards the bound item's id, title and
 * price to the adapter's callback, then reports the click to the Sensors Data tracker.
 */
package app.ui.adapter;

import android.view.View;

import app.listener.GoodsClickListener;
import com.telvovex.appcenter.ui.entities.CheckInGoodsListViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CheckInGoodsExchangeClickListener implements View.OnClickListener {
    public final CheckInGoodsListViewBean.CheckInGoodsListViewItemBean item;
    public final CheckInGoodsAdapter adapter;

    public CheckInGoodsExchangeClickListener(CheckInGoodsAdapter checkInGoodsAdapter, CheckInGoodsListViewBean.CheckInGoodsListViewItemBean checkInGoodsListViewItemBean) {
        this.adapter = checkInGoodsAdapter;
        this.item = checkInGoodsListViewItemBean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Read from the adapter at click time, not at bind time, so a callback replaced after
        // binding is the one called. A null callback skips only the forward; tracking below still
        // runs.
        GoodsClickListener recordListener = this.adapter.callback;
        if (recordListener != null) {
            recordListener.onGoodsClick(this.item.getId(), this.item.getTitle(), this.item.getPrice());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
