/*
 * Runs the daily check-in screen: a horizontal strip of check-in missions and a four-column grid
 * of goods bought with points, both fed by LiveData from CheckInViewModel. setupViews relies on
 * the views and adapters built in bindViews. It then creates the view model, subscribes the
 * observers, reads the check-in result from a deep-link query or from intent extras, and shows the
 * reward dialogs. Tapping a goods item opens a confirmation dialog whose onPause callback starts
 * the purchase. The purchase result comes back through the static show...Dialog helpers, and each
 * helper re-observes the goods list before showing its result dialog.
 */
package com.telvovex.appcenter.ui.activities;

import base.util.Analytics;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.PurchaseResultDialog;
import app.dialog.TipDialogFragment;
import app.listener.ImpressionListener;
import app.listener.PlayerControls;
import app.listener.GoodsClickListener;
import app.ui.adapter.CheckInAdapter;
import app.ui.adapter.CheckInGoodsAdapter;
import app.ui.listener.CheckInItemBottomDecoration;
import app.ui.listener.CheckInItemRightDecoration;
import app.ui.listener.CheckInOrderDetailCallback;
import app.ui.listener.CheckInScrollListener;
import app.ui.listener.CheckInSpanSizeLookup;
import app.ui.listener.CheckInSuccessCallback;
import app.ui.listener.NetErrorCallback;
import app.ui.listener.CheckInGoodsBuyCallback;
import app.ui.listener.NotEnoughPointsCallback;
import app.ui.listener.OutOfStockCallback;
import app.viewmodel.CheckInViewModel;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.CheckInGoodsListViewBean;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.entities.UserCheckInViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckInActivity extends BaseActivity implements View.OnClickListener, GoodsClickListener, ImpressionListener {
    public RecyclerView missionRecycler;
    public RecyclerView goodsRecycler;
    public ImageButton backButton;
    public TextView moreMissionText;
    public TextView continueDaysText;
    public CheckInAdapter missionAdapter;
    public CheckInGoodsAdapter goodsAdapter;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public TextView emptyView;
    public CheckInViewModel viewModel;
    /**
     * Filled only by onImpression and keyed by the item view. A recycled view overwrites its
     * earlier entry, so the map holds at most one bean per view.
     */
    public Map<View, ImpressionViewBean> impressions = new HashMap<>();
    /**
     * Set by parseIntentUri. When true, setupViews skips the intent extras because the deep-link
     * query has already filled the result fields.
     */
    public boolean fromUri = false;
    /**
     * The check-in result fields below default to values that show no dialog, since
     * showPointsMessage acts only when checkInSuccess is true.
     */
    public boolean checkInSuccess = false;
    public int levelUp = 0;
    public int level = 0;
    public String levelTitle = "";
    /**
     * BigDecimal keeps a decimal points value exactly as received, for example "12.50" is shown as
     * "+12.50".
     */
    public BigDecimal points = BigDecimal.ZERO;
    public long experience = 0L;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_in;
    }

    @Override
    public void bindViews(Bundle bundle) {
        missionRecycler = findViewById(R.id.missions_recycler);
        goodsRecycler = findViewById(R.id.goods_recycler);
        backButton = findViewById(R.id.btn_back);
        moreMissionText = findViewById(R.id.text_more_mission);
        continueDaysText = findViewById(R.id.text_continue_days);
        emptyView = findViewById(R.id.empty_view);

        // Missions scroll sideways in one row, not reversed.
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        missionRecycler.setLayoutManager(linearLayoutManager);
        missionAdapter = new CheckInAdapter(this);
        missionRecycler.setAdapter(missionAdapter);
        missionRecycler.setFocusable(false);
        // A listener on the ViewTreeObserver is told of scroll changes anywhere in the window's
        // view tree, not just this list.
        missionRecycler.getViewTreeObserver().addOnScrollChangedListener(new CheckInScrollListener(this));
        missionRecycler.addItemDecoration(new CheckInItemRightDecoration(this));

        // The grid has four spans, and CheckInSpanSizeLookup decides how many of them each item
        // fills.
        gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(new CheckInSpanSizeLookup(this));
        goodsRecycler.setLayoutManager(gridLayoutManager);
        goodsRecycler.addItemDecoration(new CheckInItemBottomDecoration(this));
        goodsAdapter = new CheckInGoodsAdapter(this, this, this, CheckInGoodsAdapter.SourceType.SIGN_IN);
        goodsAdapter.hasMore = false;
        goodsRecycler.setAdapter(goodsAdapter);
        goodsRecycler.setFocusable(false);

        backButton.setOnClickListener(this);
        moreMissionText.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the page timer that setupViews started.
        Analytics.endPageTimer("page_sign_in");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // parseIntentUri reads getIntent(), so the new intent must replace the launch intent
        // first; otherwise the old URI would be parsed again.
        setIntent(intent);
        // Only the URI is read for a new intent, not its extras. showPointsMessage uses whatever
        // values the fields hold after parsing.
        parseIntentUri();
        showPointsMessage();
    }

    @Override
    public void setupViews() {
        // The view model is scoped to this activity, so it outlives configuration changes.
        viewModel = ViewModelProviders.of(this).get(CheckInViewModel.class);
        viewModel.getUserCheckIn().observe(this, new CheckInSuccessCallback(this));
        observeGoodsList();

        if (getIntent() != null) {
            // Parsing comes first because fromUri, set there, decides whether the extras below are
            // read.
            parseIntentUri();

            if (!fromUri) {
                checkInSuccess = getIntent().getBooleanExtra("check_in_success", false);
                levelUp = getIntent().getIntExtra("is_level_up", 0);
                level = getIntent().getIntExtra("level", 0);
                levelTitle = getIntent().getStringExtra("levelTitle");
                // The points extra arrives as a string, and a missing extra becomes "0". For
                // example, "12.5" gives BigDecimal 12.5.
                points = new BigDecimal(getIntent().getStringExtra("points") == null? "0": getIntent().getStringExtra("points"));
                experience = getIntent().getLongExtra("exp", 0L);
            }

            // Runs for both sources, so a deep link and an extras launch show the same dialogs.
            showPointsMessage();
        }

        Analytics.trackPageView("page_sign_in");
        Analytics.startPageTimer("page_sign_in");
    }

    // A check-in deep link carries the result in its query instead of intent extras
    public final void parseIntentUri() {
        // Without data (a plain launch), no field is touched, including fromUri.
        Uri intentUri = getIntent().getData();
        if (intentUri != null) {
            String uriStr = intentUri.toString();
            // This is a prefix match, so any further path or query after the check-in page prefix
            // still counts as a deep link.
            if (uriStr.startsWith("noxappcenter://appcenter/checkinpage")) {
                fromUri = true;
                // Reset so that a link without ischecksuccess shows no dialog, even if an earlier
                // intent set it.
                checkInSuccess = false;

                String checkInSuccessStr = intentUri.getQueryParameter("ischecksuccess");
                String levelUpStr = intentUri.getQueryParameter("islevelup");
                String levelStr = intentUri.getQueryParameter("level");
                String levelTitleStr = intentUri.getQueryParameter("leveltitle");
                String pointsStr = intentUri.getQueryParameter("point");
                String experienceStr = intentUri.getQueryParameter("experience");

                // All parses share one try block, so the first failure skips the rest. For
                // example, level="abc" makes Integer.valueOf throw: levelUp and checkInSuccess
                // keep their parsed values, while levelTitle, points and experience keep their
                // previous ones. Boolean.valueOf never throws and yields true only for "true", in
                // any case.
                try {
                    if (checkInSuccessStr != null && !checkInSuccessStr.isEmpty()) {
                        checkInSuccess = Boolean.valueOf(checkInSuccessStr);
                    }
                    if (levelUpStr != null && !levelUpStr.isEmpty()) {
                        levelUp = Integer.valueOf(levelUpStr);
                    }
                    if (levelStr != null && !levelStr.isEmpty()) {
                        level = Integer.valueOf(levelStr);
                    }
                    // Assigned even when absent, so levelTitle can become null here.
                    levelTitle = levelTitleStr;
                    if (pointsStr != null && !pointsStr.isEmpty()) {
                        points = new BigDecimal(pointsStr);
                    }
                    if (experienceStr != null && !experienceStr.isEmpty()) {
                        experience = Long.valueOf(experienceStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                fromUri = false;
            }
        }
    }

    public final void showPointsMessage() {
        if (checkInSuccess) {
            // Only the value 1 counts as a level-up. That dialog uses theme 1, shows the new level
            // number as its content and the level title as its detail.
            if (levelUp == 1) {
                TipDialogFragment.TipInfo levelUpTipInfo = new TipDialogFragment.TipInfo();
                levelUpTipInfo.theme = 1;
                levelUpTipInfo.title = getResources().getString(R.string.tip_level_up_title);
                levelUpTipInfo.content = new StringBuilder().append(level).toString();
                levelUpTipInfo.hint = getResources().getString(R.string.tip_level_up_hint);
                levelUpTipInfo.detail = levelTitle;
                levelUpTipInfo.note = getResources().getString(R.string.tip_level_up_note);
                TipDialogFragment.newInstance(levelUpTipInfo).show(getSupportFragmentManager(), "PointsMessageTipDialog");
            }

            // The points dialog is always shown after a successful check-in, after the level-up
            // dialog when there is one, under the same tag. For example, points 5 and experience
            // 20 give "+5" and "+20". BigDecimal prints through toString, so 5.00 stays "5.00".
            TipDialogFragment.TipInfo pointsTipInfo = new TipDialogFragment.TipInfo();
            pointsTipInfo.theme = 0;
            pointsTipInfo.title = getResources().getString(R.string.tip_points_title);
            pointsTipInfo.content =  new StringBuilder().append("+").append(points).toString();
            pointsTipInfo.hint = getResources().getString(R.string.tip_points_experience_hint);
            pointsTipInfo.detail = new StringBuilder().append("+").append(experience).toString();
            pointsTipInfo.note = getResources().getString(R.string.tip_points_experience_note);
            TipDialogFragment.newInstance(pointsTipInfo).show(getSupportFragmentManager(), "PointsMessageTipDialog");
        }
    }

    public final void observeGoodsList(){
        // A raw Observer is used, so each value is cast to CheckInGoodsListViewBean.
        viewModel.getCheckInGoodsList().observe(CheckInActivity.this, new Observer(){
            @Override
            public void onChanged(Object data) {
                CheckInGoodsListViewBean goodsListViewBean = (CheckInGoodsListViewBean) data;
                if (goodsListViewBean != null) {
                    // The grid's background is dropped as soon as any non-null value arrives.
                    goodsRecycler.setBackground(null);
                    // A non-null bean with a null or empty item list shows the empty view. In that
                    // case and for a null bean, footer status 2 is set.
                    if (goodsListViewBean.getCheckInGoodsListViewItemBeans() != null && goodsListViewBean.getCheckInGoodsListViewItemBeans().size() > 0) {
                        getEmptyView(CheckInActivity.this).setVisibility(View.GONE);
                    } else {
                        getEmptyView(CheckInActivity.this).setVisibility(View.VISIBLE);
                        goodsAdapter.setFootStatus(2);
                    }
                    // Also runs for an empty list, which replaces the grid with no items. A null
                    // item list is skipped inside updateGoodsList.
                    updateGoodsList(goodsListViewBean);
                } else {
                    goodsAdapter.setFootStatus(2);
                }
            }
        });
    }

    public final void updateCheckInInfo(UserCheckInViewBean userCheckInViewBean) {
        // A null bean leaves the missions and the day counter unchanged.
        if (userCheckInViewBean != null) {
            missionRecycler.setBackground(null);
            if (missionAdapter != null) {
                // The adapter's list is swapped for the bean's list and fully redrawn.
                missionAdapter.missions = userCheckInViewBean.getMissionList();
                missionAdapter.notifyDataSetChanged();
            }
            if (continueDaysText != null) {
                String msgTemplate = getResources().getString(R.string.check_in_continue_days);
                // XXX becomes the consecutive days so far and YYY becomes the days left out of
                // seven. For example, continueDays 3 gives "3" and "4".
                String msg = msgTemplate.replace("XXX", String.valueOf(userCheckInViewBean.getContinueDays())).replace("YYY", String.valueOf(7 - userCheckInViewBean.getContinueDays()));
                continueDaysText.setText(msg);
            }
        }
    }

    public final void updateGoodsList(CheckInGoodsListViewBean goodsListViewBean) {
        if (goodsListViewBean != null && goodsListViewBean.getCheckInGoodsListViewItemBeans() != null) {
            goodsRecycler.setBackground(null);
            // Replaces the whole item set instead of appending, which fits hasMore being false.
            goodsAdapter.replaceItems(goodsListViewBean.getCheckInGoodsListViewItemBeans());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            // Finishes after running any exit shared-element transition.
            supportFinishAfterTransition();
        } else if (id == R.id.text_more_mission) {
            Analytics.trackClick("page_sign_in", "pos_btn_more_mission");
            Intent intent = new Intent(CheckInActivity.this, DailyMissionActivity.class);
            startActivity(intent);
        }
        // Reports every click to SensorsData, including ids neither branch matches.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A static accessor used by the anonymous observer in observeGoodsList.
     */
    public static TextView getEmptyView(CheckInActivity activity) {
        return activity.emptyView;
    }

    @Override
    public void onGoodsClick(long goodsId, String itemName, BigDecimal price) {
        String goodsIdStr = String.valueOf(goodsId);
        try {
            JSONObject params = new JSONObject();
            params.put("page", "page_sign_in");
            params.put("pos", "goods");
            params.put("goodsId", goodsIdStr);

            // The analytics event is sent only if the JSON was built. A JSONException is printed,
            // and the confirmation dialog still opens.
            Analytics.trackEvent("nox_click", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PurchaseResultDialog.PurchaseInfo purchaseInfo = new PurchaseResultDialog.PurchaseInfo();
        purchaseInfo.itemName = itemName;
        purchaseInfo.status = PurchaseResultDialog.PurchaseStatus.PURCHASE_CONFIRM;
        purchaseInfo.amount = price;
        // PlayerControls serves as the dialog callback. Only onPause acts: it observes the buy
        // result for this goodsId, and CheckInGoodsBuyCallback receives the id and name to report
        // the outcome.
        purchaseInfo.callback = new PlayerControls() {
            @Override
            public void onPause() {
                viewModel.getGoodsBuyResult(goodsId).observe(CheckInActivity.this, new CheckInGoodsBuyCallback(CheckInActivity.this, goodsId, itemName));
            }

            @Override
            public void onPlay() {

            }

            @Override
            public void onRelease() {

            }
        };
        PurchaseResultDialog purchaseResultDialog = PurchaseResultDialog.newInstance(purchaseInfo);
        // Shown with an empty fragment tag.
        purchaseResultDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Each result helper is static, takes the activity explicitly, and first calls
     * observeGoodsList so the grid is observed again before the result dialog appears.
     */
    public static void showStockEmptyDialog(CheckInActivity activity, String itemName) {
        activity.observeGoodsList();

        PurchaseResultDialog.PurchaseInfo purchaseInfo = new PurchaseResultDialog.PurchaseInfo();
        purchaseInfo.itemName = itemName;
        purchaseInfo.status = PurchaseResultDialog.PurchaseStatus.PURCHASE_STOCK_EMPTY;
        // OutOfStockCallback receives the activity and handles the user's action on the
        // stock-empty dialog.
        purchaseInfo.callback = new OutOfStockCallback(activity);
        PurchaseResultDialog purchaseResultDialog = PurchaseResultDialog.newInstance(purchaseInfo);
        purchaseResultDialog.show(activity.getSupportFragmentManager(), "");
    }

    public static void showPointsNotEnoughDialog(CheckInActivity activity, String itemName) {
        activity.observeGoodsList();

        PurchaseResultDialog.PurchaseInfo purchaseInfo = new PurchaseResultDialog.PurchaseInfo();
        purchaseInfo.itemName = itemName;
        purchaseInfo.status = PurchaseResultDialog.PurchaseStatus.PURCHASE_POINTS_NOT_ENOUGH;
        purchaseInfo.callback = new NotEnoughPointsCallback(activity);
        PurchaseResultDialog purchaseResultDialog = PurchaseResultDialog.newInstance(purchaseInfo);
        purchaseResultDialog.show(activity.getSupportFragmentManager(), "");
    }

    public static void showNetErrorDialog(CheckInActivity activity, String itemName) {
        activity.observeGoodsList();

        PurchaseResultDialog.PurchaseInfo purchaseInfo = new PurchaseResultDialog.PurchaseInfo();
        purchaseInfo.itemName = itemName;
        purchaseInfo.status = PurchaseResultDialog.PurchaseStatus.PURCHASE_NET_ERROR;
        purchaseInfo.callback = new NetErrorCallback(activity);
        PurchaseResultDialog purchaseResultDialog = PurchaseResultDialog.newInstance(purchaseInfo);
        purchaseResultDialog.show(activity.getSupportFragmentManager(), "");
    }

    /**
     * The only result helper that keeps the price. It also passes the redeem code on to
     * CheckInOrderDetailCallback.
     */
    public static void showPurchaseSuccessDialog(CheckInActivity activity, String itemName, BigDecimal price, String redeemCode) {
        activity.observeGoodsList();

        PurchaseResultDialog.PurchaseInfo purchaseInfo = new PurchaseResultDialog.PurchaseInfo();
        purchaseInfo.itemName = itemName;
        purchaseInfo.amount = price;
        purchaseInfo.status = PurchaseResultDialog.PurchaseStatus.PURCHASE_SUCCESS;
        purchaseInfo.callback = new CheckInOrderDetailCallback(activity, redeemCode);
        PurchaseResultDialog purchaseResultDialog = PurchaseResultDialog.newInstance(purchaseInfo);
        purchaseResultDialog.show(activity.getSupportFragmentManager(), "");
    }

    @Override
    public void onImpression(View view, ImpressionViewBean impressionViewBean) {
        impressions.put(view, impressionViewBean);
    }
}
