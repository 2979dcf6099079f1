/*
 * Shows a paged list of messages and loads the next page of 20 when the user scrolls down to the
 * last item. loadNextPage sets the footer to 1 and asks the view model for page pageIndex, with
 * this activity observing the result. onChanged appends the items and sets the footer to 3 after a
 * full page or to 2 otherwise, and a scroll loads again only while the footer is 3. Rows register
 * through onImpression, and a scroll-change listener logs each one once it is on screen and then
 * drops it.
 */
package com.telvovex.appcenter.ui.activities;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;
import base.util.Analytics;

import app.ui.adapter.MessageDetailAdapter;
import app.listener.ImpressionListener;
import app.viewmodel.MessageDetailViewModel;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.entities.MessageDetailListViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MessageDetailActivity extends BaseActivity implements Observer<MessageDetailListViewBean>, View.OnClickListener, ImpressionListener {

    public enum ItemType {
        NORMAL(0), FOOT_VIEW(1), EMTY(2);

        public final int viewType;

        ItemType(int value) {
            viewType = value;
        }
    }

    public MessageDetailViewModel viewModel;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public MessageDetailAdapter adapter;
    /**
     * True when the latest scroll event moved the list down (dy > 0), so a list that settles at
     * its end after an upward scroll starts no load.
     */
    public boolean scrolledDown;
    public ImageButton backButton;
    public Map<View, ImpressionViewBean> impressionViews = new HashMap<>();

    /**
     * pageIndex starts at 1 and goes up as each request is sent, so it always names the next page
     * to ask for.
     */
    public int pageSize = 20, pageIndex = 1;

    @Override
    public void setupViews() {
        viewModel = ViewModelProviders.of(this).get(MessageDetailViewModel.class);
        // Orientation 1 is vertical, and false keeps the normal item order.
        layoutManager = new LinearLayoutManager(this, 1, false);
        adapter = new MessageDetailAdapter(this, this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadNextPage();


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // State 0 is idle, meaning the scroll has stopped.
                    case 0:
                        // Load the next page once the list stops at its last item after scrolling down
                        if (adapter.footState == 3
                                && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1
                                && scrolledDown) {
                            loadNextPage();
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrolledDown = dy > 0;
            }
        });
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        backButton = findViewById(R.id.back_button);
        recyclerView = findViewById(R.id.recycle_list);
        backButton.setOnClickListener(this);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Leaves an 8 dp gap below every row, turned into pixels for the current screen.
                outRect.bottom = AutoSizeUtils.dp2px(MessageDetailActivity.this, 8);
            }
        });
        recyclerView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                Rect r = new Rect();
                recyclerView.getHitRect(r);

                if (impressionViews.size() > 0) {
                    Iterator<Map.Entry<View, ImpressionViewBean>> it = impressionViews.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<View, ImpressionViewBean> entry = it.next();
                        View itemView = entry.getKey();
                        // getLocalVisibleRect returns true when any part of the row is on screen;
                        // that row is logged once and then removed through the iterator, which
                        // avoids a ConcurrentModificationException while looping.
                        if (itemView.getLocalVisibleRect(r)) {
                            ImpressionViewBean expose = entry.getValue();
                            Analytics.trackImpression(expose.getPage(), expose.getPos(), expose.getEle());
                            it.remove();

                        }
                    }
                }
            }
        });
    }

    @Override
    public void onImpression(View v, ImpressionViewBean bean) {
        // Keyed by view, so a row registered again before it is seen replaces its earlier bean.
        impressionViews.put(v, bean);
    }

    @Override
    public void onChanged(MessageDetailListViewBean entity) {
        if (entity != null) {
            List<MessageDetailListViewBean.MessageDetailItemViewBean> beanList = entity.getItemViewBeans();
            if (beanList != null && beanList.size() > 0) {
                adapter.appendItems(beanList);
                // Example: 20 items with pageSize 20 give state 3, so reaching the end loads the
                // next page; 7 items give 2, and paging stops.
                adapter.setFootState(beanList.size() >= pageSize ? 3 : 2);
                recyclerView.setBackground(null);
            }else {
                // An empty or null list also stops paging, while a null entity leaves the footer
                // at 1 and starts no further load.
                adapter.setFootState(2);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                supportFinishAfterTransition();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    public final void loadNextPage() {
        adapter.setFootState(1);
        // The post-increment sends the current index and then moves to the next one; observe(this,
        // this) ties delivery to this activity's lifecycle and routes the result to onChanged.
        viewModel.getMessageDetails(pageIndex++, pageSize).observe(this, this);
    }
}
