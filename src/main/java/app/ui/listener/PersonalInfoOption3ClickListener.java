/*
 * A click listener that dismisses its dialog, passes the gender value 3 to
 * PersonalInfoEditActivity.updateGender, then records the click through
 * SensorsDataAutoTrackHelper.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import com.telvovex.appcenter.ui.activities.PersonalInfoEditActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonalInfoOption3ClickListener implements View.OnClickListener {
    public final PersonalInfoEditActivity activity;
    public final Dialog dialog;

    public PersonalInfoOption3ClickListener(PersonalInfoEditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The dialog closes first, so it is dismissed even if updateGender throws.
        dialog.dismiss();
        PersonalInfoEditActivity.updateGender(activity, 3);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
