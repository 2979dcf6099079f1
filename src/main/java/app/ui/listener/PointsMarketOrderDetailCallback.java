package app.ui.listener;

import com.telvovex.appcenter.ui.activities.PointsMarketActivity;

import app.listener.PlayerControls;
import base.util.Analytics;

/**
 * Only onPause acts; it passes the stored message to the points market activity. Play and release
 * do nothing.
 */
public class PointsMarketOrderDetailCallback implements PlayerControls {
    public final PointsMarketActivity activity;
    public final String message;

    public PointsMarketOrderDetailCallback(PointsMarketActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onPlay() {

    }

    @Override
    public void onPause() {
        Analytics.openOrderDetail(activity, message);
    }

    @Override
    public void onRelease() {

    }
}
