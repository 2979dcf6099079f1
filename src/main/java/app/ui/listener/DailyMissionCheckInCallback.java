/*
 * Turns a check-in response on the daily mission screen into one showCheckInResult call. Success,
 * level-up, level, title, points and experience come from the payload, falling back to false, 0,
 * empty text and zero when absent.
 */
package app.ui.listener;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.UserCheckInBean;
import com.telvovex.appcenter.ui.activities.DailyMissionActivity;

import java.math.BigDecimal;

import androidx.lifecycle.Observer;
import base.util.Analytics;

public class DailyMissionCheckInCallback implements Observer {
    public final DailyMissionActivity activity;

    public DailyMissionCheckInCallback(DailyMissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        UserCheckInBean data = (UserCheckInBean) o;
        boolean success = false;
        int isLevelUp = 0;
        String levelTitle = "";
        int level = 0;
        long experience = 0;
        BigDecimal points = BigDecimal.ZERO;
        if (data != null) {
            switch (data.getCode()){
                case 0:
                    // With a payload the result is shown here and the method returns, so the call
                    // at the end is not made a second time.
                    if (data.getData() != null) {
                        isLevelUp = data.getData().getIsLevelUp();
                        // Level and title are read only when isLevelUp is 1; otherwise they stay 0
                        // and empty.
                        if(isLevelUp == 1){
                            level = data.getData().getLevel();
                            levelTitle = data.getData().getLevelTitle();
                        }
                        experience = data.getData().getExperience();
                        points = data.getData().getPoints();
                        success = true;
                        Analytics.showCheckInResult(activity, success, isLevelUp, level, levelTitle, points, experience);
                        return;
                    }
                    // Code 0 without payload is still reported as success
                    success = true;
                    break;

                // These three codes toast the mission_already_complete text and still reach the
                // final call with success false. A null response or any other code reaches it
                // without a toast.
                case -1:
                case 1100002:
                case 1000000:
                    Analytics.showToast(activity.getResources().getString(R.string.mission_already_complete));
                    break;

                default:
                    break;
            }
        }

        Analytics.showCheckInResult(activity, success, isLevelUp, level, levelTitle, points, experience);
    }
}
