/*
 * Forwards each click to SensorsDataAutoTrackHelper.trackViewOnClick and does nothing else; the
 * adapter passed to the constructor is not kept.
 */
package app.ui.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TrackedClickListener implements View.OnClickListener {

    public TrackedClickListener(CheckInAdapter checkInAdapter) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
