/*
 * Shows one ranking list, picked by a tab number in the arguments, and pages through it. The
 * factory stores the tab's value, and the view setup turns it back into rankingType. Loading logs
 * a page view, wires the view model, adapter, impression listener and paging listener, then
 * requests page 1. Results go to onChanged, which appends rows and sets the adapter state. A
 * downward scroll that stops on the last row requests another page, but only while the state is 3.
 * Rows queue their views through onImpression, and RankingScrollListener reports them.
 */
package app.fragment;

import base.util.Analytics;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ImpressionListener;
import app.ui.adapter.RankingAdapter;
import app.viewmodel.RankingViewModel;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.entities.RankingViewBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankingFragment extends BaseFragment implements Observer<RankingViewBean>, ImpressionListener {
    public static final String TAG = RankingFragment.class.getSimpleName();
    public RecyclerView recyclerView;

    /**
     * loadNextPage maps rankingType ordinals 0 to 3 onto these ids in order: 1, 2, 3, 4.
     */
    public int popularityRankId = 1;

    public int newGameRankId = 2;

    public int downloadRankId = 3;

    public int appRankId = 4;

    // 每页多少数据
    public int pageSize = 30;
    /**
     * After the first request it is 2, which onChanged uses to recognize the first page's result.
     */
    public int pageIndex = 1;
    public HomeTabFragment.TabType rankingType;
    public RankingViewModel viewModel;
    public RankingAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Holds the direction of the last scroll step and is checked when scrolling stops.
     */
    public boolean isScrollingDown;

    // 曝光计数
    public Map<View, ImpressionViewBean> impressionMap = new HashMap<>();

    public static RankingFragment newInstance(HomeTabFragment.TabType tab) {
        RankingFragment fragment = new RankingFragment();
        //创建bundle对象
        Bundle bundle = new Bundle();
        //用bundle携带数据
        bundle.putInt("ranking_type", tab.value);
        // initViews reads this number back as an index into TabType.values(), so a tab's value
        // must equal its ordinal.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_ranking;
    }

    @Override
    public void initViews(View v) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            int tabType = bundle.getInt("ranking_type");
            v.setTag(tabType);
            // Without arguments rankingType stays null, and loadData's switch on its ordinal would
            // throw NullPointerException.
            rankingType = HomeTabFragment.TabType.values()[tabType];
        }

        this.recyclerView = v.findViewById(R.id.recycler_view);
    }

    @Override
    public void onChanged(RankingViewBean rankingViewBean) {
        // data获取成功
        final List<RankingViewBean.RankingAppViewBean> apps = rankingViewBean.getRankingAppViewBeans();
        if (apps != null && apps.size() > 0) {
            // pageIndex is 2 only while the first page's result is handled, because the first
            // request advanced it from 1. Any rows already present are cleared then, before that
            // page is appended.
            if (pageIndex == 2 && adapter.getItemCount() > 0) {
                // 将数据先清空
                adapter.clear();
            }

            adapter.appendApps(apps);
            // A page of 30 or more sets state 3, which allows another load. Fewer rows, or none,
            // set state 2, which stops paging.
            if (apps.size() >= pageSize) {
                adapter.setState(3);
            } else {
                adapter.setState(2);
            }

            // 删除recycler 背景
            recyclerView.setBackground(null);
        } else {
            adapter.setState(2);
        }
    }

    @Override
    public void onImpression(View view, ImpressionViewBean bean) {
        //添加view和kv的映射关系到Map中
        // A view that is reported again replaces its earlier bean, so each view holds at most one
        // pending impression.
        impressionMap.put(view, bean);
    }

    @Override
    public void loadData() {
        // Ordinals 0 to 3 log their own page name; any other ordinal logs nothing.
        switch (rankingType.ordinal()) {
            case 0: {
                Analytics.trackPageView("page_ranking_popularity");
                break;
            }
            case 1: {
                Analytics.trackPageView("page_ranking_new_game");
                break;
            }
            case 2: {
                Analytics.trackPageView("page_ranking_download");
                break;
            }
            case 3: {
                Analytics.trackPageView("page_ranking_app");
                break;
            }
            default:
                break;
        }

        // 获取viewmodel
        viewModel = ViewModelProviders.of(this).get(RankingViewModel.class);

        // 监听recycler的滚动事件
        recyclerView.getViewTreeObserver().addOnScrollChangedListener(new RankingScrollListener(this));

        // 初始化adapter
        adapter = new RankingAdapter(getActivity(), rankingType, this);

        // 初始化layout
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // 将adapter设置给recycler
        recyclerView.setAdapter(adapter);

        // 加载数据
        loadNextPage();

        // 监听滚动事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Requests the next page only when three things hold: the state is 3, the last
                    // row is fully visible, and the last scroll step moved down.
                    if (adapter.state == 3 && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        if (isScrollingDown) {
                            loadNextPage();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                isScrollingDown = dy > 0;

            }
        });
    }

    public final void loadNextPage() {
        // State 1 is set first, so the state-3 check cannot start a second request while this one
        // is pending.
        adapter.setState(1);
        final int rankingId;

        switch (rankingType.ordinal()) {
            case 0: {
                rankingId = popularityRankId;
                break;
            }
            case 1: {
                rankingId = newGameRankId;
                break;
            }
            case 2: {
                rankingId = downloadRankId;
                break;
            }
            case 3: {
                rankingId = appRankId;
                break;
            }
            default:
                // For an unknown ordinal nothing is requested, and the state stays at 1, so no
                // further paging happens.
                return;
        }

        // Observed with this fragment as lifecycle owner. The current pageIndex is sent, then it
        // advances.
        viewModel.getRanking(rankingId, pageIndex++, pageSize).observe(this, this);
    }
}
