/*
 * Handles a click on a RelatedGameAdapter row. It first reports an offer click to ReportManager
 * and logs a click event, both tagged with the row position and the page that the adapter's
 * RelatedType selects, then opens the game. Type 1 games open the detail screen; types 2 and 3 run
 * AppHelper.checkRomUpdate and, on its finish callback, show GooglePlayLoadingDialog with the
 * game's click URL. Other types are only logged.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.common.AppConstants;
import app.dialog.GooglePlayLoadingDialog;
import app.install.AppHelper;
import app.listener.FinishCallback;
import app.promo.sync.ReportManager;

import com.telvovex.appcenter.ui.entities.RelatedGameAppViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RelatedGameClickListener implements View.OnClickListener {
  public final RelatedGameAdapter adapter;
  public final RelatedGameAppViewBean game;
  public final int position;
  /**
   * Holds whatever string the caller supplies; RelatedGameAdapter passes the game's package name,
   * which reportOfferAction receives after the title.
   */
  public final String pageName;

  /**
   * Unlike the other listeners here, pageName comes before position in this argument list.
   */
  public RelatedGameClickListener(RelatedGameAdapter adapter, RelatedGameAppViewBean game,
      String pageName, int position) {
    this.adapter = adapter;
    this.game = game;
    this.pageName = pageName;
    this.position = position;
  }

  @Override @SensorsDataInstrumented public void onClick(View v) {
    // The three cases differ only in the page name; the offer action is reported before the
    // event.
    switch (adapter.pageType) {
      case GIFT_RELATED:
        // The context string is page;slot;position, for example
        // "page_gift_detail;pos_related_game_item_install;position_4" for the fifth row.
        ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, this.game.getTitle(), this.pageName,
            new StringBuilder("page_gift_detail;pos_related_game_item_install;position_")
                .append(position).toString());
        Analytics.trackClick("page_gift_detail", "pos_related_game_item_install",
            new StringBuilder()
                .append("position_")
                .append(this.position)
                .toString());
        break;
      case EDITOR_RELATED:
        ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, this.game.getTitle(), this.pageName,
            new StringBuilder("page_editor_detail;pos_related_game_item_install;position_")
                .append(position).toString());
        Analytics.trackClick("page_editor_detail", "pos_related_game_item_install",
            new StringBuilder()
                .append("position_")
                .append(this.position)
                .toString());
        break;
      case ACTIVITY_RELATED:
        ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, this.game.getTitle(), this.pageName,
            new StringBuilder("page_activity_detail;pos_related_game_item_install;position_")
                .append(position).toString());
        Analytics.trackClick("page_activity_detail", "pos_related_game_item_install",
            new StringBuilder()
                .append("position_")
                .append(this.position)
                .toString());
        break;
    }
    // Type 1 opens details; types 2 and 3 check for a ROM update and then always show the store
    // dialog, which needs the context to be a FragmentActivity.
    switch (game.getGameType()) {
      case 1:
        Analytics.openGameDetail(adapter.context, game.getId());
        break;
      case 2:
      case 3:
        // The dialog uses the game captured when the listener was built, so rebinding the row
        // before onFinish arrives does not change what opens.
        AppHelper.checkRomUpdate(adapter.context, game.getPackageName(), new FinishCallback() {
          @Override public void onFinish() {
            GooglePlayLoadingDialog.newInstance(
                game.getClickUrl(), game.getTitle(), game.getIcon()
            ).show(((FragmentActivity) adapter.context).getSupportFragmentManager(), "");
          }
        });
        break;
    }

    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

}
