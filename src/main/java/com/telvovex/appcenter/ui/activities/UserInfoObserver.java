package com.telvovex.appcenter.ui.activities;

import androidx.lifecycle.Observer;

import com.telvovex.appcenter.api.entities.UserPointsFullInfoBean;

import java.util.ArrayList;

public class UserInfoObserver implements Observer {
    private final PersonalInfoEditActivity activity;

    public UserInfoObserver(PersonalInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        UserPointsFullInfoBean resultBean = (UserPointsFullInfoBean) data;
        // A getData() that returns null skips the update, since the payload is checked along with the
        // response code.
        if (resultBean != null && resultBean.getCode() == 0 && resultBean.getData() != null) {
            activity.userInfo = resultBean;

            PersonalInfoEditActivity.setInterests(activity, (ArrayList) activity.userInfo.getData().getInterest());

            activity.showUserInfo(resultBean);
        }
    }
}
