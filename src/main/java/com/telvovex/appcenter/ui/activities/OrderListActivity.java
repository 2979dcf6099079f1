/*
 * Shows the user's orders as a paged list and fetches each page from OrderListViewModel as the
 * user scrolls to the end. The activity is also the adapter's impression and order-click listener
 * and observes every page it requests, and onChanged appends each page and sets the adapter's load
 * state. Views reported through onImpression are held in a map until a scroll shows them on
 * screen; each is then tracked once and dropped. bindViews must run before setupViews because
 * setupViews uses the RecyclerView that bindViews looks up.
 */
package com.telvovex.appcenter.ui.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelProviders;

import app.ui.adapter.OrderListAdapter;
import app.listener.ImpressionListener;
import app.listener.OrderClickListener;
import app.viewmodel.OrderListViewModel;

import androidx.lifecycle.Observer;
import base.util.Analytics;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.entities.OrderListViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 订单列表页面
 */
public class OrderListActivity extends BaseActivity implements Observer<OrderListViewBean>, View.OnClickListener, ImpressionListener, OrderClickListener {

    public OrderListViewModel viewModel;
    public OrderListAdapter adapter;
    public RecyclerView recyclerView;
    public ImageButton backButton;
    public LinearLayoutManager layoutManager;

    /**
     * Holds the direction of the latest onScrolled call, so paging only triggers when the list
     * settles after a downward scroll.
     */
    public boolean isScrollingDown;

    /**
     * Maps each reported item view to its tracking data until that view is seen on screen.
     */
    public Map<View, ImpressionViewBean> impressionViews = new HashMap<>();
    /**
     * This is both the request size and the threshold for deciding whether more pages may exist.
     */
    public int pageSize = 20;
    /**
     * This is the next page to request; loadNextPage increments it after use, so requests go 1, 2,
     * 3 and so on.
     */
    public int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void setupViews() {
        viewModel = ViewModelProviders.of(this).get(OrderListViewModel.class);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The activity is passed three times because it is the adapter's context, impression
        // listener and order-click listener.
        adapter = new OrderListAdapter(this, this, this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The first page is requested straight away, before any scrolling.
        loadNextPage();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // load state 3 means more pages may follow
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter.loadState == 3 && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && isScrollingDown) {
                    // Paging needs the list to be idle, the adapter to be in state 3, the last
                    // position to be fully visible and the last scroll to have moved downward.
                    loadNextPage();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A positive dy means the content moved toward the end of the list.
                isScrollingDown = dy > 0;
            }
        });
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        parseIntentPage();
        backButton = findViewById(R.id.ib_back);
        recyclerView = findViewById(R.id.rv_content);

        backButton.setOnClickListener(this);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each item, the last one included, gets 24 dp of space below it, converted to
                // pixels.
                outRect.bottom = AutoSizeUtils.dp2px(OrderListActivity.this, 24);
            }
        });

        //列表滚动监听
        recyclerView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                Rect rect = new Rect();
                recyclerView.getHitRect(rect);

                if (impressionViews.size() > 0) {
                    Iterator<Map.Entry<View, ImpressionViewBean>> iterator = impressionViews.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<View, ImpressionViewBean> impressionView = iterator.next();
                        // 检测曝光的方式
                        if (impressionView.getKey().getLocalVisibleRect(rect)) {
                            // getLocalVisibleRect returns true when any part of the item view is
                            // on screen.
                            ImpressionViewBean impressionViewBean = impressionView.getValue();
                            Analytics.trackImpression(impressionViewBean.getPage(), impressionViewBean.getPos(), impressionViewBean.getEle());
                            // Removing through the iterator keeps iteration valid and makes each
                            // registered view report at most once until onImpression adds it
                            // again.
                            iterator.remove();
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onImpression(View view, ImpressionViewBean impressionViewBean) {
        // Registering the same view again replaces its earlier bean.
        impressionViews.put(view, impressionViewBean);
    }

    @Override
    public void onChanged(OrderListViewBean orderList) {
        if (orderList != null) {
            List<OrderListViewBean.OrderListItemViewBean> orderListItemBeans = orderList.getOrderListItemViewBeans();
            if (orderListItemBeans != null) {
                adapter.addItems(orderListItemBeans);
                // A full page of 20 items sets state 3 so scrolling can load more, while 13 items
                // sets state 2 and stops paging.
                adapter.setLoadState(orderListItemBeans.size() >= pageSize ? 3 : 2);
                // The background is cleared once any non-null page arrives, including an empty
                // one.
                recyclerView.setBackground(null);
            } else {
                // A response without an item list sets state 2, which also stops paging.
                adapter.setLoadState(2);
            }
        }
    }

    @Override
    public void onOrderClick(String orderNo) {
        // Opening the detail page is delegated with the clicked order's number.
        Analytics.openOrderDetail(this, orderNo);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.ib_back) {
            supportFinishAfterTransition();
        }
        // Every click is tracked, not only the back button.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 替换当前的Intent，否则getIntent()方法会获取到老的Intent
        setIntent(intent);
        // Parses the link of the intent that was just set, not the one the activity was started
        // with.
        parseIntentPage();
    }

    public final void loadNextPage() {
        // State 1 is set before the request so the adapter reflects a load in progress while it
        // waits.
        adapter.setLoadState(1);
        // Each page adds its own observer with this activity, and every result is handled by
        // onChanged.
        viewModel.getOrders(pageNo++, pageSize).observe(this, this);
    }

    public final void parseIntentPage() {
        Uri uri = getIntent().getData();
        if (uri != null && uri.toString().startsWith("noxappcenter://appcenter/orderlistpage")) {
        }
    }

    /**
     * Constants pair codes 0, 1 and 2 with names, but the calls in this class pass plain ints to
     * setLoadState.
     */
    public enum LoadState {
        NORMAL(0),
        FOOT_VIEW(1),
        EMTY(2);

        public final int code;

        LoadState(int code) {
            this.code = code;
        }
    }

}
