/*
 * Shows paged search results for a keyword passed in the fragment's arguments. onCreateView
 * creates the list controller and sets this fragment as its load listener. onActivityCreated then
 * reads the keyword, requests the first page and observes results through a view model scoped to
 * this fragment. The loading flag stops overlapping page requests; this class only ever sets it,
 * and pageNum is not changed here. A retry hands the whole search back to the activity.
 */
package com.example.appcenter.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import b.t.v;

import core.app.center.config.SearchConstants;
import core.app.center.listeners.OnLoadListener;
import core.app.center.ui.observers.ResultObserver;
import core.app.center.ui.controllers.ResultListController;
import core.app.center.viewmodels.ResultViewModel;

import com.telvovex.appcenter.R;
import com.example.appcenter.ui.activities.SearchActivity;

public class ResultFragment extends Fragment implements OnLoadListener {

    public String keyword;
    public boolean loading;
    public int pageNum = SearchConstants.FIRST_PAGE_NUM;
    public View rootView;
    public RecyclerView resultList;
    public ResultListController resultAdapter;
    public ResultViewModel viewModel;

    @Override
    public void onLoadMore() {
        // A request is skipped while one is still marked as pending.
        if (!loading) {
            loading = true;
            viewModel.loadResult(keyword, pageNum);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments must be set, carrying KEY_KEYWORD, before the fragment is shown; without an
        // arguments bundle this line throws.
        keyword = bundle.getString(SearchConstants.KEY_KEYWORD);

        // Scoped to this fragment, unlike the activity-scoped view model in RecommendFragment, so
        // each result fragment has its own results.
        viewModel = ViewModelProviders.of(this).get(ResultViewModel.class);
        // Set before the first request so an early onLoadMore cannot request the same page a
        // second time.
        loading = true;
        viewModel.loadResult(keyword, pageNum);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        viewModel.getResult().observe(getViewLifecycleOwner(), new ResultObserver(this));

        v.i("page_search_result");
        v.h("page_search_result");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_result, container, false);

        resultList = rootView.findViewById(R.id.rvResult);

        resultAdapter = new ResultListController(this, resultList);
        resultAdapter.onLoadListener = this;

        return rootView;
    }

    @Override
    public void onRetry() {
        ((SearchActivity)getActivity()).submitSearch(keyword);
    }

    @Override
    public void onDestroyView() {
        // Called with the same page string as at creation, before the view is torn down.
        v.g("page_search_result");
        super.onDestroyView();
    }
}
