/*
 * Handles a click on one carousel banner: it logs the click with the position, then routes on the
 * banner's label code. gameDetail reports an offer click to ReportManager and, by game type,
 * either opens the game detail or checks for a ROM update before opening the store URL. giftDetail
 * and activityDetail open those screens with the banner's game id, and html5 and preregistration
 * open the URL in one of two ways chosen by open type. Unknown codes and types only log.
 */
package app.ui.adapter;

import base.util.Analytics;
import androidx.fragment.app.FragmentActivity;

import android.view.View;

import app.common.AppConstants;
import app.dialog.GooglePlayLoadingDialog;
import app.install.AppHelper;
import app.listener.FinishCallback;
import app.promo.sync.ReportManager;

import com.telvovex.appcenter.ui.entities.PopularBannerViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PopularBannerClickListener implements View.OnClickListener {
  public final PopularBannerViewBean.PopularBannerAppViewBean banner;
  public final int position;
  public final PopularBannerAdapter adapter;

  public PopularBannerClickListener(PopularBannerAdapter adapter, int position,
      PopularBannerViewBean.PopularBannerAppViewBean banner) {
    this.adapter = adapter;
    this.position = position;
    this.banner = banner;
  }

  @Override @SensorsDataInstrumented public void onClick(View view) {
    Analytics.trackClick("page_popular", "pos_banner",
        new StringBuilder("position_").append(position).toString());
    // A switch on a String needs a non-null label code; a null one throws before trackViewOnClick
    // at the end can run.
    switch (banner.getLabelCode()) {
      case "gameDetail":
        // The offer context joins page, slot and position with semicolons, for example
        // "page_popular;pos_banner;position_2" for the third banner.
        ReportManager.getInstance()
            .reportOfferAction(AppConstants.offerActionClick, banner.getName(), banner.getPackageName(),
                "page_popular;pos_banner;position_" + position);
        switch (banner.getGameType()) {
          case 1:
            Analytics.openGameDetail(adapter.context, banner.getGameId());
            break;
          case 2:
          case 3:
            // The URL action runs only when checkRomUpdate calls onFinish, so the dialog or
            // browser opens after the update check, not at click time.
            AppHelper.checkRomUpdate(adapter.context, banner.getPackageName(), new FinishCallback() {
              @Override public void onFinish() {
                // Open type 2 shows the loading dialog, which needs the context to be a FragmentActivity
                // for the cast; open type 1 passes the URL to notifyOpenUrl.
                if (banner.getOpenType() == 2) {
                  GooglePlayLoadingDialog.newInstance(
                      banner.getTurnGameUrl(), banner.getName(), banner.getIcon()
                  ).show(((FragmentActivity) adapter.context).getSupportFragmentManager(), "");
                } else if (banner.getOpenType() == 1) {
                  AppHelper.notifyOpenUrl(adapter.context, banner.getTurnGameUrl());
                }
              }
            });
            break;
          default:
            break;
        }
        break;
      case "giftDetail":
        Analytics.openGiftDetail(adapter.context, banner.getGameId(), false);
        break;
      case "activityDetail":
        Analytics.openActivityDetail(adapter.context, banner.getGameId());
        break;
      case "html5":
      case "preregistration":
        // Open type 1 goes through notifyOpenUrl and type 2 through openUrl; any other value opens
        // nothing.
        switch (banner.getOpenType()) {
          case 1:
            AppHelper.notifyOpenUrl(adapter.context, banner.getTurnGameUrl());
            break;
          case 2:
            AppHelper.openUrl(adapter.context, banner.getTurnGameUrl());
            break;
          default:
            break;
        }
        break;
      default:
        break;
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
