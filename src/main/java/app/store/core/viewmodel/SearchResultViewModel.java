package app.store.core.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.promo.sync.ImpressionReporter;

import com.telvovex.appcenter.api.entities.ApiResponse;

/**
 * Search results for ResultFragment: each search posts its page to the one searchResult.
 */
public class SearchResultViewModel extends ViewModel {
    public ImpressionReporter repository = ImpressionReporter.getInstance();
    public MutableLiveData<ApiResponse> searchResult = new MutableLiveData<>();

    public LiveData<ApiResponse> getSearchResult() {
        return searchResult;
    }

    public void search(String keyword, int page) {
        repository.search(keyword, page, searchResult);
    }
}
