/*
 * Handles a tap on a popular recharge card. It reports an offer click for the app through
 * ReportManager and logs the click through Analytics. It then calls Analytics.openGameDetail with
 * the adapter's context and the app's game id, and finally records the click with the Sensors Data
 * tracker.
 */
package app.ui.adapter;

import android.view.View;

import app.common.AppConstants;
import app.promo.sync.ReportManager;
import com.telvovex.appcenter.ui.entities.PopularRechargeViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import base.util.Analytics;

public class RechargeClickListener implements View.OnClickListener {
    public final PopularRechargeViewBean.PopularRechargeAppViewBean app;
    public final int position;
    public final PopularRechargeAdapter adapter;

    public RechargeClickListener(PopularRechargeAdapter popularRechargeAdapter, PopularRechargeViewBean.PopularRechargeAppViewBean popularRechargeAppViewBean, int i) {
        this.adapter = popularRechargeAdapter;
        this.app = popularRechargeAppViewBean;
        this.position = i;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Unlike the mission listener, there is no callback; the tap's effect is the reporting and
        // the openGameDetail call.
        ReportManager reportManager = ReportManager.getInstance();
        int mode = AppConstants.offerActionClick;
        String name = this.app.getName();
        String packageName = this.app.getPackageName();
        // The offer action is reported with the prefix and position, and the click event carries
        // "position_" and the position, as in the mission listener.
        reportManager.reportOfferAction(mode, name,
                        packageName, new StringBuilder("page_popular;pos_recharge;position_").append(this.position).toString());
        // Example: a card bound at position 2 sends "page_popular;pos_recharge;position_2" in the
        // offer report above and "position_2" here.
        Analytics.trackClick("page_popular", "pos_recharge",
                new StringBuilder().append("position_").append(this.position).toString());
        // Runs after both reports, so they are sent first. The context is read from the adapter at
        // click time.
        Analytics.openGameDetail(this.adapter.context, this.app.getGameId());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
