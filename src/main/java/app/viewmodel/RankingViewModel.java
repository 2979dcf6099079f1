/*
 * Forwards a ranking request to the ImpressionReporter instance. rnkType, page and size are passed
 * in the same order and unchanged.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.ui.entities.RankingViewBean;

public class RankingViewModel extends ViewModel {
    public ImpressionReporter repository;

    public RankingViewModel() {
        repository = ImpressionReporter.getInstance();
    }

    public LiveData<RankingViewBean> getRanking(int rnkType, int page, int size) {
        return repository.getRanking(rnkType, page, size);
    }

}
