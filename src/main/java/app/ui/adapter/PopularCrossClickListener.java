/*
 * Handles a tap on a cross-promotion row on the popular page. It reports an offer click to
 * ReportManager with the app's name, package and a semicolon-joined page, slot and position tag.
 * It also logs a click event carrying only the position, opens the game detail screen for the
 * bean's game id, and finally reports the click to Sensors Data.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import app.common.AppConstants;
import app.promo.sync.ReportManager;

import com.telvovex.appcenter.ui.entities.PopularCrossViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PopularCrossClickListener implements View.OnClickListener {
    private final PopularCrossViewBean.PopularCrossAppViewBean bean;
    private final PopularCrossAdapter owner;
    private final int position;

    PopularCrossClickListener(PopularCrossAdapter owner, PopularCrossViewBean.PopularCrossAppViewBean bean, int position) {
        this.owner = owner;
        this.bean = bean;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Builds "page_popular;pos_cross;position_N", reported with the app info; the click event
        // carries "position_N".
        StringBuilder sb = new StringBuilder();
        sb.append("page_popular");
        sb.append(";")
                .append("pos_cross")
                .append(";")
                .append("position_")
                .append(position);
        // Example: position 4 sends the tag page_popular;pos_cross;position_4 with
        // AppConstants.offerActionClick as the action.
        ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick,
                        bean.getName(), bean.getPackageName(), sb.toString());
        Analytics.trackClick("page_popular", "pos_cross",
                new StringBuilder()
                        .append("position_")
                        .append(position)
                        .toString());
        // Opens with the adapter's context, which PopularCrossAdapter exposes to this package.
        Analytics.openGameDetail(owner.context, bean.getGameId());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
