package app.ui.listener;

import com.telvovex.appcenter.ui.activities.CheckInActivity;

import app.listener.PlayerControls;
import base.util.Analytics;

/**
 * Only onPause acts; it passes the stored message to the activity. Play and release do nothing.
 */
public class CheckInOrderDetailCallback implements PlayerControls {
    public final CheckInActivity activity;
    public final String message;

    public CheckInOrderDetailCallback(CheckInActivity activity, String message) {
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
