/*
 * Connects the search view to navigation. Clearing posts an IndexedLabel event and pops back to
 * the recommend destination. Searching saves the keywords to history, navigates to the result
 * destination with the keywords as an argument and records a "nox_search" event.
 */
package app.ui.listener;

import android.os.Bundle;

import base.util.Analytics;

import app.common.AppConstants;
import app.data.IndexedLabel;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.activities.SearchActivity;
import com.telvovex.appcenter.ui.views.SearchView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchViewCallback implements SearchView.OnSearchListener {
    public final SearchActivity activity;

    public SearchViewCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClear() {
        EventBus.getDefault().post(new IndexedLabel(2, ""));
        // With inclusive false, recommend itself stays on the back stack and becomes the current
        // destination.
        activity.navController.popBackStack(R.id.recommend, false);
    }

    @Override
    public void onSearch(String keywords) {
        activity.searchViewModel.saveSearchHistory(activity.historyList, keywords);
        Bundle args = new Bundle();
        args.putString(AppConstants.keywordsKey, keywords);
        activity.navController.navigate(R.id.searchResult, args, SearchActivity.NAV_ANIM_OPTIONS);

        // Tracking runs after navigation, so a JSON failure cannot stop the results from showing.
        try {
            JSONObject object = new JSONObject();
            object.put("keywords", keywords);
            Analytics.trackEvent("nox_search", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
