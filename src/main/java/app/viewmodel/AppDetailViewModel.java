/*
 * Forwards an app-detail request for one id to the ImpressionReporter instance and returns the
 * LiveData it produces.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.ui.entities.AppDetailViewBean;

public class AppDetailViewModel extends ViewModel {
    public ImpressionReporter repository;


    public AppDetailViewModel() {
        repository = ImpressionReporter.getInstance();
    }

    public LiveData<AppDetailViewBean> getAppDetail(long id) {
        return repository.getAppDetail(id);
    }
}
