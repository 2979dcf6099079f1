/*
 * Backs the mission screen. It fetches the mission list and the user's check-in information
 * through the ImpressionReporter instance.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.api.entities.UserCheckInBean;
import com.telvovex.appcenter.ui.entities.MissionListViewBean;

public class MissionViewModel extends ViewModel {
    public ImpressionReporter repository;


    public MissionViewModel() {
        repository = ImpressionReporter.getInstance();
    }

    public LiveData<MissionListViewBean> getMissions() {
        return repository.getMissions();
    }

    // 获取签到信息
    public LiveData<UserCheckInBean> getUserCheckInInfo() {
        // Uses the same repository call as UserCheckInViewModel.getCheckInStatus, so both screens
        // see one kind of check-in result.
        return repository.getUserCheckInInfo();
    }


}
