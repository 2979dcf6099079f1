/*
 * Shows a paged list of editor picks. setupViews creates the adapter and requests page 1. Each
 * loadNextPage call marks the adapter as loading, asks the view model for the current page and
 * advances pageNumber; onChanged then appends the rows, or replaces them when the first page
 * arrives. A scroll listener loads the next page when the list comes to rest at its last row after
 * a downward scroll while the adapter is in display mode 3. onResume starts again from page one
 * when the shared AppConstants.listsNeedReload flag is set, and onImpression stores impression
 * beans keyed by view.
 */
package com.telvovex.appcenter.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.Observer;
import base.util.Analytics;

import app.common.AppConstants;
import app.install.AppHelper;
import app.listener.ImpressionListener;
import app.ui.adapter.EditorListAdapter;
import app.ui.listener.EditorListImpressionListener;
import app.ui.listener.ImpressionScrollListener;
import app.viewmodel.EditorListViewModel;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.EditorListViewBean;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditorListActivity extends BaseActivity
        implements
        View.OnClickListener,
        Observer<EditorListViewBean>, ImpressionListener {

    public static final String TAG = EditorListActivity.class.getSimpleName();

    public EditorListViewModel viewModel;

    // param
    public int pageSize = 20;
    /**
     * Always the next page to request: loadNextPage uses it and then increments it, so while page
     * 1 is in flight it already reads 2.
     */
    public int pageNumber = 1;
    public String pageTitle;

    // UI
    public TextView titleText;
    public ImageButton backButton;
    public ImageButton downloadManagerButton;
    public ImageButton searchButton;
    public RecyclerView listRecycler;
    public TextView emptyText;

    // component
    public EditorListAdapter adapter;
    /**
     * Kept in a field because the scroll listener compares its last completely visible position
     * with its item count.
     */
    public LinearLayoutManager layoutManager;

    // other
    public boolean isScrollingDown;

    // data
    public Map<View, ImpressionViewBean> impressionMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_editor_list;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        // The title comes from a fixed string resource; setupViews shows it only when it is not
        // blank.
        pageTitle = getResources().getString(R.string.title_page);

        Analytics.trackPageView("page_editor_list");

        titleText = findViewById(R.id.titleText);
        backButton = findViewById(R.id.backButton);
        downloadManagerButton = findViewById(R.id.homeButton);
        searchButton = findViewById(R.id.searchButton);
        listRecycler = findViewById(R.id.listRecycler);
        emptyText = findViewById(R.id.emptyText);

        AppHelper.setStatusBarDark(this, true);

        backButton.setOnClickListener(this);
        downloadManagerButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    @Override
    public void setupViews() {
        if(!Analytics.isBlank(pageTitle)){
            titleText.setText(pageTitle);
        }

        viewModel = ViewModelProviders.of(this).get(EditorListViewModel.class);
        // Both listeners run on every scroll change of the view tree and are given this activity.
        ViewTreeObserver vto = listRecycler.getViewTreeObserver();
        vto.addOnScrollChangedListener(new ImpressionScrollListener(this));
        vto.addOnScrollChangedListener(new EditorListImpressionListener(this));

        adapter = new EditorListAdapter(this, this);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        listRecycler.setLayoutManager(layoutManager);
        listRecycler.setAdapter(adapter);

        // The first request is made before the scroll listener is attached, so page 1 loads
        // without any scrolling.
        loadNextPage();
        listRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // display mode 3: more pages can be loaded
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter.displayMode == 3) {
                    // Example: with 20 items loaded, position 19 must be completely visible before
                    // another page is requested.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        // The last onScrolled must have been downward, so stopping at the end
                        // after an upward drag does not trigger a load.
                        if (isScrollingDown) {
                            loadNextPage();
                        }
                    }
                }
            }

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any dy that is not positive, including 0, counts as not scrolling down.
                if (dy > 0) {
                    isScrollingDown = true;
                } else {
                    isScrollingDown = false;
                }
            }
        });
    }

    public final void loadNextPage() {
        // 加载下一页
        adapter.setDisplayMode(1);
        // The post-increment requests the current page and leaves pageNumber pointing at the next
        // one; each call observes a new LiveData with this activity as observer.
        viewModel.getEditorList(pageNumber++, pageSize).observe(this, this);
    }

    @Override
    public void onChanged(EditorListViewBean data) {
        // 展示内容
        List<EditorListViewBean.EditorListAppViewBean> editorApps = data.getEditorListAppViewBeans();

        if (editorApps != null && editorApps.size() > 0){
            emptyText.setVisibility(View.GONE);
            listRecycler.setVisibility(View.VISIBLE);

            listRecycler.setBackground(null);
            // pageNumber == 2 means the page just delivered was page 1, so rows already in the
            // adapter, for example after an onResume reload, are replaced rather than appended.
            if (pageNumber == 2 && adapter.getItemCount() > 0) {
                if (adapter.editorApps == null) {
                    adapter.editorApps = new ArrayList<>();
                }
                adapter.editorApps.clear();
                adapter.editorApps.addAll(editorApps);
                adapter.notifyDataSetChanged();
            } else {
                if (adapter.editorApps == null) {
                    adapter.editorApps = new ArrayList<>();
                }
                // Rows from later pages are appended after those already shown.
                adapter.editorApps.addAll(editorApps);
                adapter.notifyDataSetChanged();
            }
            // A full page (20 of 20) sets mode 3, which the scroll listener needs before loading
            // more; a short page, such as 7 rows, sets mode 2 and stops further loads.
            if (editorApps.size() >= pageSize) {
                adapter.setDisplayMode(3);
            } else {
                adapter.setDisplayMode(2);
            }
            listRecycler.setBackground(null);
        } else {
            // On an empty page, mode 2 stops loading on scroll; only an empty first page swaps the
            // list for the empty text, and later empty pages keep the rows already shown.
            adapter.setDisplayMode(2);

            // 没有内容且是首屏加载
            if (pageNumber == 2) {
                emptyText.setVisibility(View.VISIBLE);
                listRecycler.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // EditorDetailActivity sets this flag when a detail fails to load; clearing it first gives
        // one reload each time it is set.
        if (AppConstants.listsNeedReload){
            AppConstants.listsNeedReload = false;
            // Resetting to 1 means the next onChanged sees pageNumber 2 and replaces the rows.
            pageNumber = 1;
            loadNextPage();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                supportFinishAfterTransition();
                break;
            case R.id.homeButton:
                Analytics.openAppsManager(this);
                break;
            case R.id.searchButton:
                // Only the search button records its own click event before navigating.
                Analytics.trackClick("page_editor_list", "pos_search");
                Analytics.openSearch(this);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onImpression(View view, ImpressionViewBean impressionViewBean) {
        // A view that is bound again overwrites its earlier bean, so the map holds one entry per
        // view.
        impressionMap.put(view, impressionViewBean);
    }

    public static enum ViewType {
        EDITOR_LIST(0), FOOT_VIEW(1);

        public final int code;

        private ViewType(int code) {
            this.code = code;
        }
    }
}
