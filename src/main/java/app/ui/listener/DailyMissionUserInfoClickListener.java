/*
 * Click handler that DailyMissionListCallback attaches to firstTaskButton for a type 2 mission. It
 * is rebuilt on every list update with the mission object from that update.
 */
package app.ui.listener;

import android.view.View;

import app.ui.adapter.ActionClickListener;

import com.telvovex.appcenter.ui.activities.DailyMissionActivity;
import com.telvovex.appcenter.ui.entities.MissionListViewBean;

import base.util.Analytics;

/**
 * Button listener for the user-info mission. All three states log the click with the mission's
 * status and then call Analytics.openPersonalInfoEdit on the activity.
 */
public class DailyMissionUserInfoClickListener extends ActionClickListener {
    public final DailyMissionActivity activity;
    public final MissionListViewBean.MissionViewBean mission;

    public DailyMissionUserInfoClickListener(DailyMissionActivity activity, MissionListViewBean.MissionViewBean mission) {
        this.activity = activity;
        this.mission = mission;
    }

    @Override
    public void onReserveClick(View view) {
        // Whether the button showed completed or to-start, the same click event and navigation
        // run. Status changes only the logged flag, which is true when status is 1.
        Analytics.trackMissionClick("page_daily_mission", "pos_mission_complete_user_info", "", mission.getStatus() == 1);
        Analytics.openPersonalInfoEdit(activity);
    }

    @Override
    public void onPauseDownloadClick(View view) {
        Analytics.trackMissionClick("page_daily_mission", "pos_mission_complete_user_info", "", mission.getStatus() == 1);
        Analytics.openPersonalInfoEdit(activity);
    }

    @Override
    public void onInstallClick(View view) {
        Analytics.trackMissionClick("page_daily_mission", "pos_mission_complete_user_info", "", mission.getStatus() == 1);
        Analytics.openPersonalInfoEdit(activity);
    }
}
