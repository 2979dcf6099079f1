/*
 * Handles a tap on a daily mission's action view. It passes the mission's click URL, status and id
 * to the adapter's MissionActionListener. It then reports the click as an offer action through
 * ReportManager and as click events through Analytics and the Sensors Data tracker. The position
 * is the adapter position captured when the row was bound, and it only appears in the reported
 * labels.
 */
package app.ui.adapter;

import android.view.View;

import app.common.AppConstants;
import app.listener.MissionActionListener;
import app.promo.sync.ReportManager;
import com.telvovex.appcenter.ui.entities.MissionDailyGamePlayListViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import base.util.Analytics;

public class MissionClickListener implements View.OnClickListener {
    public final int position;
    public final MissionDailyGamePlayListViewBean.MissionDailyGamePlayViewBean game;
    public final MissionDailyAdapter adapter;

    public MissionClickListener(MissionDailyAdapter missionDailyAdapter, MissionDailyGamePlayListViewBean.MissionDailyGamePlayViewBean missionDailyGamePlayViewBean, int i) {
        this.adapter = missionDailyAdapter;
        this.game = missionDailyGamePlayViewBean;
        this.position = i;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Read from the adapter at click time. When it is null, the reports below are still sent.
        MissionActionListener progressListener = this.adapter.clickListener;
        if (progressListener != null) {
            progressListener.onMissionClick(this.game.getClickUrl(), this.game.getStatus(), this.game.getId());
        }
        ReportManager reportManager = ReportManager.getInstance();
        // Every tap is reported with the same click action, whatever the mission's status.
        int mode = AppConstants.offerActionClick;
        String title = this.game.getTitle();
        String packageName = this.game.getPackageName();
        // For position 3 the offer action is reported with "page_game_play;pos_application;position_3"
        // and the click event carries "position_3".
        reportManager.reportOfferAction(mode, title,
                        packageName, new StringBuilder("page_game_play;pos_application;position_").append(this.position).toString());
        Analytics.trackClick("page_game_play", "pos_application",
                new StringBuilder().append("position_").append(this.position).toString());
        // Sensors Data tracking comes last, after both reports.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
