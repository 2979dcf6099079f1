/*
 * Shows one paged welfare list of subscriptions, activities or gifts, chosen by the tab type in
 * the arguments. initViews wires the list, a WelfareViewModel, a scroll listener that asks for
 * more pages and an exposure tracker that drains the impressions map. loadData2 requests the page
 * numbered pageNum, advances pageNum at once and observes the returned LiveData. Its observer
 * replaces the adapter's list for page 1, appends for later pages and sets the load state.
 * onResume restarts from page 1 when the shared reload flag is set.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppConstants;
import app.listener.ImpressionListener;
import app.ui.adapter.HomeListAdapter;
import app.viewmodel.WelfareViewModel;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.ActivityListViewBean;
import com.telvovex.appcenter.ui.entities.GiftOfferViewBean;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.entities.SubscribeListViewBean;
import com.telvovex.appcenter.ui.entities.SubscribeViewBean;

import base.util.Analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelfareListFragment extends BaseFragment implements ImpressionListener {
    public final static String TAG = WelfareListFragment.class.getSimpleName();

    /**
     * Items asked for per page. A response with at least this many items marks more pages as
     * available (load state 3).
     */
    public int pageSize = 20;
    /**
     * Next page to request. loadData2 increments it as it builds the request, so inside the
     * observers pageNum == 2 means the response is for page 1.
     */
    public int pageNum = 1;

    // recycler view
    public RecyclerView recyclerView;
    /**
     * Holds one list per tab type: subscribeList, activityList or giftList, filled by the matching
     * observer.
     */
    public HomeListAdapter adapter;
    public LinearLayoutManager layoutManager;

    // control
    public WelfareViewModel viewModel;
    /**
     * Written by WelfareScrollListener on every scroll callback. It is true only when the latest
     * scroll had dy > 0, and it gates loading the next page.
     */
    public boolean isScrollingDown;

    // view
    public ConstraintLayout emptyView;

    /**
     * Views reported through onImpression that have not yet been seen on screen.
     * ExposureTrackerListener sends and removes each one once it is visible. Registering the same
     * view again replaces its earlier bean.
     */
    public Map<View, ImpressionViewBean> impressions = new HashMap<>();

    /**
     * Stays null when no arguments were set. A switch on a null enum throws NullPointerException,
     * so loadData and loadData2 both need it set.
     */
    public TabHostFragment.TabType welfareType;

    public WelfareListFragment() {
    }

    /**
     * The tab's position is stored so that initViews can map it back through TabType.values().
     * This only picks the right type when position equals the constant's ordinal.
     */
    public static WelfareListFragment newInstance(TabHostFragment.TabType type) {
        WelfareListFragment fragment = new WelfareListFragment();
        Bundle args = new Bundle();
        args.putInt("welfare_type", type.position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welfare_list;
    }

    @Override
    public void initViews(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            int type = bundle.getInt("welfare_type");
            view.setTag(type);
            welfareType = TabHostFragment.TabType.values()[type];
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.home_list_recycler_view);
        emptyView = (ConstraintLayout) view.findViewById(R.id.recharge_empty_view);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(WelfareViewModel.class);
        // The first listener asks for further pages. The view-tree listener runs on scroll changes
        // anywhere in this view tree, not only in this list.
        recyclerView.addOnScrollListener(new WelfareScrollListener(this));
        recyclerView.getViewTreeObserver().addOnScrollChangedListener(new ExposureTrackerListener(this));
        // This fragment is passed as the ImpressionListener whose onImpression fills the
        // impressions map.
        adapter = new HomeListAdapter(getActivity(), welfareType, this);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onImpression(View view, ImpressionViewBean bean) {
        // Only records the view. The analytics event is sent later, when ExposureTrackerListener
        // finds the view visible.
        impressions.put(view, bean);
    }

    // load states: 1 = loading, 2 = no more data, 3 = more pages available
    public final void loadData2() {
        // Marks a request in progress before the type is checked. The observer later replaces this
        // with 2 or 3.
        adapter.setLoadState(1);
        LiveData liveData = null;
        Observer observer = null;
        switch (welfareType) {
            case SUBSCRIBE:
                // The current page is sent and the counter advanced before any response arrives,
                // so a second call asks for the next page even while this one is pending.
                liveData = viewModel.getSubscribeList(pageSize, pageNum++);
                observer =
                        new Observer() {
                            @Override
                            public void onChanged(Object data) {
                                SubscribeListViewBean subscribeListViewBean = (SubscribeListViewBean) data;
                                List<SubscribeViewBean> subscribeViewBeans = subscribeListViewBean.getSubscribeViewBeans();

                                if (subscribeViewBeans != null && subscribeViewBeans.size() > 0) {
                                    emptyView.setVisibility(View.GONE);
                                    // A page-1 response arriving while the adapter already holds
                                    // items, as after an onResume reload, clears the old list and
                                    // replaces it instead of appending.
                                    if (pageNum == 2 && adapter.getItemCount() > 0) {
                                        if (adapter.subscribeList == null) {
                                            adapter.subscribeList = new ArrayList<>();
                                        }
                                        adapter.subscribeList.clear();
                                        adapter.subscribeList.addAll(subscribeViewBeans);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        if (adapter.subscribeList == null) {
                                            adapter.subscribeList = new ArrayList<>();
                                        }
                                        // Later pages, and page 1 into an empty adapter, are
                                        // appended to the existing list.
                                        adapter.subscribeList.addAll(subscribeViewBeans);
                                        adapter.notifyDataSetChanged();
                                    }
                                    // A full page may have a successor. For example, 20 items with
                                    // a pageSize of 20 give state 3, which lets
                                    // WelfareScrollListener load more, while 13 items give state 2
                                    // and stop paging.
                                    adapter.setLoadState(subscribeViewBeans.size() >= pageSize ? 3 : 2);

                                    recyclerView.setBackground(null);
                                } else {
                                    // An empty or null page ends paging. Only on page 1 is the
                                    // empty view shown and any earlier list cleared, so an empty
                                    // later page keeps what is already displayed.
                                    adapter.setLoadState(2);
                                    if (pageNum == 2) {
                                        emptyView.setVisibility(View.VISIBLE);
                                        if (adapter.subscribeList != null) {
                                            adapter.subscribeList.clear();
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        };
                break;
            case ACTIVITY: {
                // Follows the same flow as the subscribe case, using the adapter's activityList.
                liveData = viewModel.getActivityList(pageSize, pageNum++);
                observer =
                        new Observer() {
                            @Override
                            public void onChanged(Object data) {
                                ActivityListViewBean activityListViewBean = (ActivityListViewBean) data;
                                List<ActivityListViewBean.ActivityListAppViewBean> activityListAppViewBeans
                                        = activityListViewBean.getActivityListAppViewBeans();
                                if (activityListAppViewBeans != null && activityListAppViewBeans.size() > 0) {
                                    emptyView.setVisibility(View.GONE);
                                    // Page 1 replaces a non-empty activity list, while any other
                                    // page appends to it.
                                    if (pageNum == 2 && adapter.getItemCount() > 0) {
                                        if (adapter.activityList == null) {
                                            adapter.activityList = new ArrayList<>();
                                        }
                                        adapter.activityList.clear();
                                        adapter.activityList.addAll(activityListAppViewBeans);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        if (adapter.activityList == null) {
                                            adapter.activityList = new ArrayList<>();
                                        }
                                        adapter.activityList.addAll(activityListAppViewBeans);
                                        adapter.notifyDataSetChanged();
                                    }
                                    // A full page gives state 3 and a short page gives state 2,
                                    // exactly as for subscriptions.
                                    adapter.setLoadState(activityListAppViewBeans.size() >= pageSize ? 3 : 2);

                                    recyclerView.setBackground(null);
                                } else {
                                    // An empty activity page ends paging. The empty view appears
                                    // only for page 1.
                                    adapter.setLoadState(2);
                                    if (pageNum == 2) {
                                        emptyView.setVisibility(View.VISIBLE);
                                        if (adapter.activityList != null) {
                                            adapter.activityList.clear();
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        };
                break;
            }
            case GIFT:
                // Follows the same flow again, using the adapter's giftList.
                liveData = viewModel.getGiftList(pageSize, pageNum++);
                observer =
                        new Observer() {
                            @Override
                            public void onChanged(Object data) {
                                GiftOfferViewBean giftOfferViewBean = (GiftOfferViewBean) data;
                                List<GiftOfferViewBean.GiftOfferAppViewBean> giftOfferAppViewBeans
                                        = giftOfferViewBean.getGiftOfferAppViewBeans();

                                if (giftOfferAppViewBeans != null && giftOfferAppViewBeans.size() > 0) {
                                    emptyView.setVisibility(View.GONE);
                                    // Page 1 replaces a non-empty gift list, while later pages
                                    // append.
                                    if (pageNum == 2 && adapter.getItemCount() > 0) {
                                        if (adapter.giftList == null) {
                                            adapter.giftList = new ArrayList<>();
                                        }
                                        adapter.giftList.clear();
                                        adapter.giftList.addAll(giftOfferAppViewBeans);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        if (adapter.giftList == null) {
                                            adapter.giftList = new ArrayList<>();
                                        }
                                        adapter.giftList.addAll(giftOfferAppViewBeans);
                                        adapter.notifyDataSetChanged();
                                    }
                                    // A full page gives state 3 and a short page gives state 2.
                                    adapter.setLoadState(giftOfferAppViewBeans.size() >= pageSize ? 3 : 2);

                                    recyclerView.setBackground(null);
                                } else {
                                    // An empty gift page ends paging. Only page 1 shows the empty
                                    // view and clears the list.
                                    adapter.setLoadState(2);
                                    if (pageNum == 2) {
                                        emptyView.setVisibility(View.VISIBLE);
                                        if (adapter.giftList != null) {
                                            adapter.giftList.clear();
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        };
                break;

            // Any other tab type returns without observing anything, so pageNum is left unchanged.
            default:
                return;
        }
        // With the fragment as lifecycle owner, LiveData delivers only while the fragment is
        // started and drops the observer when the fragment is destroyed.
        liveData.observe(this, observer);
    }

    @Override
    public void loadData() {
        // Maps the tab type to the page name sent as a page-view event. Other types send no event
        // but still go on to load.
        String page = null;
        switch (welfareType) {
            case SUBSCRIBE:
                page = "page_pregister";
                break;
            case ACTIVITY:
                page = "page_activity";
                break;
            case GIFT:
                page = "page_gift";
                break;
        }
        if (page != null) {
            Analytics.trackPageView(page);
        }

        loadData2();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is a shared static, so the first fragment resumed after it is set clears it,
        // and other lists do not reload from it.
        if (AppConstants.listsNeedReload) {
            AppConstants.listsNeedReload = false;

            // Resetting to 1 makes the response arrive with pageNum 2, so the observer replaces
            // the shown list rather than appending to it.
            pageNum = 1;
            loadData2();
        }
    }
}
