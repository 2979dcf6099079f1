package app.fragment;

import base.util.Analytics;
import androidx.lifecycle.Observer;

import com.telvovex.appcenter.api.entities.ApiResponse;
import com.telvovex.appcenter.ui.fragments.RecommendFragment;

/**
 * Fills the search ranking section from the response: an error hides the section, a list
 * replaces currentApps, and a response with neither changes nothing.
 */
public class SearchRankingCallback implements Observer {
    public final RecommendFragment fragment;

    public SearchRankingCallback(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        ApiResponse response = (ApiResponse) o;
        if (response.getError() != null) {
            RecommendFragment.getSearchRankingList(fragment).setApps(null);
        } else if (response.getList() != null) {
            // 获取到数据，刷新数据
            fragment.currentApps = Analytics.toApps(response);
            RecommendFragment.getSearchRankingList(fragment).setApps(fragment.currentApps);
            RecommendFragment.refreshRecommendList(fragment);
        }
    }
}
