/*
 * Shows the search results for one keyword. The keyword is read from the fragment arguments, and a
 * fragment-scoped SearchResultViewModel is asked for the page in pageNum. Its LiveData feeds a
 * SearchResultObserver that is given this fragment. The SearchResultsCard adapter holds this
 * fragment as its VisibilityListener, so onShow asks for more results unless the loading flag is
 * set, and onHide resubmits the keyword through the activity. A page-view event and a page timer
 * start in onActivityCreated, and the timer ends in onDestroyView.
 */
package com.telvovex.appcenter.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import base.util.Analytics;

import app.common.AppConstants;
import app.fragment.SearchResultObserver;
import app.listener.VisibilityListener;
import app.ui.home.SearchResultsCard;
import app.store.core.viewmodel.SearchResultViewModel;

import androidx.lifecycle.ViewModelProviders;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.activities.SearchActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索结果
 */
public class ResultFragment extends Fragment implements VisibilityListener {

    public String keyword;

    public SearchResultViewModel viewModel;

    public View rootView;
    public RecyclerView resultList;
    public SearchResultsCard resultAdapter;

    /**
     * Never changed in this class, so onShow asks again for whatever page this holds.
     */
    public int pageNum = AppConstants.firstPage;
    /**
     * True while a request is outstanding. Nothing in this class sets it back to false, so onShow
     * does nothing until other code clears it.
     */
    public boolean loading;

    public ResultFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment must be created with arguments holding the keyword; without them the bundle
        // is null and getString throws.
        Bundle bundle = this.getArguments();
        keyword = bundle.getString(AppConstants.keywordsKey);
        // Scoped to this fragment, so each ResultFragment keeps its own results instead of sharing
        // them with the activity.
        viewModel = ViewModelProviders.of(this).get(SearchResultViewModel.class);
        loading = true;
        // The search starts before the observer is added; LiveData gives the latest value to an
        // observer when it becomes active, so an early result is not missed.
        viewModel.search(keyword, pageNum);
        viewModel.getSearchResult().observe(getViewLifecycleOwner(), new SearchResultObserver(this));

        String keywords = keyword;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", "page_search_result");
            jsonObject.put("keywords", keywords);
            Analytics.trackEvent("nox_page_view", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Paired with endPageTimer in onDestroyView, which covers the time the result view exists.
        Analytics.startPageTimer("page_search_result");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_result, container, false);
        resultList = rootView.findViewById(R.id.result_list);
        resultAdapter = new SearchResultsCard(this, resultList);
        // Connects the adapter's visibility callbacks to onShow and onHide below.
        resultAdapter.loadMoreListener = this;
        return rootView;
    }

    @Override
    public void onShow() {
        // Stops duplicate page requests while one is still running.
        if (loading) {
            return;
        }

        loading = true;
        loadResult(pageNum);
    }

    private void loadResult(int next) {
        viewModel.search(keyword, next);
    }


    @Override
    public void onHide() {
        SearchActivity activity = ((SearchActivity) getActivity());
        // The host must be a SearchActivity, otherwise the cast throws ClassCastException.
        activity.submitSearch(keyword);
    }

    @Override
    public void onDestroyView() {
        Analytics.endPageTimer("page_search_result");
        super.onDestroyView();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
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
