package app.ui.listener;

import android.view.View;

import app.ui.adapter.ActionClickListener;

import com.telvovex.appcenter.ui.activities.DailyMissionActivity;

/**
 * Listener for the progress mission. The activity is not kept, and only the running state (onInstallClick) is overridden,
 * with an empty body.
 */
public class DailyMissionEmptyClickListener extends ActionClickListener {
    public DailyMissionEmptyClickListener(DailyMissionActivity activity) {
    }

    @Override
    public void onInstallClick(View view) {
        // Clicking the progress mission does nothing
    }
}
