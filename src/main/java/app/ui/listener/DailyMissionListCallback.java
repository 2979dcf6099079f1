/*
 * Binds the daily mission list to the daily mission screen. For a non-empty list it hides
 * rootLayout and walks the missions, skipping nulls. Types 1, 2 and 3 each log an impression, set
 * a title, fill a description from a string resource, and bind one button's state and click
 * listener. Type 4 fills the sign-in row with a progress bar. Button state is completed when
 * status is 1; otherwise it is to-start, or running for type 4. A null or empty list leaves the
 * screen unchanged.
 */
package app.ui.listener;

import android.view.View;

import app.common.AppConstants;
import app.common.InstallState;
import androidx.lifecycle.Observer;
import base.util.Analytics;
import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.activities.DailyMissionActivity;
import com.telvovex.appcenter.ui.entities.MissionListViewBean;

import java.util.List;

public class DailyMissionListCallback implements Observer {
    public final DailyMissionActivity activity;

    public DailyMissionListCallback(DailyMissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        MissionListViewBean data = (MissionListViewBean) o;
        if(data != null && data.getMissionList() != null && data.getMissionList().size() > 0){
            activity.rootLayout.setVisibility(View.GONE);
            List<MissionListViewBean.MissionViewBean> missionList = data.getMissionList();
            for (int i = 0; i < missionList.size(); i++) {
                MissionListViewBean.MissionViewBean mission = missionList.get(i);
                if(mission == null) {
                    continue;
                }

                switch (mission.getMissionType()){
                    case 1:
                        Analytics.trackMissionImpression("page_daily_mission", "pos_mission_daily_sign_in", "", mission.getStatus() == 1);
                        activity.firstTaskTitleText.setText(mission.getTitle());
                        String text = activity.getResources().getString(R.string.daily_mission_text_sign_in);
                        // Each XXX in the resource becomes the reward points and each YYY the
                        // experience, so points 10 and exp 5 put 10 and 5 in the text. Types 2, 3
                        // and 4 fill their text the same way.
                        text = text.replace("XXX", "" + mission.getRewardVo().getPoint())
                                .replace("YYY", "" + mission.getRewardVo().getExp());
                        activity.firstTaskDescText.setText(text);
                        // Type 1 binds secondTaskButton, while type 2 binds firstTaskButton.
                        activity.secondTaskButton.setButtonState(mission.getStatus() == 1 ? InstallState.MISSON_COMPLETED : InstallState.MISSON_TO_START );
                        activity.secondTaskButton.setStateOnClickListener(new DailyMissionSignInClickListener(activity, mission));
                        break;

                    case 2:
                        Analytics.trackMissionImpression("page_daily_mission", "pos_mission_complete_user_info", "", mission.getStatus() == 1);
                        activity.titleText.setText(mission.getTitle());
                        String text02 = activity.getResources().getString(R.string.daily_mission_text_user_info);
                        text02 = text02.replace("XXX", "" + mission.getRewardVo().getPoint())
                                .replace("YYY", "" + mission.getRewardVo().getExp());
                        activity.subtitleText.setText(text02);
                        activity.firstTaskButton.setButtonState(mission.getStatus() == 1 ? InstallState.MISSON_COMPLETED : InstallState.MISSON_TO_START );
                        activity.firstTaskButton.setStateOnClickListener(new DailyMissionUserInfoClickListener(activity, mission));
                        break;

                    case 3:
                        Analytics.trackMissionImpression("page_daily_mission", "pos_mission_daily_game_play", "", mission.getStatus() == 1);
                        activity.shareTitleText.setText(mission.getTitle());
                        String text03 = activity.getResources().getString(R.string.daily_mission_text_game_play);
                        text03 = text03.replace("XXX", "" + mission.getRewardVo().getPoint())
                                .replace("YYY", "" + mission.getRewardVo().getExp());
                        activity.shareDescText.setText(text03);
                        // The type 3 mission's rule text goes into the shared static
                        // AppConstants.missionRuleText, so any later reader sees the value from
                        // the last bound type 3 mission.
                        AppConstants.missionRuleText = mission.getMissionRule();
                        activity.shareButton.setButtonState(mission.getStatus() == 1 ? InstallState.MISSON_COMPLETED : InstallState.MISSON_TO_START );
                        activity.shareButton.setStateOnClickListener(new DailyMissionGamePlayClickListener(activity, mission));
                        break;

                    default:
                        break;
                }

                // Type 4 is handled outside the switch, whose default ignores it. Its button shows
                // running, not to-start, until status is 1.
                if(mission.getMissionType() == 4){
                    activity.signInDescText.setText(mission.getTitle());
                    String s = activity.getResources().getString(R.string.sign_in_status_mission_text);
                    s = s.replace("XXX", "" + mission.getRewardVo().getPoint())
                            .replace("YYY", "" + mission.getRewardVo().getExp());
                    activity.signInButtonText.setText(s);
                    activity.signInButton.setButtonState(mission.getStatus() == 1 ? InstallState.MISSON_COMPLETED : InstallState.MISSON_IS_RUNNING );
                    // The float division keeps the fraction: 1 of 3 gives 0.3333, and times 100 it
                    // truncates to 33. A total of 0 gives NaN for a current of 0, which casts to
                    // 0, and Infinity for a positive current, which casts to Integer.MAX_VALUE.
                    float progress = (float) mission.getCurrentProgress() / mission.getTotalProgress();
                    activity.signInButton.setProgress((int) (progress * 100));
                    // The empty listener makes taps on this progress button do nothing.
                    activity.signInButton.setStateOnClickListener(new DailyMissionEmptyClickListener(activity));
                }
            }
        }

    }
}
