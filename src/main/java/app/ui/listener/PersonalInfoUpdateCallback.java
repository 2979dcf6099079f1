/*
 * Handles the profile update reply: a zero code shows reward dialogs, stores the changed interest
 * items and asks the activity to observe user info again; a null reply or any other code only
 * shows an error toast.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.UserUpdateInfoBean;
import com.telvovex.appcenter.ui.activities.PersonalInfoEditActivity;

import java.util.ArrayList;

import base.util.Analytics;

public class PersonalInfoUpdateCallback implements Observer {
    public final PersonalInfoEditActivity activity;
    public final ArrayList changedItems;

    public PersonalInfoUpdateCallback(PersonalInfoEditActivity activity, ArrayList changedItems) {
        this.activity = activity;
        this.changedItems = changedItems;
    }

    @Override
    public void onChanged(Object data) {
        // The cast assumes a UserUpdateInfoBean or null; a null bean falls through to the error
        // toast.
        UserUpdateInfoBean bean = (UserUpdateInfoBean) data;
        if (null != bean && bean.getCode() == 0) {
            // 提交成功
            PersonalInfoEditActivity.showRewardDialogsFor(activity, bean);

            // 保存个人兴趣
            PersonalInfoEditActivity.setInterests(activity, changedItems);

            // 通知更新当前用户信息
            activity.observeUserInfo();
        } else {
            Analytics.showToast(activity.getResources().getString(R.string.msg_error_personal_info_update));
        }
    }
}
