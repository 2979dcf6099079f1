/*
 * Click handler that DailyMissionListCallback attaches to secondTaskButton for a type 1 mission.
 * Each of the three button-state callbacks logs a click at the sign-in position, with whether the
 * mission's status is 1, and then calls DailyMissionActivity.observeCheckInResult with the
 * activity.
 */
package app.ui.listener;

import android.view.View;

import app.ui.adapter.ActionClickListener;

import com.telvovex.appcenter.ui.activities.DailyMissionActivity;
import com.telvovex.appcenter.ui.entities.MissionListViewBean;

import base.util.Analytics;

public class DailyMissionSignInClickListener extends ActionClickListener {
    public final DailyMissionActivity activity;
    public final MissionListViewBean.MissionViewBean mission;

    public DailyMissionSignInClickListener(DailyMissionActivity activity, MissionListViewBean.MissionViewBean mission) {
        this.activity = activity;
        this.mission = mission;
    }

    @Override
    public void onReserveClick(View view) {
        Analytics.trackMissionClick("page_daily_mission", "pos_mission_daily_sign_in", "", mission.getStatus() == 1);
        // The call does not depend on status, so a button for a completed mission still triggers
        // it.
        DailyMissionActivity.observeCheckInResult(activity);
    }

    @Override
    public void onPauseDownloadClick(View view) {
        Analytics.trackMissionClick("page_daily_mission", "pos_mission_daily_sign_in", "", mission.getStatus() == 1);
        DailyMissionActivity.observeCheckInResult(activity);
    }

    @Override
    public void onInstallClick(View view) {
        Analytics.trackMissionClick("page_daily_mission", "pos_mission_daily_sign_in", "", mission.getStatus() == 1);
        DailyMissionActivity.observeCheckInResult(activity);
    }
}
