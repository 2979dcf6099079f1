/*
 * Shows game and app categories in two four-column grids inside one NestedScrollView, and logs an
 * impression the first time each reported tile scrolls into view. loadData wires the scroll
 * listener, creates both adapters and subscribes to the CategoryViewModel's LiveData. It uses the
 * views found by initViews, so initViews has to run first. Adapters hand tiles back through
 * onImpression into impressionViews, which ImpressionScrollChangedListener drains as tiles become
 * visible.
 */
package app.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CategoryGridAdapter;
import app.listener.ImpressionListener;
import app.viewmodel.CategoryViewModel;

import base.util.Analytics;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.CategoryViewBean;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryFragment extends BaseFragment implements Observer<CategoryViewBean>, ImpressionListener {

    public static final String TAG = CategoryFragment.class.getSimpleName();

    public RecyclerView appList;
    public RecyclerView gameList;

    public CategoryGridAdapter appAdapter;
    public CategoryGridAdapter gameAdapter;

    public CategoryViewModel viewModel;

    public NestedScrollView scrollView;
    /**
     * Pending impressions keyed by view; an entry is removed once logged, and reporting the same
     * view again replaces its bean.
     */
    public Map<View, ImpressionViewBean> impressionViews = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void loadData() {
        Analytics.trackPageView("page_category");
        // Scoped to this fragment, so the view model is not shared with the activity or other
        // fragments.
        viewModel = ViewModelProviders.of(this).get(CategoryViewModel.class);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ImpressionScrollChangedListener(this));

        gameAdapter = new CategoryGridAdapter(getActivity(), 2, this);
        gameList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        gameList.setAdapter(gameAdapter);

        appAdapter = new CategoryGridAdapter(getActivity(), 1, this);
        appList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        appList.setAdapter(appAdapter);

        // With the fragment as lifecycle owner, updates reach onChanged only while it is at least
        // started.
        viewModel.getCategory().observe(this, this);

    }

    @Override
    public void initViews(View root) {

        scrollView = root.findViewById(R.id.content_scroll_view);
        gameList = root.findViewById(R.id.game_category_grid);
        appList = root.findViewById(R.id.app_category_grid);
    }

    @Override
    public void onChanged(CategoryViewBean data) {
        // Backgrounds are cleared on every emission, even a null one.
        gameList.setBackground(null);
        appList.setBackground(null);
        if (data != null) {
            List<CategoryViewBean.CategoryContentViewBean> gameBeans = data.getGameViewBean();
            List<CategoryViewBean.CategoryContentViewBean> appBeans = data.getAppViewBean();

            // A null or empty list leaves that adapter's previous categories on screen.
            if (gameBeans != null && gameBeans.size() > 0) {
                gameAdapter.categories = gameBeans;
                gameAdapter.notifyDataSetChanged();
            }

            if (appBeans != null && appBeans.size() > 0) {
                appAdapter.categories = appBeans;
                appAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onImpression(View view, ImpressionViewBean impressionViewBean) {
        impressionViews.put(view, impressionViewBean);
    }

    public void onReload() {
    }
}
