/*
 * Processes a user-info update response on the personal info edit screen. A non-null response with
 * code 0 first shows its reward dialogs and then has the activity observe user info again.
 * Otherwise the update-error string is toasted.
 */
package app.ui.listener;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.UserUpdateInfoBean;
import com.telvovex.appcenter.ui.activities.PersonalInfoEditActivity;

import androidx.lifecycle.Observer;
import base.util.Analytics;

public class PersonalInfoUpdateResultCallback implements Observer {
    public final PersonalInfoEditActivity activity;

    public PersonalInfoUpdateResultCallback(PersonalInfoEditActivity activity) {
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
