/*
 * Shows a paged grid of games whose source is picked by the categoryType extra: 1 lists a parent
 * category's children, 2 the latest, 3 all categories and 4 hot ones. bindViews reads the extras,
 * tracks the page view and looks up views. setupViews builds a six-span grid, requests the first
 * page and adds a scroll listener that asks for more. Each request observes a new LiveData with
 * this activity, and onChanged appends the items and sets the footer state. The page field
 * advances on every request, so page 2 marks the first result.
 */
package com.telvovex.appcenter.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;
import base.util.Analytics;

import app.listener.ImpressionListener;
import app.install.AppHelper;
import app.ui.adapter.CategoryListAdapter;
import app.ui.listener.CategoryImpressionListener;
import app.ui.listener.CategorySpanSizeLookup;
import app.viewmodel.CategoryListViewModel;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.CategoryListViewBean;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryListActivity extends BaseActivity implements
        View.OnClickListener, Observer<CategoryListViewBean>, ImpressionListener {
    public static final String TAG = CategoryListActivity.class.getSimpleName();

    public TextView titleText;

    public RecyclerView gameList;

    public CategoryListAdapter gameAdapter;
    public GridLayoutManager layoutManager;

    public CategoryListViewModel viewModel;


    public ImageButton closeButton;
    public ImageButton downloadManagerButton;
    public ImageButton searchButton;

    /**
     * A page returning fewer items than this marks the end of the list.
     */
    public int pageSize = 30;
    /**
     * Number of the next page to request; loadNextPage post-increments it, so it reads 2 while the
     * first page is handled.
     */
    public int page = 1;

    /**
     * True when the last scroll moved the list down (dy > 0).
     */
    public boolean scrolledDown;

    public long categoryId;
    public String categoryName;

    public TextView emptyView;
    /**
     * Selects the query and the analytics page name (1 to 4); it defaults to 1 when the extra is
     * absent.
     */
    public int categoryType;


    public Map<View, ImpressionViewBean> impressionMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_category_list;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        categoryType = getIntent().getIntExtra("categoryType", 1);
        categoryId = getIntent().getLongExtra("categoryId", -1L);
        categoryName = getIntent().getStringExtra("categoryName");
        // Only type 1 needs a category id. finish() only schedules closing, so the rest of
        // bindViews still runs.
        if (categoryType == 1 && categoryId == -1L) {
            finish();
        }

        String pageName ;
        // Types other than 1 to 4 track no page view.
        switch (categoryType) {
            case 1:
                pageName = "page_category_list";
                Analytics.trackPageView(pageName);
                break;
            case 2:
                pageName = "page_recharge_list";
                Analytics.trackPageView(pageName);
                break;
            case 3:
                pageName = "page_cross_list";
                Analytics.trackPageView(pageName);
                break;
            case 4:
                pageName = "page_hot_list";
                Analytics.trackPageView(pageName);
                break;
            default:
                break;
        }

        titleText = findViewById(R.id.name_text);
        gameList = findViewById(R.id.game_list);

        closeButton = findViewById(R.id.menu_view);
        downloadManagerButton = findViewById(R.id.back_view);
        searchButton = findViewById(R.id.search_view);

        emptyView = findViewById(R.id.empty_view);

        AppHelper.setStatusBarDark(this, true);


        closeButton.setOnClickListener(this);
        downloadManagerButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    @Override
    public void setupViews() {
        // The title keeps its layout text when no name is passed.
        if (!Analytics.isBlank(categoryName)) {
            titleText.setText(categoryName);
        }

        viewModel = ViewModelProviders.of(this).get(CategoryListViewModel.class);

        gameList.getViewTreeObserver().addOnScrollChangedListener(new CategoryImpressionListener(this));
        gameAdapter = new CategoryListAdapter(this, categoryType, this);
        // Six spans per row, with CategorySpanSizeLookup deciding how many spans each item takes.
        layoutManager = new GridLayoutManager(this, 6);
        layoutManager.setSpanSizeLookup(new CategorySpanSizeLookup(this));
        gameList.setLayoutManager(layoutManager);
        gameList.setAdapter(gameAdapter);
        // The first page is requested before the scroll listener is added.
        loadNextPage();
        gameList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more only when scrolling stops, the footer is in state 3 and the last item
                // is fully visible. For example, a full page of 30 sets state 3 and allows another
                // load, while 12 items set state 2 and stop paging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && gameAdapter.footState == 3
                        && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    // Also requires that the last scroll went downward, so an upward scroll that
                    // ends at the bottom does not load more.
                    if (scrolledDown) {
                        loadNextPage();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrolledDown = dy > 0;
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                Analytics.openAppsManager(this);
                break;
            case R.id.menu_view:
                supportFinishAfterTransition();
                break;
            case R.id.search_view:
                // The search click is tracked under the same page name that bindViews used for its
                // page view.
                switch (categoryType) {
                    case 1:
                        Analytics.trackClick("page_category_list", "pos_search");
                        break;
                    case 2:
                        Analytics.trackClick("page_recharge_list", "pos_search");
                        break;
                    case 3:
                        Analytics.trackClick("page_cross_list", "pos_search");
                        break;
                    case 4:
                        Analytics.trackClick("page_hot_list", "pos_search");
                        break;
                    default:
                        break;
                }
                Analytics.openSearch(this);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void loadNextPage() {
        // Footer state 1 is shown while a page loads.
        gameAdapter.setFootState(1);
        LiveData<CategoryListViewBean> branchData = null;
        // page is incremented only inside a matching case; an unknown type sends no request and
        // leaves the footer at 1.
        switch (categoryType) {
            case 1:
                branchData= viewModel.getCategoriesByParent(categoryId, page++, pageSize);
                break;
            case 2:
                branchData= viewModel.getLatestCategories(page++, pageSize);
                break;
            case 3:
                branchData= viewModel.getCategories(page++, pageSize);
                break;
            case 4:
                branchData= viewModel.getHotCategories(page++, pageSize);
                break;
            default:
                    break;
        }
        if (branchData!= null) {
            // Each call observes a new LiveData, with this activity as the observer.
            branchData.observe(this, this);
        }
    }

    @Override
    public void onChanged(CategoryListViewBean categoryListViewBean) {
        // The result is dereferenced directly, so the view model must not emit null.
        List<CategoryListViewBean.CategoryGameViewBean> categories = categoryListViewBean.getCategoryGameViewBeans();
        if (categories!= null && categories.size() > 0) {

            // 设置list视图显示
            emptyView.setVisibility(View.GONE);
            gameList.setVisibility(View.VISIBLE);

            // 设置数据
            if (page == 2 && gameAdapter.getItemCount() > 0) {
                CategoryListAdapter adapter = gameAdapter;
                if (adapter.categories == null) {
                    adapter.categories = new ArrayList<>();
                }
                adapter.categories.clear();
                adapter.categories.addAll(categories);
                adapter.notifyDataSetChanged();
            } else {
                CategoryListAdapter adapter = gameAdapter;
                if (adapter.categories == null) {
                    adapter.categories = new ArrayList<>();
                }
                adapter.categories.addAll(categories);
                adapter.notifyDataSetChanged();
            }

            // 更新Footer
            gameAdapter.setFootState(categories.size() >= pageSize
                    ? 3 : 2);
            // 设置list背景
            gameList.setBackground(null);
        } else {
            gameAdapter.setFootState(2);
            // The empty view replaces the grid only when the very first page is empty; an empty
            // later page just ends paging.
            if (page == 2) {
                // 没数据的时候显示空视图
                emptyView.setVisibility(View.VISIBLE);
                gameList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onImpression(View view, ImpressionViewBean bean) {
        // Each view keeps its latest impression bean, and later reports for the same view
        // overwrite it.
        impressionMap.put(view, bean);
    }

    /**
     * CATEGORY_LIST has type 0 and FOOT_VIEW has type 1.
     */
    public enum ListType {
        CATEGORY_LIST(0),
        FOOT_VIEW(1);

        public final int type;

        ListType(int type) {
            this.type = type;
        }
    }
}
