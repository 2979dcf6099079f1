/*
 * A click listener that dismisses its dialog, calls PersonalInfoEditActivity.updateGender with the
 * value 1, then records the click through SensorsDataAutoTrackHelper.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import com.telvovex.appcenter.ui.activities.PersonalInfoEditActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonalInfoOption1ClickListener implements View.OnClickListener {
    public final PersonalInfoEditActivity activity;
    public final Dialog dialog;

    public PersonalInfoOption1ClickListener(PersonalInfoEditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The dialog is dismissed first, so it closes even if updateGender throws.
        dialog.dismiss();
        PersonalInfoEditActivity.updateGender(activity, 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
