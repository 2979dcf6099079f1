/*
 * Hosts the search screen: a SearchView above a navigation host whose destinations include the
 * search results. An intent whose URI starts with the search-results deep link fills the search
 * box with its keywords parameter and sets fromDeepLink; this is checked on create and on each new
 * intent. While started, the activity is registered on EventBus and copies the label of an index 3
 * event into the search box. The history list and view model are exposed through getters for other
 * components.
 */
package com.telvovex.appcenter.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.lifecycle.ViewModelProviders;

import base.util.Analytics;
import app.data.IndexedLabel;
import app.ui.listener.SearchBackClickListener;
import app.ui.listener.OpenDownloadManagerClickListener;
import app.ui.listener.SearchViewCallback;
import app.install.AppHelper;
import app.viewmodel.SearchHistoryViewModel;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.views.SearchView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends CommonActivity {
    /**
     * One slide-left animation set for enter, exit, pop enter and pop exit, shared as a static
     * constant.
     */
    public static final NavOptions NAV_ANIM_OPTIONS = new NavOptions.Builder()
            .setEnterAnim(R.anim.anim_slide_left_in)
            .setExitAnim(R.anim.anim_slide_left_out)
            .setPopEnterAnim(R.anim.anim_slide_left_in)
            .setPopExitAnim(R.anim.anim_slide_left_out)
            .build();
    public SearchView searchView;
    public NavController navController;
    public ImageView backIcon;
    public SearchHistoryViewModel searchViewModel;
    public ImageButton downloadManagerButton;
    /**
     * True while the current intent is a search-results deep link; any other URI resets it, and an
     * intent without data leaves it unchanged.
     */
    public boolean fromDeepLink = false;
    /**
     * Starts empty; setHistoryList replaces the reference, and getHistoryList returns that same
     * list object.
     */
    public ArrayList<String> historyList = new ArrayList<>();

    public void setHistoryList(ArrayList<String> historyList) {
        this.historyList = historyList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // findNavController needs the layout set first, so it follows setContentView.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        searchView = (SearchView) findViewById(R.id.searchView);
        backIcon = (ImageView) findViewById(R.id.back_button);
        downloadManagerButton = (ImageButton) findViewById(R.id.clear_button);
        AppHelper.setStatusBarDark(this, true);
        searchView.setOnSearchListener(new SearchViewCallback(this));
        backIcon.setOnClickListener(new SearchBackClickListener(this));
        downloadManagerButton.setOnClickListener(new OpenDownloadManagerClickListener(this));
        searchViewModel = ViewModelProviders.of(this).get(SearchHistoryViewModel.class);
        // Runs last, after searchView is bound, because a deep link writes its keywords into it.
        handleSearchIntent();
    }

    public void submitSearch(String query) {
        // Posts index 1 with the query, sticky, for the recommend page that is shown again below;
        // this activity itself only reacts to index 3.
        EventBus.getDefault().postSticky(new IndexedLabel(1, query));
        // Leaves the results fragment, back to the recommend page.
        navController.popBackStack(R.id.searchResult, true);
    }

    @Override
    public void onBackPressed() {
        // Routes back through the back icon's click listener, so the system back key and the icon
        // behave the same.
        backIcon.performClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IndexedLabel indexedLabel) {
        // Delivered on the main thread; the label of an index 3 event replaces the text in the
        // search box.
        switch (indexedLabel.index) {
            case 3:
                searchView.setQuery(indexedLabel.label);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes before handleSearchIntent so that getIntent returns the new URI.
        setIntent(intent);
        handleSearchIntent();
    }

    public SearchHistoryViewModel getSearchViewModel() {
        return searchViewModel;
    }

    public ArrayList<String> getHistoryList() {
        return historyList;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events posted while stopped are
        // missed unless they are sticky; the page timer is paired the same way.
        EventBus.getDefault().register(this);
        Analytics.trackPageView("page_recommend");
        Analytics.startPageTimer("page_recommend");
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        Analytics.endPageTimer("page_recommend");
    }

    public final void handleSearchIntent() {
        Uri intent_uri = this.getIntent().getData();
        if (intent_uri != null) {
            String uri_url = intent_uri.toString();
            String key_words = intent_uri.getQueryParameter("keywords");
            // The keywords are the decoded value of the "keywords" query parameter. For
            // "...?keywords=abc&x=1" this gives "abc". Without that key, the query is empty.
            key_words = key_words != null ? key_words : "";
            String uri = "uri url:" + uri_url;
            uri = "toAppCenterSearch uri keywords:" + key_words;
            // Only URIs with this prefix fill the box; for any other URI fromDeepLink is set to
            // false and the box is left as it is.
            if (uri_url.startsWith("noxappcenter://appcenter/searchresults")) {
                fromDeepLink = true;
                searchView.setQuery(key_words);
            } else {
                fromDeepLink = false;
            }
        }
    }
}
