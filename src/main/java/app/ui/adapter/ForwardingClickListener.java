/*
 * Click relay for an EditorRelatedAdapter. It reads the adapter's clickListener at tap time, so a
 * listener set or replaced after construction still gets the click. A null listener is skipped,
 * and auto-tracking runs either way.
 */
package app.ui.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ForwardingClickListener implements View.OnClickListener {
    public final EditorRelatedAdapter target;

    public ForwardingClickListener(EditorRelatedAdapter target) {
        this.target = target;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        View.OnClickListener clickListener = target.clickListener;
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
