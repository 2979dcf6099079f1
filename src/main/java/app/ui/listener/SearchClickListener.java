/*
 * Search button handler: Analytics.handleSearchClick does the work, and then the click is passed
 * to the Sensors Data auto-tracker.
 */
package app.ui.listener;

import android.view.View;

import base.util.Analytics;

import com.telvovex.appcenter.ui.activities.SearchActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SearchClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Analytics.handleSearchClick(activity);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
