/*
 * Handles a tap on an app in the popular-applications list. It reports the offer click and a click
 * event, both tagged with the row position, then runs AppHelper.checkRomUpdate for the app's
 * package. Once that calls back, it opens GooglePlayLoadingDialog with the app's turnGameUrl, name
 * and logo.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppConstants;

import app.dialog.GooglePlayLoadingDialog;

import app.install.AppHelper;

import app.listener.FinishCallback;

import app.promo.sync.ReportManager;


import com.telvovex.appcenter.ui.entities.PopularApplicationViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PopularAppClickListener implements View.OnClickListener {
    public final PopularApplicationAdapter host;
    public final PopularApplicationViewBean.PopularApplicationAppViewBean popularApp;
    /**
     * The adapter row position, used in both reported tags.
     */
    public final int position;

    public PopularAppClickListener(PopularApplicationAdapter host, PopularApplicationViewBean.PopularApplicationAppViewBean popularApp, int position) {
        this.host = host;
        this.popularApp = popularApp;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        ReportManager reportManager = ReportManager.getInstance();
        // The offer click action code is read at click time and passed into the logged app info.
        int mode = AppConstants.offerActionClick;
        String appName = popularApp.getName();
        String pkgName = popularApp.getPackageName();

        // The offer action is reported with "page_popular;pos_application;position_N", and the
        // click event carries "position_N".
        reportManager.reportOfferAction(mode, appName, pkgName,
                new StringBuilder("page_popular;pos_application;position_").append(position).toString());
        Analytics.trackClick("page_popular",  "pos_application",
                new StringBuilder()
                        .append("position_").append(position).toString());
        // The dialog opens only when checkRomUpdate calls onFinish. The host context is cast to
        // AppCompatActivity to reach its fragment manager, so the adapter must be built with such
        // an activity.
        AppHelper.checkRomUpdate(this.host.context, this.popularApp.getPackageName(), new FinishCallback() {
            @Override
            public void onFinish() {
                GooglePlayLoadingDialog.newInstance(popularApp.getTurnGameUrl(), popularApp.getName(), popularApp.getLogo()).show(((AppCompatActivity) PopularAppClickListener.this.host.context).getSupportFragmentManager(), "");
            }
        });
        // Runs once checkRomUpdate has returned, whether or not the dialog has opened by then.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
