/*
 * Handles a tap on an app in the popular list. It reports the click with the label
 * "page_popular;pos_hot;position_N" to ReportManager and Analytics, opens the app according to its
 * game type, and then passes the view to the Sensors Data auto-track helper. Type 1 opens the
 * detail page by id; types 2 and 3 show a GooglePlayLoadingDialog once AppHelper.checkRomUpdate
 * calls back; any other type is only reported.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.telvovex.appcenter.ui.entities.PopularHotViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.AppConstants;
import app.dialog.GooglePlayLoadingDialog;
import app.install.AppHelper;
import app.listener.FinishCallback;
import app.promo.sync.ReportManager;

public class PopularHotClickListener implements View.OnClickListener {
    public final PopularHotViewBean.PopularHotAppViewBean popularApp;
    public final PopularHotAdapter owner;
    public final int position;

    public PopularHotClickListener(PopularHotAdapter owner, PopularHotViewBean.PopularHotAppViewBean popularApp, int position) {
        this.owner = owner;
        this.popularApp = popularApp;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, popularApp.getName(), popularApp.getPackageName(), "page_popular;pos_hot;position_" + position);
        Analytics.trackClick("page_popular", "pos_hot", "position_" + position);
        switch (popularApp.getGameType()) {
            case 1:
                Analytics.openGameDetail(owner.context, popularApp.getId());
                break;
            case 2:
            case 3:
                // owner.context must be an AppCompatActivity, or the cast inside the callback
                // throws ClassCastException when the dialog is shown.
                AppHelper.checkRomUpdate(owner.context, popularApp.getPackageName(), new FinishCallback() {
                    @Override
                    public void onFinish() {
                        GooglePlayLoadingDialog gpLoadDlg = GooglePlayLoadingDialog.newInstance(popularApp.getTurnGameUrl(), popularApp.getName(), popularApp.getLogo());
                        gpLoadDlg.show(((AppCompatActivity) owner.context).getSupportFragmentManager(), "");
                    }
                });
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
