/*
 * Gives a check-in widget the user's raw check-in status and base points information, both
 * forwarded from the ImpressionReporter instance.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.api.entities.UserCheckInBean;
import com.telvovex.appcenter.api.entities.UserPointsBaseInfoBean;

public class UserCheckInViewModel extends ViewModel {
    public ImpressionReporter repository;

    public UserCheckInViewModel() {
        repository = ImpressionReporter.getInstance();
    }

    /**
     * Calls the same repository method as MissionViewModel.getUserCheckInInfo.
     */
    public LiveData<UserCheckInBean> getCheckInStatus() {
        return repository.getUserCheckInInfo();
    }

    // 获取用户积分信息
    public LiveData<UserPointsBaseInfoBean> getUserPoints() {
        return repository.getUserPointsBaseInfo();
    }


}
