/*
 * Handles the search screen's back button. It hides the soft keyboard, records a back click for
 * whichever of two destinations is current and finishes the activity. For a deep-link launch it
 * also opens the home screen, and it then reports the click to auto-tracking.
 */
package app.ui.listener;

import base.util.Analytics;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.activities.SearchActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SearchBackClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchBackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case hiding the keyboard is skipped instead
        // of throwing.
        if (manager != null) {
            manager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
        // Destinations other than recommend and searchResult send no back-click event but still
        // finish.
        if (activity.navController.getCurrentDestination().getId() == R.id.recommend) {
            Analytics.trackClick("page_recommend", "pos_btn_back");
        } else if (activity.navController.getCurrentDestination().getId() == R.id.searchResult) {
            Analytics.trackClick("page_search_result", "pos_btn_back");
        }
        activity.finish();
        // Runs after finish; a search opened by a deep link also opens the home screen.
        if (activity.fromDeepLink) {
            Analytics.openHome(activity);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
