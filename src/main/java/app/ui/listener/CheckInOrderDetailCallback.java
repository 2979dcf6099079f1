package app.ui.listener;

import com.telvovex.appcenter.ui.activities.CheckInActivity;

import app.listener.PlayerControls;
import base.util.Analytics;

/**
 * Only onPause acts; it opens the stored order's detail. Play and release do nothing.
 */
public class CheckInOrderDetailCallback implements PlayerControls {
    public final CheckInActivity activity;
    public final String orderNo;

    public CheckInOrderDetailCallback(CheckInActivity activity, String orderNo) {
        this.activity = activity;
        this.orderNo = orderNo;
    }

    @Override
    public void onPlay() {

    }

    @Override
    public void onPause() {
        Analytics.openOrderDetail(activity, orderNo);
    }

    @Override
    public void onRelease() {

    }
}
