/*
 * Shows the pre-search screen of the search activity: a history area, a search-ranking carousel
 * and a recommended-app carousel that leaves out apps already in the current list. onCreateView
 * builds the views and cards first; onActivityCreated then ties LiveData from the activity's
 * search view model and an activity-scoped SearchRecommendViewModel to callback objects that are
 * handed this fragment. Sticky IndexedLabel events on EventBus switch between the default and "no
 * result" layouts, and they arrive only while the fragment is registered, between onStart and
 * onStop. The remaining overrides pass lifecycle and click events on to SensorsData tracking.
 */
package com.telvovex.appcenter.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.data.IndexedLabel;
import app.fragment.HistoryCallback;
import app.fragment.RecommendListCallback;
import app.fragment.SearchRankingCallback;
import app.install.AppHelper;
import app.ui.home.AppCarouselCard;
import app.ui.home.HistoryCard;
import app.viewmodel.SearchRecommendViewModel;

import androidx.lifecycle.ViewModelProviders;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.App;
import com.telvovex.appcenter.ui.activities.SearchActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索前界面，显示历史，推荐应用，搜索排行榜。
 */

public class RecommendFragment extends Fragment implements View.OnClickListener {

    /**
     * DEFAULT may show the history area and hides the hint, the "more" link and the divider;
     * SEARCH_NONE hides the history area and shows those three.
     */
    public enum DisplayState {DEFAULT, SEARCH_NONE}

    /**
     * Set from the label of an index-1 event and passed to AppHelper.openMarket when the "more"
     * link is clicked; it stays null until such an event arrives.
     */
    public String keyword;

    /**
     * Taken from the activity scope, so every fragment of the same activity that asks for this
     * class gets the same instance and data.
     */
    public SearchRecommendViewModel viewModel;

    public View rootView;
    public View searchRankingSeparator;
    public View recommendSeparator;
    public LinearLayout moreLayout;
    public LinearLayout searchRankingLayout;
    public TextView hintText;
    public View divider;
    public AppCarouselCard searchRankingList;
    public AppCarouselCard recommendList;

    // 历史，当前应用，推荐列表
    public HistoryCard listHelper;
    /**
     * Neither list is assigned in this class; updateRecommendList shows nothing until both are
     * non-null.
     */
    public ArrayList<App> currentApps;
    public ArrayList<App> recommendedApps;

    public DisplayState displayState;

    /**
     * Fragments are re-created by the framework through this no-argument constructor, so state has
     * to come from lifecycle methods rather than constructor parameters.
     */
    public RecommendFragment() {
        // Required empty public constructor
    }

    /**
     * Runs after onCreateView, so the cards that the callbacks fill already exist. The host must
     * be a SearchActivity, otherwise the cast throws ClassCastException.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Observers are bound to this fragment's view, so they stop when the view is gone and a
        // recreated view adds its own set in their place.
        super.onActivityCreated(savedInstanceState);
        ((SearchActivity) getActivity()).getSearchViewModel().getSearchHistory().observe(getViewLifecycleOwner(), new HistoryCallback(this));

        viewModel = ViewModelProviders.of(getActivity()).get(SearchRecommendViewModel.class);
        viewModel.getPrimaryResult().observe(getViewLifecycleOwner(), new SearchRankingCallback(this));
        viewModel.getSecondaryResult().observe(getViewLifecycleOwner(), new RecommendListCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_search_recommend, container, false);
        searchRankingLayout = rootView.findViewById(R.id.search_ranking_layout);

        searchRankingSeparator = rootView.findViewById(R.id.ranking_separator);
        recommendSeparator = rootView.findViewById(R.id.recommend_separator);
        hintText = rootView.findViewById(R.id.hint_text);
        moreLayout = rootView.findViewById(R.id.more_layout);
        divider = rootView.findViewById(R.id.divider);

        // Called before the cards are built, and it only toggles plain views. It reads the
        // activity's history list, so the fragment must already be attached to a SearchActivity.
        showDefaultState();

        // 数据列表
        listHelper = new HistoryCard(searchRankingLayout);
        // Each card is given its separator view and a type, so one card class serves both the
        // ranking list and the recommendation list.
        searchRankingList = new AppCarouselCard(this, searchRankingSeparator, AppCarouselCard.CardType.SEARCH_RANKING);
        recommendList = new AppCarouselCard(this, recommendSeparator, AppCarouselCard.CardType.RECOMMEND);
        searchRankingList.setImpressionsEnabled(true);
        recommendList.setImpressionsEnabled(true);

        // moreBtn
        moreLayout.setOnClickListener(this);
        return rootView;
    }

    /**
     * Static accessors that let code holding a fragment reference reach the ranking card or re-run
     * the recommendation filter.
     */
    public static AppCarouselCard getSearchRankingList(RecommendFragment fragment) {
        return fragment.searchRankingList;
    }

