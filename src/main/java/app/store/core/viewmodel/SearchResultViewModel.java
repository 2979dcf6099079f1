package app.store.core.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.promo.sync.ImpressionReporter;

import com.telvovex.appcenter.api.entities.ApiResponse;

/**
 * Search results for ResultFragment: every page asked for arrives on the one searchResult.
 */
public class SearchResultViewModel extends ViewModel {
    public ImpressionReporter repository;
    public final MutableLiveData<ApiResponse> searchResult = new MutableLiveData<>();

    public SearchResultViewModel() {
        repository = ImpressionReporter.getInstance();
    }

    public void search(String keyword, int page) {
        repository.search(keyword, page, searchResult);
    }

    public LiveData<ApiResponse> getSearchResult() {
        return searchResult;
    }
}
