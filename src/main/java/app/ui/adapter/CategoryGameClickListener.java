/*
 * Handles a tap on one game in a category-style list. It first reports the click to ReportManager
 * and Analytics under a page label picked from the owning adapter's listType, then opens the game
 * according to its game type, and finally passes the view to the Sensors Data auto-track helper.
 * The adapter, the game and the bound position are fixed when the listener is built, so each bound
 * row needs its own instance.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.telvovex.appcenter.ui.entities.CategoryListViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.AppConstants;
import app.dialog.GooglePlayLoadingDialog;
import app.install.AppHelper;
import app.listener.FinishCallback;
import app.promo.sync.ReportManager;

public class CategoryGameClickListener implements View.OnClickListener {
    /**
     * Row data the click acts on; it supplies the name, package, category code, game id and jump
     * URL used below.
     */
    public final CategoryListViewBean.CategoryGameViewBean game;
    /**
     * Supplies listType, which chooses the report label, and context, which is used to open
     * screens and show the dialog.
     */
    public final CategoryListAdapter owner;
    /**
     * Adapter position at bind time, written into both reports as "position_N".
     */
    public final int position;

    public CategoryGameClickListener(CategoryListAdapter owner, CategoryListViewBean.CategoryGameViewBean game, int position) {
        this.owner = owner;
        this.game = game;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // listType 1 to 4 choose the page label; any other value sends no click report, but the
        // game is still opened below. Example: listType 3, position 5 and category code C give the
        // report string "page_cross_list;pos_application;position_5;C".
        switch (owner.listType) {
            case 1:  //列表
                ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, game.getName(), game.getPackageName(), "page_category_list;pos_application;position_" + position + ";" + game.getCategoryCode());
                Analytics.trackCategoryClick("page_category_list", "pos_application", "position_" + position, game.getCategoryCode());
                break;
            case 2:  //充值
                ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, game.getName(), game.getPackageName(), "page_recharge_list;pos_application;position_" + position + ";" + game.getCategoryCode());
                Analytics.trackCategoryClick("page_recharge_list", "pos_application", "position_" + position, game.getCategoryCode());
                break;
            case 3:  //跨服
                ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, game.getName(), game.getPackageName(), "page_cross_list;pos_application;position_" + position + ";" + game.getCategoryCode());
                Analytics.trackCategoryClick("page_cross_list", "pos_application", "position_" + position, game.getCategoryCode());
                break;
            case 4:  //热门
                ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, game.getName(), game.getPackageName(), "page_hot_list;pos_application;position_" + position + ";" + game.getCategoryCode());
                Analytics.trackCategoryClick("page_hot_list", "pos_application", "position_" + position, game.getCategoryCode());
                break;
        }
        // Type 1 opens the in-app detail page by game id; types 2 and 3 go through the ROM check;
        // any other type only reports the click.
        switch (game.getGameType()) {
            case 1:
                Analytics.openGameDetail(owner.context, game.getGameId());
                break;
            case 2:
            case 3:
                // The dialog appears only when checkRomUpdate calls onFinish, so whether and when
                // it shows is decided by AppHelper; owner.context must be an AppCompatActivity, or
                // the cast inside the callback throws ClassCastException.
                AppHelper.checkRomUpdate(owner.context, game.getPackageName(), new FinishCallback() {
                    @Override
                    public void onFinish() {
                        GooglePlayLoadingDialog gpLoadDlg = GooglePlayLoadingDialog.newInstance(game.getTurnGameUrl(), game.getName(), game.getLogo());
                        gpLoadDlg.show(((AppCompatActivity) owner.context).getSupportFragmentManager(), "");
                    }
                });
                break;
        }
        // Runs after the open step has been started, and still runs when no branch matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
