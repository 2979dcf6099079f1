/*
 * Passes a ranking type plus page and size to the reporter in that order and returns the
 * RankingViewBean LiveData it gives back.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import b.m.v;

import com.telvovex.appcenter.ui.entities.RankingViewBean;

public class RankingViewModel extends v {
    public ImpressionReporter repository;

    public RankingViewModel() {
        repository = ImpressionReporter.getInstance();
    }

    public LiveData<RankingViewBean> getRanking(int rnkType, int page, int size) {
        return repository.getRanking(rnkType, page, size);
    }

}
