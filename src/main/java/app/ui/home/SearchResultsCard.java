/*
 * Runs the vertical list of search results. The constructor sets up the layout manager,
 * SearchSpacing, a SearchResultAppAdapter and a SearchScrollListener. showSearchResults replaces
 * the result lists for a page and appendSearchResults adds later pages. Both set
 * adapter.loadingDone on the last page, which stops the scroll listener from calling
 * loadMoreListener.onShow. Taps and impressions come back through the ItemListener methods, which
 * send tracking and then open the app in a way chosen by offer type and game type.
 */
package app.ui.home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppConstants;
import app.install.AppHelper;
import app.install.HttpClient;
import app.listener.FinishCallback;
import app.listener.ItemListener;
import app.listener.VisibilityListener;
import app.promo.sync.ReportManager;
import app.ui.adapter.SearchResultAppAdapter;

import base.util.Analytics;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.App;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SearchResultsCard implements ItemListener {
    public final Fragment fragment;
    public View root;
    public RecyclerView list;
    public SearchResultAppAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Set from outside and may be null. It is shown when the list settles at its bottom and hidden
     * on an empty first page.
     */
    public VisibilityListener loadMoreListener;

    public SearchResultsCard(Fragment context, View view) {
        fragment = context;
        root = view;

        list = root.findViewById(R.id.result_list);
        layoutManager = new LinearLayoutManager(root.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new SearchSpacing(this));

        adapter = new SearchResultAppAdapter();
        list.setFocusable(false);
        list.setAdapter(adapter);
        // Reads resources from the fragment, so the card must be built while the fragment is
        // attached. The adapter gets both the fragment and the locale's country code.
        adapter.mCountryCode = (adapter.mFragment = fragment).getResources().getConfiguration().locale.getCountry();
        adapter.listener = this;
        list.addOnScrollListener(new SearchScrollListener(this));
    }

    public void showSearchResults(int pageNum, int totalPages, ArrayList dataNative, ArrayList dataGame) {
        // An empty first page hides the load-more footer and keeps the old
        // results.
        if ((pageNum == AppConstants.firstPage) && (dataNative == null || dataNative.size() == 0)) {
            if (loadMoreListener != null) {
                loadMoreListener.onHide();
            }
            return;
        }

        // Each raw element is rebuilt as an App through a Gson toJson/fromJson round trip. A null
        // input list becomes an empty one.
        ArrayList<App> apps = new ArrayList<>();
        Gson gson = new Gson();
        if (dataNative != null) {
            for (int i = 0; i < dataNative.size(); i++) {
                App item = gson.fromJson(gson.toJson(dataNative.get(i)), App.class);
                apps.add(item);
            }
        }
        ArrayList<App> searchApps = new ArrayList<>();
        if (dataGame != null) {
            for (int i = 0; i < dataGame.size(); i++) {
                App item = gson.fromJson(gson.toJson(dataGame.get(i)), App.class);
                searchApps.add(item);
            }
        }

        // Both lists are replaced rather than added to, so a later page passed here drops the
        // earlier rows.
        adapter.mApps = apps;
        adapter.mSearchAppList = searchApps;
        adapter.notifyDataSetChanged();
        // The last page (pageNum equal to totalPages) stops scrolling from asking for more.
        adapter.loadingDone = pageNum == totalPages;
    }

    /**
     * Adds one more page to the end. An empty page still sends a zero-length insert.
     */
    public void appendSearchResults(int pageNum, int totalPages, ArrayList dataNative) {
        ArrayList<App> apps = new ArrayList<>();
        Gson gson = new Gson();
        if (dataNative != null) {
            for (int i = 0; i < dataNative.size(); i++) {
                App item = gson.fromJson(gson.toJson(dataNative.get(i)), App.class);
                apps.add(item);
            }
        }

        // The insert starts at the old size. For example, 20 existing apps and 10 new ones notify
        // 10 rows starting at position 20. mApps must be a list that can grow, such as the one
        // showSearchResults sets.
        int size = adapter.mApps.size();
        adapter.mApps.addAll(apps);
        adapter.notifyItemRangeInserted(size, apps.size());
        if (pageNum == totalPages) {
            adapter.loadingDone = true;
            // On the last page, the row at the adapter's final position is bound again after
            // loadingDone is set.
            int lastPosition = adapter.getItemCount() - 1;
            adapter.notifyItemRangeChanged(lastPosition, 1);
        }
    }

    @Override
    public void onItemImpression(Object data, int position) {
        App app = (App) data;
        String url = app.getImpressionUrl();
        HttpClient.getInstance().get(url);
        // Items tagged levelOne are counted as ads. Any item with needLevelUp 1 also logs a
        // separate rom impression.
        if (app.getAppTag() != null && app.getAppTag().equals(AppConstants.levelOne)) {
            Analytics.trackImpression("page_search_result", "pos_result_ad", "position_"+position);
        } else {
            Analytics.trackImpression("page_search_result", "pos_result", "position_"+position);
        }
        if (app.getNeedLevelUp() == 1) {
            Analytics.trackImpression("page_search_result", "pos_result_rom", "position_"+position);
        }
    }

    @Override
    public void onItemClick(Object data, int position) {
        App app = (App) data;
        if (app.getAppTag() != null && app.getAppTag().equals(AppConstants.levelOne)) {
            Analytics.trackClick("page_search_result", "pos_result_ad", "position_"+position);
            ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, app.getTitle(), app.getPackageName(),
                    "page_search_result;pos_result_ad;position_"+position);
        } else {
            Analytics.trackClick("page_search_result", "pos_result", "position_"+position);
            ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, app.getTitle(), app.getPackageName(),
                    "page_search_result;pos_result;position_"+position);
        }

        // levelTwo offers open right after tracking and skip the game-type switch.
        if (app.getOfferType() != null && app.getOfferType().equals(AppConstants.levelTwo)) {
            AppHelper.openApp(fragment.getActivity(), app);
            return;
        }

        // Game type 1 opens the detail page by id. Types 2 and 3 open the app after the ROM update
        // check finishes. Other types get only the tracking above.
        switch (app.getGameType()) {
            case 1:
                Analytics.openGameDetail(fragment.getContext(), app.getId());
                break;

            case 2:
            case 3:
                AppHelper.checkRomUpdate(fragment.getActivity(), app.getPackageName(), new FinishCallback() {
                    @Override
                    public void onFinish() {
                        AppHelper.openApp(fragment.getActivity(), app);
                    }
                });
                break;

            default:
                break;
        }
    }
}
