/*
 * Handles a tap on an app in the popular-page video section. It records the offer click with
 * ReportManager and Analytics, tagged with the row position. It then asks AppHelper.checkRomUpdate
 * to run a callback that opens GooglePlayLoadingDialog for the app. The dialog appears only when
 * checkRomUpdate calls onFinish.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import com.telvovex.appcenter.ui.entities.PopularVideoViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.fragment.app.FragmentActivity;
import app.common.AppConstants;
import app.install.AppHelper;
import app.listener.FinishCallback;
import app.promo.sync.ReportManager;
import app.dialog.GooglePlayLoadingDialog;

public class PopularVideoClickListener implements View.OnClickListener {
    public final PopularVideoViewBean.PopularVideoAppViewBean app;
    public final int position;
    public final PopularVideoAdapter owner;

    public PopularVideoClickListener(PopularVideoAdapter owner, PopularVideoViewBean.PopularVideoAppViewBean app, int position) {
        this.owner = owner;
        this.app = app;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        // The position is the index passed at construction, so a tap on the row built with
        // position 2 reports page_popular;pos_video;position_2.
        ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, app.getName(), app.getPackageName(), "page_popular;pos_video;position_" + position);
        Analytics.trackClick("page_popular", "pos_video", "position_" + position);
        AppHelper.checkRomUpdate(owner.context, app.getPackageName(), new FinishCallback() {
            @Override
            public void onFinish() {
                // owner.context is cast to FragmentActivity, so the adapter must hold a
                // FragmentActivity context. The dialog is shown with an empty tag.
                GooglePlayLoadingDialog
                        .newInstance(app.getTurnGameUrl(), app.getName(), app.getLogo())
                        .show(((FragmentActivity) owner.context).getSupportFragmentManager(), "");
            }
        });
        // Runs after the report and the check request, whether or not the dialog has appeared yet.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
