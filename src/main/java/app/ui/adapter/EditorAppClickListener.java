/*
 * Click handler for an editor-list app row: it opens the editor detail screen for the row's game
 * id, using the adapter's context, then passes the view to the Sensors Data click tracker.
 */
package app.ui.adapter;

import android.view.View;

import com.telvovex.appcenter.ui.entities.EditorListViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import base.util.Analytics;

public class EditorAppClickListener implements View.OnClickListener {
	public final EditorListAdapter editor;
	public final EditorListViewBean.EditorListAppViewBean app;

	@SensorsDataInstrumented
	@Override
	public void onClick(View view) {
		Analytics.openEditorDetail(editor.context, app.getGameId());
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	public EditorAppClickListener(EditorListAdapter editor, EditorListViewBean.EditorListAppViewBean app) {
		this.editor = editor;
		this.app = app;
	}
}
