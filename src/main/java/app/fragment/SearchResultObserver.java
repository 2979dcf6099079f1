/*
 * Applies one page of search results from an ApiResponse to a ResultFragment's adapter. The first
 * page replaces what is shown through showSearchResults, and later pages are added through
 * appendSearchResults. An error sends empty results down the same two paths. On every outcome the
 * fragment's loading flag is cleared and pageNum advances, so the next request asks for the
 * following page.
 */
package app.fragment;

import androidx.lifecycle.Observer;

import com.telvovex.appcenter.api.entities.ApiResponse;
import com.telvovex.appcenter.ui.fragments.ResultFragment;

import app.common.AppConstants;
import base.util.Analytics;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchResultObserver implements Observer {

    public final ResultFragment resultFragment;

    public SearchResultObserver(ResultFragment resultFragment) {
        this.resultFragment = resultFragment;
    }

    @Override
    public void onChanged(Object data) {
        ApiResponse response = (ApiResponse) data;

        if (response.getError() != null) {
            response.getError().toString();
            if (resultFragment.pageNum == AppConstants.firstPage) {
                resultFragment.resultAdapter.showSearchResults(resultFragment.pageNum, 0, null, null);
            } else {
                // For a failed later page, pageNum is passed as both the page and the total, with
                // no items.
                resultFragment.resultAdapter.appendSearchResults(resultFragment.pageNum, resultFragment.pageNum, null);
            }
        } else {
            ArrayList[] arrayListArr = response.getArrays();
            final HashMap hashMap = response.getPageMap();
            // Only a two-element array with a page map is used. Index 0 holds this page's list,
            // and index 1 is passed only on the first page. A missing or non-Integer totalPage
            // makes the unboxing below throw.
            if (arrayListArr != null && hashMap != null && arrayListArr.length == 2) {
                // deal with arraylist data
                int totalPage = (Integer) hashMap.get("totalPage");
                // The no-result event fires only for a first page whose list is present but empty.
                // A null list sends no event.
                if (resultFragment.pageNum == AppConstants.firstPage) {

                    // Sending no result discovery event
                    if (arrayListArr[0] != null && arrayListArr[0].size() == 0) {
                        Analytics.trackKeywordClick(
                                "page_search_result", "pos_search_no_result", "",
                                resultFragment.keyword);
                    }

                    resultFragment.resultAdapter.showSearchResults(resultFragment.pageNum, totalPage, arrayListArr[0], arrayListArr[1]);
                } else {
                    resultFragment.resultAdapter.appendSearchResults(resultFragment.pageNum, totalPage, arrayListArr[0]);
                }
            }
        }

        // This also runs when the arrays or page map are unusable and the adapter was left
        // untouched, so pageNum still moves on by one.
        resultFragment.loading = false;
        resultFragment.pageNum++;
    }
}
