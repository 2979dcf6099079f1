/*
 * Exposes two search-recommendation results that are captured from the ImpressionReporter instance
 * at construction.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.api.entities.ApiResponse;

public class SearchRecommendViewModel extends ViewModel {
    public ImpressionReporter repository;
    public LiveData<ApiResponse> primaryResult;
    public LiveData<ApiResponse> secondaryResult;

    public SearchRecommendViewModel() {
        repository = ImpressionReporter.getInstance();
        // Both references are taken once, so the getters always return these same objects. No
        // method here starts a search.
        primaryResult = repository.getPrimaryResult();
        secondaryResult = repository.getSecondaryResult();
    }

    public LiveData<ApiResponse> getPrimaryResult() {
        return primaryResult;
    }

    public LiveData<ApiResponse> getSecondaryResult() {
        return secondaryResult;
    }
}
