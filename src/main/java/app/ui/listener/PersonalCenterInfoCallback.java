/*
 * Stores and shows the user's points info, but only for a response with code 0 and non-null data;
 * anything else is ignored.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.telvovex.appcenter.api.entities.UserPointsBaseInfoBean;
import com.telvovex.appcenter.ui.activities.PersonalCenterActivity;

public class PersonalCenterInfoCallback implements Observer {
    public final PersonalCenterActivity activity;

    public PersonalCenterInfoCallback(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        UserPointsBaseInfoBean bean = (UserPointsBaseInfoBean) o;
        if (null != bean) {
            if (bean.getCode() == 0) {
                if (bean.getData() != null) {
                    // The bean is saved on the activity before binding, so the activity keeps the
                    // latest info it displayed.
                    activity.pointsInfo = bean;
                    activity.bindUserInfo(bean);
                }
            }
        }
    }
}