    public static void refreshRecommendList(RecommendFragment fragment) {
        fragment.updateRecommendList();
    }

    /**
     * Only ever makes the history area visible. If SEARCH_NONE hid it and the history is empty or
     * null, it stays GONE.
     */
    public final void showDefaultState() {
        displayState = DisplayState.DEFAULT;
        SearchActivity activity = (SearchActivity) getActivity();
        ArrayList<String> historyList = activity.getHistoryList();
        if (historyList != null && historyList.size() > 0) {
            searchRankingLayout.setVisibility(View.VISIBLE);
        }

        hintText.setVisibility(View.GONE);
        moreLayout.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
    }

    public final void showSearchNoneState() {
        displayState = DisplayState.SEARCH_NONE;
        searchRankingLayout.setVisibility(View.GONE);

        hintText.setVisibility(View.VISIBLE);

        moreLayout.setVisibility(View.VISIBLE);

        divider.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps each recommended app whose package name matches no current app, in the original order.
     * For example, recommended [A, B, C] and current [B] give [A, C]. If either list is null, an
     * empty list goes to the card, which clears it. Each recommended app is compared against every
     * current app, so the cost grows with the product of the two list sizes.
     */
    public final void updateRecommendList() {
        ArrayList<App> filterApps = new ArrayList<>();
        if (currentApps != null && recommendedApps != null) {
            for (App app : recommendedApps) {
                boolean isInstalled = false;
                for (App currentApp : currentApps) {
                    if (currentApp.getPackageName().equals(app.getPackageName())) {
                        isInstalled = true;
                        break;
                    }
                }

                if (!isInstalled) {
                    filterApps.add(app);
                }
            }
        }
        recommendList.setApps(filterApps);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.more_layout) {
            AppHelper.openMarket(getActivity(), keyword);
        }
        // Tracking runs for every click, whatever the view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    // Called on the main thread when an event is posted
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(IndexedLabel eventMessage) {
        // Index 1 stores the label as the keyword and shows the "no result" layout. Index 2 goes
        // back to the default layout. Any other index returns before removal, so that sticky event
        // stays stored and is delivered again when the fragment next registers.
        int index = eventMessage.index;
        switch (index) {
            case 1:
                keyword = eventMessage.label;
                displayState = DisplayState.SEARCH_NONE;
                showSearchNoneState();
                break;
            case 2:
                displayState = DisplayState.DEFAULT;
                showDefaultState();
                break;
            default:
                return;
        }
        // Removing the handled sticky event stops it from being replayed at the next onStart
        // registration.
        EventBus.getDefault().removeStickyEvent(eventMessage);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    /**
     * EventBus生命周期管理
     */
    @Override
    public void onStart() {
        super.onStart();
        // Registering here delivers any stored sticky IndexedLabel at once, and the views from
        // onCreateView already exist by then.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Non-sticky events posted while the fragment is stopped are lost; only sticky ones are
        // delivered again at the next onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
