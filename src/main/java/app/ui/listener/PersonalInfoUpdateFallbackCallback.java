/*
 * Handles a user-info update response for the personal info edit screen. Code 0 shows the reward
 * dialogs for the response and then re-observes user info, while a null response or any nonzero
 * code only shows the update-error toast.
 */
package app.ui.listener;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.UserUpdateInfoBean;
import com.telvovex.appcenter.ui.activities.PersonalInfoEditActivity;

import androidx.lifecycle.Observer;
import base.util.Analytics;

public class PersonalInfoUpdateFallbackCallback implements Observer {
    public final PersonalInfoEditActivity activity;

    public PersonalInfoUpdateFallbackCallback(PersonalInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        UserUpdateInfoBean data = (UserUpdateInfoBean) o;
        if(data != null && data.getCode() == 0){
            PersonalInfoEditActivity.showRewardDialogsFor(activity, data);
            activity.observeUserInfo();
        } else {
            Analytics.showToast(activity.getResources().getString(R.string.personal_info_update_error));
        }
    }
}
