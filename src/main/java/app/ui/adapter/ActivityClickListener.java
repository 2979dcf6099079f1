/*
 * Handles a tap on an app row in the activity list. It logs a click tagged with the row position,
 * then opens the activity detail screen for the bean's id (cast to long) using the owning
 * adapter's context. Last, it reports the view click to the Sensors Data auto-tracking helper.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import com.telvovex.appcenter.ui.entities.ActivityListViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityClickListener implements View.OnClickListener {
    private final int position;
    private final HomeListAdapter owner;
    private final ActivityListViewBean.ActivityListAppViewBean bean;

    ActivityClickListener(HomeListAdapter owner, int position, ActivityListViewBean.ActivityListAppViewBean bean) {
        this.owner = owner;
        this.position = position;
        this.bean = bean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        Analytics.trackClick("page_activity", "pos_application", "position_" + position);
        Analytics.openActivityDetail(owner.context, (long) bean.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
