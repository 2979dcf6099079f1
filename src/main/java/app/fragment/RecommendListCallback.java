package app.fragment;

import base.util.Analytics;
import androidx.lifecycle.Observer;

import com.telvovex.appcenter.api.entities.ApiResponse;
import com.telvovex.appcenter.ui.fragments.RecommendFragment;

/**
 * Stores the recommended apps and refreshes; an error hides the section (setApps(null)), and a
 * response with no list and no error changes nothing.
 */
public class RecommendListCallback implements Observer {
    public final RecommendFragment fragment;

    public RecommendListCallback(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        ApiResponse response = (ApiResponse) o;
        if (response.getError() != null) {
            fragment.recommendList.setApps(null);
        } else if (response.getList() != null) {
            // 获取到数据，刷新数据
            fragment.recommendedApps = Analytics.toApps(response);
            RecommendFragment.refreshRecommendList(fragment);
        }
    }
}
