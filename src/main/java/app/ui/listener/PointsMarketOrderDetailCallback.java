package app.ui.listener;

import com.telvovex.appcenter.ui.activities.PointsMarketActivity;

import app.listener.PlayerControls;
import base.util.Analytics;

/**
 * Only onPause acts; it opens the stored order's detail from the points market. Play and release
 * do nothing.
 */
public class PointsMarketOrderDetailCallback implements PlayerControls {
    public final PointsMarketActivity activity;
    public final String orderNo;

    public PointsMarketOrderDetailCallback(PointsMarketActivity activity, String orderNo) {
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
