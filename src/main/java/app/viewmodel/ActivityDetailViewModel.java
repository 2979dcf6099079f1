/*
 * Forwards an activity-detail request for a given id to ImpressionReporter.getInstance() and
 * returns its LiveData unchanged.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.ui.entities.ActivityDetailViewBean;

public class ActivityDetailViewModel extends ViewModel {
    public ImpressionReporter repository;

    public ActivityDetailViewModel() {
        repository = ImpressionReporter.getInstance();
    }

    public LiveData<ActivityDetailViewBean> getActivityDetailList(long id) {
        return repository.getActivityDetail(id);
    }
}
