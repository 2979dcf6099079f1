/*
 * Handles a tap on a preregistration item in HomeListAdapter. It logs the click only when the
 * adapter's list type is its first enum constant, then opens url in the way actionType selects.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import app.install.AppHelper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PreregisterClickListener implements View.OnClickListener {
    public final HomeListAdapter owner;
    public final int position;
    public final int actionType;
    public final String url;
    public PreregisterClickListener(HomeListAdapter owner, int position, int actionType, String url) {
        this.owner = owner;
        this.position = position;
        this.actionType = actionType;
        this.url = url;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int listTypeOrdinal = owner.listType.ordinal();
        if (listTypeOrdinal == 0) {
            Analytics.trackClick("page_pregister", "pos_application", new StringBuilder("position_").append(position).toString());
        }

        // actionType 1 goes through notifyOpenUrl and 2 through openUrl; any other value opens
        // nothing, but the tap is still tracked below.
        if (this.actionType == 1) {
            AppHelper.notifyOpenUrl(this.owner.context, this.url);
        } else if (this.actionType == 2) {
            AppHelper.openUrl(this.owner.context, this.url);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
