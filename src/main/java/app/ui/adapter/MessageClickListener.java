/*
 * Opens the order detail for a message row's attachment through Analytics.openOrderDetail, using
 * the owning MessageDetailAdapter's context, then passes the clicked view to the Sensors Data
 * auto-track helper.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import com.telvovex.appcenter.ui.entities.MessageDetailListViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MessageClickListener implements View.OnClickListener {
    public final MessageDetailAdapter owner;
    public final MessageDetailListViewBean.MessageDetailItemViewBean item;

    public MessageClickListener(MessageDetailAdapter owner, MessageDetailListViewBean.MessageDetailItemViewBean item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Analytics.openOrderDetail(owner.context, item.getAttachment());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
