/*
 * Forwards a click on an order row to the adapter's order listener with that row's order number,
 * then reports the click to the Sensors Data auto-track helper.
 */
package app.ui.adapter;

import android.view.View;

import app.listener.OrderClickListener;

import com.telvovex.appcenter.ui.entities.OrderListViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OrderItemClickListener implements View.OnClickListener {
    public final OrderListViewBean.OrderListItemViewBean orderItem;
    public final OrderListAdapter owner;

    public OrderItemClickListener(OrderListAdapter owner, OrderListViewBean.OrderListItemViewBean orderItem) {
        this.owner = owner;
        this.orderItem = orderItem;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The listener is read from the owner at click time, so one set on the adapter after the
        // row was bound is still used. A null listener skips only the callback; the click is still
        // tracked.
        OrderClickListener textListener = owner.listener;
        if (textListener != null) {
            textListener.onOrderClick(orderItem.getOrderNo());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
