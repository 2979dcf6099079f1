package com.telvovex.appcenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.promo.sync.ImpressionReporter;

import com.google.gson.JsonObject;
import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.activities.StandIn;
import com.telvovex.appcenter.ui.activities.SearchActivity;
import com.telvovex.appcenter.ui.fragments.RecommendFragment;
import com.telvovex.appcenter.ui.fragments.ResultFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/** The search screen against the stand-in server, driven through its search bar. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private ActivityController<SearchActivity> controller;

    @Before
    public void start() throws Exception {
        // a new process has a new repository (and its history store), as each test has a new Application
        ImpressionReporter.instance = null;
    }

    @After
    public void stop() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private SearchActivity open(Intent intent) throws Exception {
        controller = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        StandIn.idle();
        return controller.get();
    }

    private static void search(SearchActivity activity, String keyword) {
        activity.searchView.searchInput.setText(keyword);
        activity.searchView.searchButton.performClick();
    }

    private static Fragment current(SearchActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Titles of the app rows the result list shows. */
    private static List<String> shownTitles(RecyclerView list) {
        StandIn.layOut(list, 1080, 20000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.app_name);
            if (name != null) titles.add(name.getText().toString());
        }
        return titles;
    }

    @Test
    public void submittingAKeywordShowsTheMatchingGamesAndSavesIt() throws Exception {
        SearchActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));

        search(activity, "dragon");
        StandIn.await(() -> current(activity) instanceof ResultFragment
                && ((ResultFragment) current(activity)).resultAdapter.adapter.mApps.size() > 0);

        ResultFragment result = (ResultFragment) current(activity);
        assertEquals(List.of("Dragon Saga"), shownTitles(result.resultList));
        StandIn.await(() -> activity.getSearchViewModel().getSearchHistory().getValue() != null
                && !activity.getSearchViewModel().getSearchHistory().getValue().isEmpty());
        assertEquals("dragon", activity.getSearchViewModel().getSearchHistory().getValue().get(0));
    }

    private ResultFragment awaitResults(SearchActivity activity) throws InterruptedException {
        StandIn.await(() -> current(activity) instanceof ResultFragment
                && ((ResultFragment) current(activity)).resultAdapter.adapter.mApps.size() > 0);
        return (ResultFragment) current(activity);
    }

    @Test
    public void theRecommendPageStopsObservingOnceItsViewIsGone() throws Exception {
        SearchActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        assertTrue(activity.getSearchViewModel().getSearchHistory().hasObservers());

        search(activity, "blade");
        awaitResults(activity);

        // its view went with the navigation, so a return adds one set of observers, not another
        assertFalse(activity.getSearchViewModel().getSearchHistory().hasObservers());
    }

    @Test
    public void anUnknownKeywordShowsTheNoResultState() throws Exception {
        SearchActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));

        search(activity, "zzqx");
        StandIn.await(() -> current(activity) instanceof RecommendFragment
                && ((RecommendFragment) current(activity)).displayState == RecommendFragment.DisplayState.SEARCH_NONE);

        RecommendFragment recommend = (RecommendFragment) current(activity);
        assertEquals(RecommendFragment.DisplayState.SEARCH_NONE, recommend.displayState);
        assertEquals(View.VISIBLE, recommend.hintText.getVisibility());
        assertEquals(View.VISIBLE, recommend.moreLayout.getVisibility());
        assertEquals("zzqx", recommend.keyword);
    }

    @Test
    public void anEmptyKeywordDoesNotSearch() throws Exception {
        SearchActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));

        search(activity, "   ");
        StandIn.idle();

        assertTrue(current(activity) instanceof RecommendFragment);
        assertTrue(activity.getSearchViewModel().getSearchHistory().getValue() == null
                || !activity.getSearchViewModel().getSearchHistory().getValue().contains("   "));
    }

    @Test
    public void theDeepLinkOpensTheResultsForItsKeyword() throws Exception {
        SearchActivity activity = open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("noxappcenter://appcenter/searchresults?keywords=saga")));

        ResultFragment result = awaitResults(activity);

        assertEquals("saga", result.keyword);
        assertEquals(List.of("Dragon Saga"), shownTitles(result.resultList));
    }

    @Test
    public void tappingAHistoryEntrySearchesItAgain() throws Exception {
        SearchActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        search(activity, "blade");
        awaitResults(activity);
        // clearing the bar returns to the recommend page, whose history strip now lists the keyword
        activity.searchView.searchInput.setText("");
        StandIn.await(() -> current(activity) instanceof RecommendFragment
                && ((RecommendFragment) current(activity)).listHelper.adapter.getItemCount() > 0);
        RecyclerView history = ((RecommendFragment) current(activity)).listHelper.list;
        StandIn.layOut(history, 1080, 200);
        assertEquals("blade", ((TextView) history.getChildAt(0)).getText().toString());

        history.getChildAt(0).performClick();
        ResultFragment result = awaitResults(activity);

        assertEquals("blade", result.keyword);
        assertEquals(List.of("Blade Storm"), shownTitles(result.resultList));
    }

    @Test
    public void scrollingTheResultsLoadsTheNextPage() throws Exception {
        // 25 games match "runner": a first page of 20 and a second of 5, in a category of their own (no related games)
        for (int id = 100; id < 125; id++) {
            JsonObject copy = standIn.addCopyOfFirst("games", id);
            copy.addProperty("title", "Runner " + id);
            copy.addProperty("packageName", "com.example.game.runner" + id);
            copy.addProperty("categoryId", 99);
        }
        SearchActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        search(activity, "runner");
        ResultFragment result = awaitResults(activity);
        assertEquals(20, result.resultAdapter.adapter.mApps.size());

        result.resultList.smoothScrollToPosition(result.resultAdapter.adapter.getItemCount() - 1);
        StandIn.await(() -> result.resultAdapter.adapter.mApps.size() > 20);

        assertEquals(25, result.resultAdapter.adapter.mApps.size());
        assertEquals("Runner 124", result.resultAdapter.adapter.mApps.get(24).getTitle());
        assertEquals(25, shownTitles(result.resultList).size());
    }
}
