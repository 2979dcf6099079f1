/*
 * Turns any check-in response into exactly one call to Analytics.showCheckInResult. Local defaults
 * describe a failed or empty check-in. Only a code-0 response with data overwrites them, and all
 * other paths keep those values with success set to false.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import base.util.Analytics;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.UserCheckInBean;
import com.telvovex.appcenter.ui.activities.PersonalCenterActivity;

import java.math.BigDecimal;

public class PersonalCenterCheckInCallback implements Observer {
    public final PersonalCenterActivity activity;

    public PersonalCenterCheckInCallback(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // Defaults sent when there is no data: empty title, zero points, zero experience and no
        // level change.
        String levelTitle = "";
        BigDecimal pointsUpdated = BigDecimal.ZERO;
        long expUpdated = 0;
        boolean success = true;
        int isLevelUp = 0;
        int levelUpdated = 0;

        UserCheckInBean bean = (UserCheckInBean) o;
        if (null != bean) {
            switch (bean.getCode()) {
                case 0:
                    // Code 0 with null data still reports success, but with the all-zero defaults.
                    if (null != bean.getData()) {
                        isLevelUp = bean.getData().getIsLevelUp();
                        // Level and title are read only when isLevelUp is 1; otherwise they stay 0
                        // and empty.
                        if (isLevelUp == 1) {
                            // 升级
                            levelUpdated = bean.getData().getLevel();
                            levelTitle = bean.getData().getLevelTitle();
                        }
                        expUpdated = bean.getData().getExperience();
                        pointsUpdated = bean.getData().getPoints();
                    }
                    break;
                // These three codes show the check-in error toast and then fall through into
                // default, so they are also marked as failed.
                case -1:
                case 1000000:
                case 1100002:
                    Analytics.showToast(activity.getResources().getString(R.string.msg_error_checkIn));
                default:
                    // 其他情况，视签到失败处理
                    success = false;
            }
        } else {
            // 数据为空，视签到失败处理
            success = false;
        }

        Analytics.showCheckInResult(activity, success, isLevelUp, levelUpdated, levelTitle, pointsUpdated, expUpdated);
    }
}
