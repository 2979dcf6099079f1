/*
 * Builds the suggestion screen shown during a search: a history list, a ranking section and a
 * recommendation section, plus a no-result message with a link that searches the store app. Two
 * display states switch these views: showHistory gives DEFAULT and showNoResult gives SEARCH_NONE.
 * Sticky SearchEvents from the EventBus pick the state, and they are received only between onStart
 * and onStop. onCreateView must run before anything else, because showHistory and both section
 * controllers use the views it finds. The host must be a SearchActivity. filterRecommend removes
 * recommended apps whose package name is also in the ranked list before passing the rest to the
 * recommend controller.
 */
package com.example.appcenter.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import core.app.center.ui.observers.SearchObserver;
import core.app.center.ui.observers.RankObserver;
import core.app.center.ui.observers.RecommendObserver;
import core.app.center.ui.controllers.AppSectionController;
import core.app.center.ui.controllers.HistoryController;
import core.app.center.events.SearchEvent;
import core.app.center.viewmodels.RecommendViewModel;

import com.telvovex.appcenter.R;
import com.example.appcenter.api.entities.App;
import com.example.appcenter.ui.activities.SearchActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

public class RecommendFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public TextView noResultText;
    public LinearLayout googleLayout;
    public View separator;
    public LinearLayout historyLayout;
    public View rankLayout;
    public View recommendLayout;
    public HistoryController historyHelper;
    public AppSectionController rankingController;
    public AppSectionController recommendController;
    /**
     * DEFAULT shows history; SEARCH_NONE shows the no-result text, the store link and the
     * separator.
     */
    public enum DisplayState {DEFAULT, SEARCH_NONE}

    public RecommendViewModel viewModel;
    /**
     * Set only by a type-1 SearchEvent and read by onClick to build the store query; it stays null
     * until such an event arrives.
     */
    public String searchKeyword;
    /**
     * filterRecommend reads both lists; while either is null it passes an empty list to the
     * recommend controller.
     */
    public ArrayList<App> rankApps;
    public ArrayList<App> recommendApps;

    public DisplayState displayState;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_recommend, container, false);

        historyLayout = rootView.findViewById(R.id.llHistory);
        rankLayout = rootView.findViewById(R.id.rlRank);
        recommendLayout = rootView.findViewById(R.id.rlRecommend);
        noResultText = rootView.findViewById(R.id.tvSearchNone);
        googleLayout = rootView.findViewById(R.id.llGoogle);
        separator = rootView.findViewById(R.id.vSep);

        // Runs before the controllers are created and touches only the views found above, but it
        // reads keywords from the activity, so the fragment must already be attached to a
        // SearchActivity.
        showHistory();

        historyHelper = new HistoryController(historyLayout);
        rankingController = new AppSectionController(this, rankLayout, AppSectionController.Type.SEARCH_RANKING);
        recommendController = new AppSectionController(this, recommendLayout, AppSectionController.Type.RECOMMEND);

        // Both sections start in the loading state before any app list has been received.
        rankingController.setLoading(true);
        recommendController.setLoading(true);

        googleLayout.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((SearchActivity)getActivity()).getSearchViewModel().getSearchResult().observe(getActivity(),
                new SearchObserver(this));

        // The view model is scoped to the activity, so any component in the same activity that
        // asks for RecommendViewModel gets the same instance.
        viewModel = ViewModelProviders.of(getActivity()).get(RecommendViewModel.class);
        viewModel.getRankApps().observe(getActivity(), new RankObserver(this));
        viewModel.getRecommendApps().observe(getActivity(), new RecommendObserver(this));
    }

    public final void showHistory() {
        displayState = DisplayState.DEFAULT;
        ArrayList<String> keywords = ((SearchActivity)getActivity()).getKeywords();
        // History is shown only when the activity holds at least one keyword; with none or null,
        // its visibility is left unchanged rather than hidden.
        if(keywords != null && keywords.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
        }
        noResultText.setVisibility(View.GONE);
        googleLayout.setVisibility(View.GONE);
        separator.setVisibility(View.GONE);
    }

    public final void showNoResult() {
        displayState = DisplayState.SEARCH_NONE;
        historyLayout.setVisibility(View.GONE);
        noResultText.setVisibility(View.VISIBLE);
        googleLayout.setVisibility(View.VISIBLE);
        separator.setVisibility(View.VISIBLE);
    }

    @Override   // search the keyword in the Google Play store
    public void onClick(View v) {
        if(v.getId() == R.id.llGoogle) {
            try {
                // The store is opened only when the check on searchKeyword returns false; any
                // exception from building or starting the intent, such as no app handling the
                // market scheme, is caught and printed, so the click does nothing.
                if (!b.t.v.a((CharSequence) searchKeyword)) {
                    Uri uri = Uri.parse("market://search?q=" + searchKeyword);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage("com.android.vending");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static entry point so code holding only a fragment reference can trigger filterRecommend.
     */
    public static void refreshRecommendOf(RecommendFragment fragment) {
        fragment.filterRecommend();
    }

    /**
     * Each recommended app is compared by package name with every ranked app. For example, ranked
     * [a, b] and recommended [b, c] give [c]. A recommended app listed twice and absent from the
     * ranking is kept twice.
     */
    public final void filterRecommend() {
        ArrayList<App> filtered = new ArrayList<>();
        if (rankApps != null && recommendApps != null){
            for (App recommend : recommendApps){
                boolean filter = false;
                for (App ranked : rankApps){
                    if (ranked.getPackageName().equals(recommend.getPackageName())){
                        filter = true;
                        break;
                    }
                }
                if (!filter){
                    filtered.add(recommend);
                }
            }
        }
        recommendController.setApps(filtered);
    }

    public static AppSectionController getRanking(RecommendFragment fragment) {
        return fragment.rankingController;
    }

    /**
     * Because the subscription is sticky, the last posted SearchEvent is delivered on the main
     * thread as soon as onStart registers. Type 1 stores the keyword and shows the no-result view,
     * and type 2 shows history. Any other type returns before removal, so that event stays sticky
     * and is delivered again at the next registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(SearchEvent event){
        switch (event.type){
            case 1:
                searchKeyword = event.keyword;
                displayState = DisplayState.SEARCH_NONE;
                showNoResult();
                break;
            case 2:
                displayState = DisplayState.DEFAULT;
                showHistory();
                break;
            default:
                return;
        }
        // the event is sticky, so it is consumed once handled
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits event handling to the visible
        // period; a sticky event posted meanwhile is picked up at the next start.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
