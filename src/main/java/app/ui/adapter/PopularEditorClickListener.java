/*
 * Handles a tap on an editor row of the popular page. It reports an offer click to ReportManager
 * with the app's name, package and a page_popular;pos_editor;position_N tag, and logs a click
 * event with position_N. It then opens the editor detail screen for the bean's game id through the
 * owning EditorAdapter's context, and finally reports the click to Sensors Data.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import app.common.AppConstants;
import app.promo.sync.ReportManager;

import com.telvovex.appcenter.ui.entities.PopularEditorViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PopularEditorClickListener implements View.OnClickListener {
	private final PopularEditorViewBean.PopularEditorAppViewBean bean;
	private final EditorAdapter owner;
	private final int position;

	PopularEditorClickListener(EditorAdapter owner, PopularEditorViewBean.PopularEditorAppViewBean bean, int position) {
		this.owner = owner;
		this.bean = bean;
		this.position = position;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		// Builds "page_popular;pos_editor;position_N", reported with the app info; the click event
		// carries "position_N".
		StringBuilder sb = new StringBuilder();
		sb.append("page_popular");
		sb.append(";")
				.append("pos_editor")
				.append(";")
				.append("position_")
				.append(position);
		// Example: position 0 sends the tag page_popular;pos_editor;position_0 with
		// AppConstants.offerActionClick as the action.
		ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick,
						bean.getName(), bean.getPackageName(), sb.toString());
		Analytics.trackClick("page_popular", "pos_editor",
				new StringBuilder()
						.append("position_")
						.append(position)
						.toString());
		Analytics.openEditorDetail(owner.context, bean.getGameId());
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
