/*
 * Drives one horizontal app carousel. The constructor binds the views, takes the title and row
 * count from CardType, and wires a grid layout, AppSpacing, an AppListAdapter and an
 * AppScrollListener to the list. setApps or setAppsFromJson fill the adapter and call
 * updateArrows, which shows the prev and next buttons from the visible positions. Taps and
 * impressions come back through the ItemListener methods, which open the app and send analytics
 * tagged with a page and pos name taken from the card type.
 */
package app.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppConstants;
import app.install.AppHelper;
import app.install.HttpClient;
import app.install.ScreenInfo;
import app.listener.FinishCallback;
import app.listener.ItemListener;
import app.promo.sync.ReportManager;
import app.ui.adapter.AppListAdapter;

import base.util.Analytics;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.App;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppCarouselCard implements View.OnClickListener, ItemListener {
    public final Fragment fragment;
    public View root;
    public CardType type;
    public ArrayList<App> apps;
    public RecyclerView list;
    public AppListAdapter adapter;
    public GridLayoutManager layoutManager;
    /**
     * Distance in pixels for one arrow tap: as many whole item widths as fit on the screen after
     * the 12dp start inset. It is set once in the constructor.
     */
    public double itemWidth = 0;
    public LinearLayout prevButton;
    public LinearLayout nextButton;
    public View container;
    /**
     * Rows of the horizontal grid: 2 for TOP_CHARTS, otherwise 1. updateArrows also uses it as the
     * number of positions in the first column.
     */
    public int spanCount = 1;
    public TextView title;

    public enum CardType {
        TOP_CHARTS,
        APPLICATION,
        PREGISTER,
        SEARCH_RANKING,
        RECOMMEND,
        SEARCH_RELATED
    }

    public AppCarouselCard(Fragment context, View view, CardType cardType) {
        fragment = context;
        root = view;
        type = cardType;
        apps = new ArrayList<>();

        int screenWidth = ScreenInfo.getScreenSize(root.getContext())[0];
        int defaultStart = AutoSizeUtils.dp2px(root.getContext(), 12);
        int itemWidthInt = (int) root.getContext().getResources().getDimension(R.dimen.carousel_item_width);

        // The division is between ints, so the remainder is gone before Math.floor runs. For
        // example, a 1080px screen, a 36px start and 300px items give 1044 / 300 = 3, so itemWidth
        // is 900.
        itemWidth = itemWidthInt * Math.floor((screenWidth - defaultStart) / itemWidthInt);

        container = root.findViewById(R.id.carousel_container);
        // If the layout has no carousel_container view, the root itself gets the minimum height
        // and the background change.
        if (container == null) container = root;
        list = root.findViewById(R.id.carousel_list);
        title = root.findViewById(R.id.carousel_title);
        if (type == CardType.TOP_CHARTS) {
            spanCount = 2;
            int minH = (int) root.getContext().getResources().getDimension(R.dimen.carousel_two_rows_min_height);
            container.setMinimumHeight(minH);
            title.setText(R.string.carousel_title_top_charts);
        } else if (type == CardType.APPLICATION) {
            title.setText(R.string.carousel_title_application);
        } else if (type == CardType.PREGISTER) {
            title.setText(R.string.carousel_title_pregister);
        } else if (type == CardType.SEARCH_RANKING) {
            title.setText(R.string.carousel_title_search_ranking);
        } else if (type == CardType.RECOMMEND) {
            title.setText(R.string.carousel_title_recommend);
        } else if (type == CardType.SEARCH_RELATED) {
            title.setText(R.string.carousel_title_search_related);
            // This cast assumes the root is an item view inside a RecyclerView. It fails if the
            // root has any other kind of parent.
            RecyclerView.LayoutParams mlp = (RecyclerView.LayoutParams) root.getLayoutParams();
            mlp.setMargins(0, 0, 0, 0);
        }

        // In a horizontal grid with spanCount 2, items fill each column first, so positions 0 and
        // 1 share the first column.
        layoutManager = new GridLayoutManager(root.getContext(), spanCount, RecyclerView.HORIZONTAL, false);
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new AppSpacing(this));

        adapter = new AppListAdapter();
        list.setAdapter(adapter);
        adapter.fragment = fragment;
        adapter.listener = this;
        list.addOnScrollListener(new AppScrollListener(this));

        // Both arrows get the same top margin, and it is taller on two-row cards. The cast below
        // requires the buttons to sit in a RelativeLayout.
        int arrowOffset = (int) root.getContext().getResources().getDimension(R.dimen.carousel_arrow_offset);
        if (spanCount == 2)
            arrowOffset = (int) root.getContext().getResources().getDimension(R.dimen.carousel_arrow_offset_two_rows);

        prevButton = root.findViewById(R.id.carousel_prev);
        nextButton = root.findViewById(R.id.carousel_next);
        RelativeLayout.LayoutParams mlpLeft = (RelativeLayout.LayoutParams) prevButton.getLayoutParams();
        RelativeLayout.LayoutParams mlpRight = (RelativeLayout.LayoutParams) nextButton.getLayoutParams();
        mlpLeft.setMargins(0, arrowOffset, 0, 0);
        mlpRight.setMargins(0, arrowOffset, 0, 0);
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        // The arrows stay hidden until data arrives and updateArrows decides.
        prevButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
    }

    /**
     * Sets the adapter's impression flag. When the flag is turned on, it replays onItemImpression
     * for each position in adapter.pendingPositions and skips any position at or past the current
     * list size.
     */
    public void setImpressionsEnabled(boolean mode) {
        adapter.impressionsEnabled = mode;
        if (mode) {
            for (int i: adapter.pendingPositions) {
                if (i < adapter.apps.size()) {
                    App app = adapter.apps.get(i);
                    if (adapter.listener != null) adapter.listener.onItemImpression(app, i);
                }
            }
        }
    }

    @Override
    public void onItemClick(Object data, int position) {
        // The app opens only after AppHelper.checkRomUpdate calls onFinish. The click tracking
        // below runs right away.
        App app = (App) data;
        AppHelper.checkRomUpdate(fragment.getActivity(), app.getPackageName(), new FinishCallback() {
            @Override
            public void onFinish() {
                AppHelper.openApp(fragment.getActivity(), app);
            }
        });

        JSONObject args = buildTrackParams(positionTag(position));
        Analytics.trackEvent("nox_click", args);

        // The report has the form page_X;pos_Y;position_N, using the same page and pos pairs as
        // buildTrackParams. For example, a PREGISTER tap at position 4 gives
        // page_pregister;pos_application;position_4.
        ReportManager.getInstance().reportOfferAction(AppConstants.offerActionClick, app.getTitle(), app.getPackageName(), "page_"+
                (type == CardType.APPLICATION ? "popular" : (
                        type == CardType.PREGISTER ? "pregister" :
                                ((type == CardType.SEARCH_RANKING || type == CardType.RECOMMEND) ? "recommend" : (type == CardType.SEARCH_RELATED ? "search_result" : "popular")
                )))+";"+"pos_"+
                (type == CardType.APPLICATION || type == CardType.PREGISTER ? "application" :
                        (type == CardType.SEARCH_RANKING ? "rank" :
                                (type == CardType.RECOMMEND ? "recommend" : (type == CardType.SEARCH_RELATED ? "related" : "top_charts")))
        ) +";"+ positionTag(position));
    }

    /**
     * The card and the adapter hold the same list object that was passed in. A null or empty list
     * hides the whole card and leaves the old items in the adapter.
     */
    public void setApps(ArrayList<App> items) {
        if (items == null || items.size() == 0) {
            root.setVisibility(View.GONE);
        } else {
            root.setVisibility(View.VISIBLE);
            apps = items;
            adapter.apps = items;
            adapter.notifyDataSetChanged();
            root.setVisibility(View.VISIBLE);
            container.setBackground(null);
            list.setBackground(null);
            updateArrows();
        }
    }

    /**
     * Rebuilds each element as an App through a Gson toJson/fromJson round trip and puts the
     * results in a new list. A null or empty list hides the card.
     */
    public void setAppsFromJson(ArrayList items) {
        if (items == null || items.size() == 0) {
            root.setVisibility(View.GONE);
        } else {
            apps = new ArrayList<>();
            Gson gson = new Gson();
            for (int i = 0; i < items.size(); i++) {
                App item = gson.fromJson(gson.toJson(items.get(i)), App.class);
                apps.add(item);
            }
            adapter.apps = apps;
            adapter.notifyDataSetChanged();
            root.setVisibility(View.VISIBLE);
            container.setBackground(null);
            list.setBackground(null);
            updateArrows();
        }
    }

    public final void updateArrows() {
        int screenWidth = ScreenInfo.getScreenSize(root.getContext())[0];
        int defaultStart = AutoSizeUtils.dp2px(root.getContext(), 12);
        int itemWidthInt = (int) root.getContext().getResources().getDimension(R.dimen.carousel_item_width);
        int lastVisibleP = layoutManager.findLastVisibleItemPosition();
        // True when the items up to lastVisibleP+1 run past the screen by less than a quarter of
        // an item and no items follow. For example, with 300px items, a 36px start and a 1080px
        // screen, lastVisibleP 2 gives 4*300+36-1080 = 156, which is not under 75, so the result
        // is false.
        boolean lastIsFullVisible = (((lastVisibleP+2)*itemWidthInt + defaultStart - screenWidth
        ) < (double) itemWidthInt * 0.25 && (lastVisibleP+2) >= apps.size()) ? true : false;

        // The next arrow shows while items remain past the last visible position and the end of
        // the list is not already almost fully on screen.
        if (layoutManager.findLastVisibleItemPosition()+1 < apps.size() && !lastIsFullVisible) {
            nextButton.setVisibility(View.VISIBLE);
        } else {
            nextButton.setVisibility(View.GONE);
        }

        // The prev arrow shows once the whole first column has scrolled away: position 0 on one
        // row, positions 0 and 1 on two rows.
        if (layoutManager.findFirstVisibleItemPosition() > (spanCount-1)) {
            prevButton.setVisibility(View.VISIBLE);
        } else {
            prevButton.setVisibility(View.GONE);
        }
    }

    public static void refreshArrows(AppCarouselCard card) {
        card.updateArrows();
    }

    public final String positionTag(int position) {
        return "position_" + position;
    }

    /**
     * TOP_CHARTS and any type not listed fall to page_popular with pos_top_charts. Returns null if
     * a JSON put throws.
     */
    public final JSONObject buildTrackParams(String ele) {
        try {
            JSONObject params = new JSONObject();
            String pos;
            String page;
            if (type == CardType.APPLICATION) { pos= "pos_application";page="page_popular";}
            else if (type == CardType.PREGISTER) {pos= "pos_application";page="page_pregister";}
            else if (type == CardType.SEARCH_RANKING) {pos= "pos_rank";page="page_recommend";}
            else if (type == CardType.RECOMMEND) {pos= "pos_recommend";page="page_recommend";}
            else if (type == CardType.SEARCH_RELATED) {pos= "pos_related";page="page_search_result";}
            else {pos= "pos_top_charts";page="page_popular";}
            params.put("page", page);
            params.put("pos", pos);
            params.put("ele", ele);
            return params;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onItemImpression(Object data, int position) {
        // Requests the app's impression URL through HttpClient, then logs an impression with the
        // same page and pos as a click.
        App app = (App) data;
        String url = app.getImpressionUrl();
        HttpClient.getInstance().get(url);
        JSONObject args = buildTrackParams(positionTag(position));
        Analytics.trackEvent("nox_impression", args);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        String element;
        switch (view.getId()) {
            case R.id.carousel_prev:
                // A negative distance scrolls back toward position 0 by the same whole-item width.
                list.smoothScrollBy(-(int)itemWidth, 0);
                element = "ele_prev";
                Analytics.trackEvent("nox_click", buildTrackParams(element));
                break;
            case R.id.carousel_next:
                list.smoothScrollBy((int)itemWidth, 0);
                element = "ele_next";
                Analytics.trackEvent("nox_click", buildTrackParams(element));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
