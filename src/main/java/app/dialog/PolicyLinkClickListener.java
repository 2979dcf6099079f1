/*
 * PrivacyDialog builds this listener and wraps it in its PolicyLinkSpan, so a tap on the bracketed
 * policy text lands here. The dialog and context are fixed at construction. The click is reported
 * to the Sensors tracker only after the dialog has been dismissed.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import base.util.Analytics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Click handler for the policy link: opens help page 2 (Analytics.openHelpPage), then closes the privacy
 * dialog.
 */
public class PolicyLinkClickListener implements View.OnClickListener {
    public final PrivacyDialog dialog;
    public final Context context;

    public PolicyLinkClickListener(PrivacyDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        Analytics.openHelpPage(this.context, 2);
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
