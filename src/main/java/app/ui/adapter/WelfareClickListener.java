/*
 * Handles a tap on a featured welfare row. It reports the offer action and a click for the row's
 * position. Then, according to the entry's label code, it opens a preregistration link, a gift
 * detail or an activity detail.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import app.common.AppConstants;
import app.promo.sync.ReportManager;
import app.install.AppHelper;

import com.telvovex.appcenter.ui.entities.PopularWelfareViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WelfareClickListener implements View.OnClickListener {
    public final WelfareAdapter owner;
    public final PopularWelfareViewBean.PopularWelfareAppViewBean app;
    public final int position;
    public WelfareClickListener(WelfareAdapter owner, PopularWelfareViewBean.PopularWelfareAppViewBean app, int position) {
        this.owner = owner;
        this.app = app;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        ReportManager reportManager = ReportManager.getInstance();
        String pageCode = "page_popular";
        String medium = "pos_featured";
        int rankType = AppConstants.offerActionClick;
        String title = this.app.getName();
        String className = this.app.getPackageName();
        // The last argument joins page, slot and position with semicolons; for position 3 it is
        // page_popular;pos_featured;position_3.
        reportManager.reportOfferAction(rankType, title, className, new StringBuilder("page_popular;pos_featured;position_").append(this.position).toString());
        // Tracked before the label switch, because pageCode is reused below as the action selector
        // and would no longer read page_popular.
        Analytics.trackClick(pageCode, medium, new StringBuilder().append("position_").append(this.position).toString());
        String labelCode = this.app.getLabelCode();
        // Each case confirms the text with equals. A label matching none of the cases gets
        // pageCode -1 through default. A label whose hash matches a case but whose text differs
        // keeps page_popular. Neither value opens anything.
        switch(labelCode.hashCode()) {
            case -1376272676:
                if (labelCode.equals("preregistration")) {
                    pageCode = "0";
                }
                break;
            case -277362271:
                if (labelCode.equals("giftDetail")) {
                    pageCode = "1";
                }
                break;
            case 1452683328:
                if (labelCode.equals("activityDetail")) {
                    pageCode = "2";
                }
                break;
            default:
                pageCode = "-1";
        }

        switch(pageCode) {
            case "0":
                // openType 2 calls openUrl and openType 1 calls notifyOpenUrl, both with the same
                // turn-game URL; other types do nothing.
                if (app.getOpenType() == 2) {
                    String url = app.getTurnGameUrl();
                    AppHelper.openUrl(owner.context, url);
                } else if (app.getOpenType() == 1) {
                    String url = app.getTurnGameUrl();
                    AppHelper.notifyOpenUrl(owner.context, url);
                }
                break;
            case "1":
                Analytics.openGiftDetail(owner.context, app.getSubId(), false);
                break;
            case "2":
                Analytics.openActivityDetail(owner.context, app.getSubId());
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
