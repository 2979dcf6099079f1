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
        // A getData() that returns null would throw on the interest read below, since only the
        // response code is checked.
        if (resultBean != null && resultBean.getCode() == 0) {
            activity.userInfo = resultBean;

            PersonalInfoEditActivity.setInterests(activity, (ArrayList) activity.userInfo.getData().getInterest());

            activity.showUserInfo(resultBean);
        }
    }
}
