/*
 * Click listener for check-in footer rows that only reports the clicked view to Sensors Data
 * tracking and keeps nothing from the adapter.
 */
package app.ui.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CheckInClickListener implements View.OnClickListener {
	@SensorsDataInstrumented
	@Override
	public void onClick(View view) {
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	public CheckInClickListener(CheckInAdapter adapter) {
	}
}
