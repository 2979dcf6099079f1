/*
 * Manages saved search history through the ImpressionReporter instance. Both calls use App2's
 * application context, so the repository is never handed an Activity context.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.App2;
import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public class SearchHistoryViewModel extends ViewModel {
    public ImpressionReporter repository;
    public LiveData<ArrayList<String>> searchHistory;

    public SearchHistoryViewModel() {
        repository = ImpressionReporter.getInstance();
        // Fetched only once, in the constructor. getSearchHistory hands back this same object on
        // every call instead of querying again.
        searchHistory = repository.getSearchHistory(App2.getInstance().application.getApplicationContext());
    }


    // 保存搜索历史
    public void saveSearchHistory(ArrayList<String> histories, String history) {
        // Passes both the current list and the new entry. How they are merged and stored is left
        // to the repository.
        repository.saveSearchHistory(App2.getInstance().application.getApplicationContext(), histories, history);
    }

    // 获取搜索历史
    public LiveData<ArrayList<String>> getSearchHistory() {
        return searchHistory;
    }
}
