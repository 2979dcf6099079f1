/*
 * Writes the user's points balance into the market activity's pointsText when a response arrives.
 */
package com.telvovex.appcenter.ui.activities;

import androidx.lifecycle.Observer;

import com.telvovex.appcenter.api.entities.UserPointsBaseInfoBean;

public class UserPointsObserver implements Observer<UserPointsBaseInfoBean> {
    private final PointsMarketActivity activity;

    public UserPointsObserver(PointsMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(UserPointsBaseInfoBean userPointsBaseInfoBean) {
        // A null response, a nonzero code or missing data leaves the shown balance as it was.
        if (userPointsBaseInfoBean != null && userPointsBaseInfoBean.getCode() == 0 && userPointsBaseInfoBean.getData() != null) {
            String points = "userPoints" + userPointsBaseInfoBean.getData().getPoint();
            activity.pointsText.setText("" + userPointsBaseInfoBean.getData().getPoint());
        }
    }
}
