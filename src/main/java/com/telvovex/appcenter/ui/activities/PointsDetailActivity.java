/*
 * Shows the user's points history as a paged vertical list. setupViews builds the view model,
 * layout manager and adapter and requests page 1; it uses recyclerView, so bindViews must have run
 * first. Later pages load only when scrolling stops with the last row fully visible, the last
 * scroll moved down, and the adapter is in display mode 3, which onChanged sets after a full page.
 * Impressions passed in by the adapter wait in impressionMap until their view is seen on a scroll
 * change; each is then reported once and dropped.
 */
package com.telvovex.appcenter.ui.activities;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.util.Analytics;
import app.listener.ImpressionListener;
import app.ui.adapter.PointsDetailAdapter;
import app.viewmodel.PointsDetailViewModel;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.entities.PointsDetailListViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 积分明细界面
 */
public class PointsDetailActivity extends BaseActivity implements Observer<PointsDetailListViewBean>, View.OnClickListener, ImpressionListener {
    public ImageButton backButton;
    public RecyclerView recyclerView;
    public PointsDetailViewModel viewModel;
    /**
     * Items requested per page; a page that returns at least this many items is taken to mean more
     * may follow.
     */
    public int pageSize = 20;
    /**
     * Next page to request; loadNextPage passes the current value and then increments it, so it
     * starts at 1 and only grows.
     */
    public int pageNum = 1;
    public LinearLayoutManager layoutManager;
    /**
     * Set by onScrolled: true only when the latest scroll delta moved the content down (dy > 0).
     */
    public boolean scrolledDown;
    public PointsDetailAdapter adapter;
    /**
     * Views handed in through onImpression and not yet seen on screen. Registering the same view
     * again replaces its bean, and each entry is removed once tracked.
     */
    public Map<View, ImpressionViewBean> impressionMap = new HashMap<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the flat list and each per-page group before dropping the groups themselves.
        adapter.pointsDetails.clear();
        for (ArrayList<PointsDetailListViewBean.PointsDetailItemViewBean> page : adapter.groupedPoints) {
            page.clear();
        }
        adapter.groupedPoints.clear();
    }

    /**
     * Row kinds paired with the fixed integer codes 0, 1 and 2.
     */
    public enum ViewType {
        NORMAL(0), FOOT_VIEW(1), EMTY(2);
        public final int code;

        ViewType(int i) {
            this.code = i;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_points_detail;
    }

    @Override
    public void setupViews() {
        viewModel = ViewModelProviders.of(this).get(PointsDetailViewModel.class);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        adapter = new PointsDetailAdapter(this, this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Requests page 1 at once; it must follow setAdapter because loadNextPage sets the
        // adapter's display mode.
        loadNextPage();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Mode 3 is set only after a full page, so a short or empty page (mode 2) or a
                    // load in flight (mode 1) blocks further loads.
                    if (adapter.displayMode == 3) {
                        // Index of the last fully visible row, or -1 when there is none; with 41
                        // rows the next page loads only when this is 40.
                        int first = layoutManager.findLastCompletelyVisibleItemPosition();
                        int last = layoutManager.getItemCount();
                        if (first == last - 1 && scrolledDown) {
                            loadNextPage();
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
        backButton = (ImageButton) findViewById(R.id.back_button);
        recyclerView = (RecyclerView) findViewById(R.id.points_detail_rv);
        backButton.setOnClickListener(this);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 12 dp of space below every row, converted to pixels for this screen.
                outRect.bottom = AutoSizeUtils.dp2px(PointsDetailActivity.this, 12);
            }
        });
        recyclerView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                Rect recyclerRect = new Rect();
                // getLocalVisibleRect below overwrites this rect with each view's own visible
                // part; only its boolean result decides whether to report.
                recyclerView.getHitRect(recyclerRect);
                if (impressionMap.size() > 0) {
                    Iterator<Map.Entry<View, ImpressionViewBean>> iterator = impressionMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<View, ImpressionViewBean> entry = iterator.next();
                        View view = entry.getKey();

                        // True when any part of the view is on screen; removal goes through the
                        // iterator so the map can change while it is being walked.
                        if (view.getLocalVisibleRect(recyclerRect)) {
                            ImpressionViewBean bean = entry.getValue();
                            Analytics.trackImpression(bean.getPage(), bean.getPos(), bean.getEle());
                            iterator.remove();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onImpression(View currentView, ImpressionViewBean impressionViewBean) {
        impressionMap.put(currentView, impressionViewBean);
    }

    public final void loadNextPage() {
        adapter.setDisplayMode(1);
        // The result is observed with this activity as the observer, so onChanged handles it;
        // pageNum goes up after its value is passed.
        viewModel.getPointsDetails(pageNum++, pageSize).observe(this, this);
    }

    @Override
    public void onChanged(PointsDetailListViewBean pointsDetailListViewBean) {
        if (pointsDetailListViewBean != null) {
            List<PointsDetailListViewBean.PointsDetailItemViewBean> list = pointsDetailListViewBean.getItemViewBeans();
            // A null or empty item list sets mode 2 and adds no rows; a null bean leaves the mode
            // at 1.
            if (list != null && list.size() > 0) {
                adapter.addPointsDetails(list);
                // A full page (20 of 20) sets mode 3 and keeps paging on; a short one, such as 7
                // items, sets mode 2. The list background is cleared once data arrives.
                adapter.setDisplayMode(list.size() >= pageSize ? 3 : 2);
                recyclerView.setBackground(null);
            } else
                adapter.setDisplayMode(2);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the back button is handled; every click is still passed to the analytics SDK's
        // click tracker.
        if (view.getId() == R.id.back_button) {
            supportFinishAfterTransition();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
