/*
 * Does the same reporting and dialog launch as the popular-video row click. It is hooked in
 * through ActionClickListener's onDownloadClick, so it runs from a download button's state click
 * rather than a plain view click, and sends no Sensors Data click event.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import com.telvovex.appcenter.ui.entities.PopularVideoViewBean;

import androidx.fragment.app.FragmentActivity;
import app.common.AppConstants;
import app.install.AppHelper;
import app.listener.FinishCallback;
import app.promo.sync.ReportManager;
import app.dialog.GooglePlayLoadingDialog;

public class PopularVideoItemListener extends ActionClickListener {
    public final PopularVideoViewBean.PopularVideoAppViewBean app;
    public final int position;
    public final PopularVideoAdapter parent;

    public PopularVideoItemListener(PopularVideoAdapter parent, PopularVideoViewBean.PopularVideoAppViewBean app, int position) {
        this.parent = parent;
        this.app = app;
        this.position = position;
    }

    /**
     * Reports first, then opens the dialog only when AppHelper.checkRomUpdate calls onFinish.
     * parent.context must be a FragmentActivity for the cast on the show call.
     */
    @Override
    public void onDownloadClick(View v) {
        ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, app.getName(), app.getPackageName(), "page_popular;pos_video;position_" + position);
        Analytics.trackClick("page_popular", "pos_video", "position_" + position);
        AppHelper.checkRomUpdate(parent.context, app.getPackageName(), new FinishCallback() {
            @Override
            public void onFinish() {
                GooglePlayLoadingDialog
                        .newInstance(app.getTurnGameUrl(), app.getName(), app.getLogo())
                        .show(((FragmentActivity) parent.context).getSupportFragmentManager(), "");
            }
        });
    }
}
