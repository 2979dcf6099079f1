/*
 * Forwards a paged points-history request to the ImpressionReporter instance. Callers pass page
 * then size, the same order as the other paged ViewModels here.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.ui.entities.PointsDetailListViewBean;

public class PointsDetailViewModel extends ViewModel {

    public ImpressionReporter repository;

    public PointsDetailViewModel() {
        repository = ImpressionReporter.getInstance();
    }


    // the repository takes the two paging arguments in reverse order
    public LiveData<PointsDetailListViewBean> getPointsDetails(int page, int size) {
        return repository.getPointsDetails(size, page);
    }

}
