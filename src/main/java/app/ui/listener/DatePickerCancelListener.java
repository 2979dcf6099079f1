/*
 * Reacts to a click only by passing the view to the auto-tracking SDK; the activity given to the
 * constructor is not stored and nothing else changes.
 */
package app.ui.listener;

import android.view.View;

import com.telvovex.appcenter.ui.activities.PersonalInfoEditActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DatePickerCancelListener implements View.OnClickListener {
    public DatePickerCancelListener(PersonalInfoEditActivity activity) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
