/*
 * Handles a tap on a ranking app row. It first reports the click for the adapter's tab, then
 * navigates by game type, and last passes the view to the Sensors Data tracker. Each report goes
 * both to ReportManager as an offer action and to Analytics as a click. Game types 2 and 3 go
 * through AppHelper.checkRomUpdate, whose finish callback opens a GooglePlayLoadingDialog, while
 * game type 1 opens the game detail screen by id.
 */
package app.ui.adapter;

import android.view.View;

import com.telvovex.appcenter.ui.entities.RankingViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.AppConstants;
import app.dialog.GooglePlayLoadingDialog;
import app.install.AppHelper;
import app.listener.FinishCallback;
import app.promo.sync.ReportManager;
import androidx.fragment.app.FragmentActivity;
import base.util.Analytics;

public class RankingItemClickListener implements View.OnClickListener {
	public final RankingAdapter adapter;
	public final RankingViewBean.RankingAppViewBean app;
	public final int position;
	@SensorsDataInstrumented
	@Override
	public void onClick(View view) {
		// Both stay unassigned for tab ordinals outside 0 to 3, where no case matches and nothing
		// is reported.
		String event;
		String location;
		// The tab ordinal picks the event name; the offer action is reported with
		// "<event>;pos_application;position_<n>", the report code, app name and package, and the
		// click event carries "position_<n>", so each tab reports clicks separately.
		switch (adapter.type.ordinal()) {
			// Ordinal 0 uses page_ranking_popularity. A tap at position 4 reports position_4,
			// which is the row whose rank text reads 5.
			case 0:
				event = "page_ranking_popularity";
				location = "pos_application";
				ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, app.getName(), app.getPackageName(),
						new StringBuilder("page_ranking_popularity;pos_application;position_").append(position).toString());
				String property = new StringBuilder()
						.append("position_").append(position).toString();
				Analytics.trackClick(event,
						location,
						property);
				break;
			case 1:
				event = "page_ranking_new_game";
				location = "pos_application";
				ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, app.getName(), app.getPackageName(),
						new StringBuilder("page_ranking_new_game;pos_application;position_").append(position).toString());
				String data = new StringBuilder()
						.append("position_").append(position).toString();
				Analytics.trackClick(event,
						location,
						data);
				break;
			case 2:
				event = "page_ranking_download";
				location = "pos_application";
				ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, app.getName(), app.getPackageName(),
						new StringBuilder("page_ranking_download;pos_application;position_").append(position).toString());
				String logValue = new StringBuilder()
						.append("position_").append(position).toString();
				Analytics.trackClick(event,
						location,
						logValue);
				break;
			case 3:
				event = "page_ranking_app";
				location = "pos_application";
				ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, app.getName(), app.getPackageName(),
						new StringBuilder("page_ranking_app;pos_application;position_").append(position).toString());
				String value = new StringBuilder()
						.append("position_").append(position).toString();
				Analytics.trackClick(event,
						location,
						value);
				break;
		}
		// Game types other than 1, 2 and 3 navigate nowhere, though the click was already reported
		// above.
		switch (app.getGameType()) {
			case 2:
			case 3:
				String packageName = app.getPackageName();
				// The dialog is shown only when checkRomUpdate calls onFinish. It uses the row's
				// turn-game URL, name and logo, read from app when the callback runs.
				FinishCallback finishCallback = new FinishCallback() {
					@Override
					public void onFinish() {
						GooglePlayLoadingDialog playDialog = GooglePlayLoadingDialog.newInstance(app.getTurnGameUrl(), app.getName(), app.getLogo());
						// The adapter's context must be a FragmentActivity, or this cast throws when the
						// callback runs.
						playDialog.show(((FragmentActivity) adapter.context).getSupportFragmentManager(), "");
					}
				};
				AppHelper.checkRomUpdate(adapter.context, packageName, finishCallback);
				break;
			case 1:
				// Uses the adapter's context and the row's game id.
				Analytics.openGameDetail(adapter.context, app.getGameId());
				break;
		}
		// Tracking runs after the navigation call, whatever the game type.
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	/**
	 * position is the adapter position at bind time, counted from 0; it is not updated if rows
	 * move later.
	 */
	public RankingItemClickListener(RankingAdapter adapter, RankingViewBean.RankingAppViewBean app, int position) {
		this.adapter = adapter;
		this.app = app;
		this.position = position;
	}
}
