package app.ui.listener;

import base.util.Analytics;
import android.view.View;

import com.telvovex.appcenter.ui.activities.SearchActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * The search bar's button opens the app manager, then the click is recorded for auto-tracking.
 */
public class OpenDownloadManagerClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public OpenDownloadManagerClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Analytics.openAppsManager(activity);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
