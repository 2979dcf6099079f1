/*
 * Runs the points store screen: a four-column goods grid, the user's points balance, and buttons
 * for points history, orders and rules. loadGoodsList resets paging and replaces the grid with
 * page 1, while the scroll listener appends later pages through PointsMarketDataObserver once
 * footStatus is 3 and the user has scrolled down to the last item. Tapping a goods item opens a
 * confirm dialog whose onPause callback starts the purchase. The static dialog helpers each reload
 * page 1 and then show a result dialog with its own callback; only the success case also refreshes
 * the balance.
 */
package com.telvovex.appcenter.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.util.Analytics;
import app.dialog.PurchaseResultDialog;
import app.listener.ImpressionListener;
import app.listener.PlayerControls;
import app.listener.GoodsClickListener;
import app.ui.adapter.CheckInGoodsAdapter;
import app.ui.listener.BottomSpaceDecoration;
import app.ui.listener.FootSpanSizeLookup;
import app.ui.listener.GoodsBuyCallback;
import app.ui.listener.NetErrorCallback;
import app.ui.listener.NotEnoughPointsCallback;
import app.ui.listener.OutOfStockCallback;
import app.ui.listener.PointsMarketDataObserver;
import app.ui.listener.PointsMarketImpressionListener;
import app.ui.listener.PointsMarketOrderDetailCallback;
import app.viewmodel.CheckInGoodsViewModel;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.CheckInGoodsListViewBean;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分商城界面
 */
