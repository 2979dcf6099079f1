/*
 * Click handler that reports a click on page_editor_list at pos_application with the property
 * position_<n>, then passes the view to the Sensors Data tracker; the adapter argument is accepted
 * but not kept.
 */
package app.ui.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import base.util.Analytics;

public class EditorPositionClickListener implements View.OnClickListener {
    public final int position;
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        Analytics.trackClick("page_editor_list",
                "pos_application",
                "position_" + position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public EditorPositionClickListener(EditorListAdapter adapter, int position) {
        this.position = position;
    }
}
