/*
 * Shows the order detail when its LiveData sends an OrderDetailViewBean; a null value leaves the
 * screen unchanged.
 */
package app.ui.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telvovex.appcenter.ui.activities.OrderDetailActivity;
import com.telvovex.appcenter.ui.entities.OrderDetailViewBean;

public class OrderDetailCallback implements Observer {
    public final OrderDetailActivity activity;

    public OrderDetailCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        OrderDetailViewBean bean = (OrderDetailViewBean) o;
        if (null != bean) {
            // The detail layout is hidden first, and only then is the bean bound.
            activity.detailLayout.setVisibility(View.GONE);

            // 填充订单数据
            activity.bindOrderDetail(bean);
        }
    }
}