public class PointsMarketActivity extends BaseActivity implements View.OnClickListener, GoodsClickListener, ImpressionListener {
    public RecyclerView goodsRecyclerView;
    public CheckInGoodsAdapter goodsAdapter;
    public CheckInGoodsViewModel goodsViewModel;
    /**
     * True only when the latest scroll moved the content down (dy > 0); checked before a further
     * page is loaded.
     */
    public boolean scrolledDown;
    public GridLayoutManager gridLayoutManager;
    public ImageButton backButton;
    public TextView pointsDetailButton;
    public TextView myOrderButton;
    public TextView pointsText;
    public TextView ruleButton;
    /**
     * Items per request and the threshold for footStatus; the anonymous observer in loadGoodsList
     * reads it through getPageSize.
     */
    public int pageSize = 20;
    /**
     * Next page to request; loadGoodsList sets it to 1 and post-increments it, so after page 1 is
     * sent it holds 2.
     */
    public int pageNum = 1;
    public TextView emptyView;
    /**
     * Views awaiting impression reporting, filled by onImpression; PointsMarketImpressionListener
     * gets this activity and runs on scroll changes.
     */
    public Map<View, ImpressionViewBean> impressionMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_points_market;
    }

    @Override
    public void setupViews() {
        goodsViewModel = ViewModelProviders.of(this).get(CheckInGoodsViewModel.class);
        // Page 1 and the balance are requested as soon as the view model exists;
        // goodsRecyclerView, gridLayoutManager and goodsAdapter must already be bound by
        // bindViews.
        loadGoodsList();
        observeUserPoints();
        goodsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // footStatus 3 means the last page was full; 2, set for a short, empty or null
                    // result, stops further paging.
                    if (goodsAdapter.footStatus == 3) {
                        int last = gridLayoutManager.getItemCount();
                        if (gridLayoutManager.findLastCompletelyVisibleItemPosition() == last - 1 && scrolledDown) {
                            // Each trigger observes a new LiveData with a new
                            // PointsMarketDataObserver and moves pageNum on, for example from 2 to
                            // 3.
                            goodsViewModel.getCheckInGoods(pageNum++, pageSize).observe(PointsMarketActivity.this, new PointsMarketDataObserver(PointsMarketActivity.this));
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                scrolledDown = dy > 0;
            }
        });
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        handleDeepLink();
        goodsRecyclerView = (RecyclerView) findViewById(R.id.points_goods_rv);
        backButton = (ImageButton) findViewById(R.id.back_button);
        pointsDetailButton = (TextView) findViewById(R.id.tv_points_detail);
        myOrderButton = (TextView) findViewById(R.id.tv_my_order);
        pointsText = (TextView) findViewById(R.id.tv_points);
        ruleButton = (TextView) findViewById(R.id.tv_rule);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        // Four columns; FootSpanSizeLookup gets this activity to choose each item's span.
        gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(new FootSpanSizeLookup(this));
        goodsRecyclerView.setLayoutManager(gridLayoutManager);
        goodsRecyclerView.addItemDecoration(new BottomSpaceDecoration(this));
        goodsRecyclerView.getViewTreeObserver().addOnScrollChangedListener(new PointsMarketImpressionListener(this));
        goodsAdapter = new CheckInGoodsAdapter(this, this, this, CheckInGoodsAdapter.SourceType.POINTS_MARKET);
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsRecyclerView.setFocusable(false);

        backButton.setOnClickListener(this);
        pointsDetailButton.setOnClickListener(this);
        myOrderButton.setOnClickListener(this);
        ruleButton.setOnClickListener(this);
        // Counts a page view and starts a timer under the same key that onDestroy uses to end it.
        Analytics.trackPageView("page_points_market");
        Analytics.startPageTimer("page_points_market");
    }

    @Override
    public void onImpression(View currentView, ImpressionViewBean impressionViewBean) {
        // Registering a view that is already waiting replaces its bean.
        impressionMap.put(currentView, impressionViewBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Analytics.endPageTimer("page_points_market");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that handleDeepLink reads the new intent through getIntent;
        // page 1 is then reloaded, replacing the grid.
        setIntent(intent);
        handleDeepLink();
        loadGoodsList();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_button) {
            supportFinishAfterTransition();
        } else if (id == R.id.tv_points_detail) {
            Analytics.trackClick("page_points_market", "pos_btn_points_detail");
            Intent toDetail = new Intent(this, PointsDetailActivity.class);
            this.startActivity(toDetail);
        } else if (id == R.id.tv_my_order) {
            Analytics.trackClick("page_points_market", "pos_btn_my_order");
            Intent toOrder = new Intent(this, OrderListActivity.class);
            this.startActivity(toOrder);
        } else if (id == R.id.tv_rule) {
            Analytics.openHelpPage(this, 6);
        }
        // Every click, whatever its id, is passed to the analytics SDK's click tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Static accessor for pageSize, used by the anonymous observer in loadGoodsList.
     */
    public static int getPageSize(PointsMarketActivity activity) {
        return activity.pageSize;
    }

    public final void loadGoodsList() {
        // Resets paging, so this request is always page 1 and pageNum is left at 2 for the scroll
        // loader. Each call adds a new observer to the returned LiveData.
        pageNum = 1;
        goodsViewModel.getCheckInGoods(pageNum++, pageSize).observe(this, new Observer<CheckInGoodsListViewBean>() {
            @Override
            public void onChanged(CheckInGoodsListViewBean checkInGoodsListViewBean) {
                if (checkInGoodsListViewBean != null) {
                    // The grid background is cleared for any non-null result, even an empty one.
                    goodsRecyclerView.setBackground(null);
                    if (checkInGoodsListViewBean.getCheckInGoodsListViewItemBeans() != null && checkInGoodsListViewBean.getCheckInGoodsListViewItemBeans().size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        // With pageSize 20, a page of 20 items gives footStatus 3 so more can
                        // load, while 12 items gives 2.
                        goodsAdapter.setFootStatus(checkInGoodsListViewBean.getCheckInGoodsListViewItemBeans().size() >= getPageSize(PointsMarketActivity.this) ? 3 : 2);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        goodsAdapter.setFootStatus(2);
                    }
                    // Replaces rather than appends, so a reload after a purchase starts over from
                    // page 1; the list passed may be null or empty.
                    goodsAdapter.replaceItems(checkInGoodsListViewBean.getCheckInGoodsListViewItemBeans());
                } else {
                    // A null result only stops paging; the empty view and the current items are
                    // left as they are.
                    goodsAdapter.setFootStatus(2);
                }
            }
        });
    }

    public final void observeUserPoints() {
        // Each call adds another UserPointsObserver, as happens again after a successful purchase.
        goodsViewModel.getUserPointsBase().observe(this, new UserPointsObserver(this));
    }

    public final void handleDeepLink() {
        Uri intent_uri = this.getIntent().getData();
        if (intent_uri != null) {
            String uri_url = intent_uri.toString();
            if (uri_url.startsWith("noxappcenter://appcenter/pointmarketpage")) {

            } else {
                return;
            }
        } else {
            return;
        }
    }

    @Override
    public void onGoodsClick(long goodsId, String name, BigDecimal price) {
        // Logs a click event with page, position and goodsId; a JSONException is only printed and
        // the dialog is still shown.
        try {
            JSONObject object = new JSONObject();
            object.put("page", "page_points_market");
            object.put("pos", "pos_goods_item");
            object.put("goodsId", goodsId);
            Analytics.trackEvent("nox_click", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PurchaseResultDialog.PurchaseInfo info = new PurchaseResultDialog.PurchaseInfo();
        info.itemName = name;
        info.amount = price;
        info.status = PurchaseResultDialog.PurchaseStatus.PURCHASE_CONFIRM;
        // The confirm dialog's callback: only onPause does work, starting the purchase of goodsId,
        // while onPlay and onRelease do nothing.
        info.callback = new PlayerControls() {
            @Override
            public void onPlay() {

            }

            @Override
            public void onPause() {
                // The purchase result goes to GoodsBuyCallback together with the goods id and
                // name.
                PointsMarketActivity.this.goodsViewModel.getGoodsBuy(goodsId).observe(PointsMarketActivity.this, new GoodsBuyCallback(PointsMarketActivity.this, goodsId, name));
            }

            @Override
            public void onRelease() {

            }
        };
        PurchaseResultDialog dialog = PurchaseResultDialog.newInstance(info);
        dialog.showDialog(getSupportFragmentManager(), "");
    }

    /**
     * Reloads page 1 and the balance so both reflect the purchase, then shows the success dialog,
     * whose callback gets order_id.
     */
    public static void showPurchaseSuccessDialog(PointsMarketActivity activity, String name, BigDecimal points, String order_id) {
        activity.loadGoodsList();
        activity.observeUserPoints();
        PurchaseResultDialog.PurchaseInfo info = new PurchaseResultDialog.PurchaseInfo();
        info.itemName = name;
        info.amount = points;
        info.status = PurchaseResultDialog.PurchaseStatus.PURCHASE_SUCCESS;
        info.callback = new PointsMarketOrderDetailCallback(activity, order_id);
        PurchaseResultDialog dialog = PurchaseResultDialog.newInstance(info);
        dialog.showDialog(activity.getSupportFragmentManager(), "");
    }

    /**
     * Reloads page 1, then shows the network-error dialog; no amount is set and the balance is not
     * refreshed.
     */
    public static void showNetErrorDialog(PointsMarketActivity activity, String name) {
        activity.loadGoodsList();
        PurchaseResultDialog.PurchaseInfo info = new PurchaseResultDialog.PurchaseInfo();
        info.itemName = name;
        info.status = PurchaseResultDialog.PurchaseStatus.PURCHASE_NET_ERROR;
        info.callback = new NetErrorCallback(activity);
        PurchaseResultDialog dialog = PurchaseResultDialog.newInstance(info);
        dialog.showDialog(activity.getSupportFragmentManager(), "");
    }

    /**
     * Reloads page 1, then shows the not-enough-points dialog with no amount set.
     */
    public static void showNotEnoughPointsDialog(PointsMarketActivity activity, String name) {
        activity.loadGoodsList();
        PurchaseResultDialog.PurchaseInfo info = new PurchaseResultDialog.PurchaseInfo();
        info.itemName = name;
        info.status = PurchaseResultDialog.PurchaseStatus.PURCHASE_POINTS_NOT_ENOUGH;
        info.callback = new NotEnoughPointsCallback(activity);
        PurchaseResultDialog dialog = PurchaseResultDialog.newInstance(info);
        dialog.showDialog(activity.getSupportFragmentManager(), "");
    }

    /**
     * Reloads page 1, then shows the out-of-stock dialog, so the grid reflects current stock.
     */
    public static void showOutOfStockDialog(PointsMarketActivity activity, String name) {
        activity.loadGoodsList();
        PurchaseResultDialog.PurchaseInfo info = new PurchaseResultDialog.PurchaseInfo();
        info.itemName = name;
        info.status = PurchaseResultDialog.PurchaseStatus.PURCHASE_STOCK_EMPTY;
        info.callback = new OutOfStockCallback(activity);
        PurchaseResultDialog dialog = PurchaseResultDialog.newInstance(info);
        dialog.showDialog(activity.getSupportFragmentManager(), "");
    }
}
