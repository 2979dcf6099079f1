/*
 * Handles a tap on an editor-list card. It opens the detail screen for the bound game through
 * Analytics.openEditorDetail, using the owning EditorListAdapter's context, then reports the click
 * to the Sensors Data auto-track helper.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import com.telvovex.appcenter.ui.entities.EditorListViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EditorCardClickListener implements View.OnClickListener {
    public final EditorListAdapter owner;

    public final EditorListViewBean.EditorListAppViewBean bean;

    public EditorCardClickListener(EditorListAdapter owner, EditorListViewBean.EditorListAppViewBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Analytics.openEditorDetail(owner.context, bean.getGameId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
