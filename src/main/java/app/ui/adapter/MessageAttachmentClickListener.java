/*
 * Opens the order detail for a message's attachment through Analytics.openOrderDetail, using the
 * adapter's context, then tracks the tap. MessageDetailAdapter attaches it only to rows whose
 * notify type is 3.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import com.telvovex.appcenter.ui.entities.MessageDetailListViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MessageAttachmentClickListener implements View.OnClickListener {

    public final MessageDetailAdapter adapter;
    public final MessageDetailListViewBean.MessageDetailItemViewBean item;

    public MessageAttachmentClickListener(MessageDetailAdapter adapter, MessageDetailListViewBean.MessageDetailItemViewBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Analytics.openOrderDetail(adapter.context, item.getAttachment());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
