/*
 * Builds a scrolling home page made of horizontal sections, each a RecyclerView with its own
 * adapter, layout manager and prev/next arrows, most with a "more" link, plus a row of four fixed
 * short-cut slots. initViews has to run before loadData, because loadData uses every view field
 * that initViews binds. loadData creates the ViewModel, works out each section's arrow scroll
 * distance from the screen width, wires the adapters and then registers one LiveData observer per
 * section. Each observer puts new data into its adapter, shows or hides the section and recomputes
 * which arrows are visible. Short-cut impressions flow into impressionMap through onImpression.
 * onResume re-registers the editor, banner and welfare observers when the shared reload flag in
 * AppConstants is set.
 */
package app.fragment;

import base.util.Analytics;
import androidx.lifecycle.Observer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelProviders;

import app.common.AppConstants;
import app.install.ScreenInfo;
import app.listener.ImpressionListener;
import app.listener.Marker;
import app.resource.ResourceRegistry;
import app.ui.adapter.EditorAdapter;
import app.ui.adapter.PopularApplicationAdapter;
import app.ui.adapter.PopularBannerAdapter;
import app.ui.adapter.PopularCategoryAdapter;
import app.ui.adapter.PopularCrossAdapter;
import app.ui.adapter.PopularHotAdapter;
import app.ui.adapter.PopularRechargeAdapter;
import app.ui.adapter.PopularTopChartAdapter;
import app.ui.adapter.PopularVideoAdapter;
import app.ui.adapter.WelfareAdapter;
import app.viewmodel.PopularViewModel;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.activities.CategoryListActivity;
import com.telvovex.appcenter.ui.activities.EditorListActivity;
import com.telvovex.appcenter.ui.activities.HomeActivity;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.entities.PopularApplicationViewBean;
import com.telvovex.appcenter.ui.entities.PopularBannerViewBean;
import com.telvovex.appcenter.ui.entities.PopularCategoryViewBean;
import com.telvovex.appcenter.ui.entities.PopularCrossViewBean;
import com.telvovex.appcenter.ui.entities.PopularEditorViewBean;
import com.telvovex.appcenter.ui.entities.PopularHotViewBean;
import com.telvovex.appcenter.ui.entities.PopularRechargeViewBean;
import com.telvovex.appcenter.ui.entities.PopularShortCutViewBean;
import com.telvovex.appcenter.ui.entities.PopularTopChartViewBean;
import com.telvovex.appcenter.ui.entities.PopularVideoViewBean;
import com.telvovex.appcenter.ui.entities.PopularViewBean;
import com.telvovex.appcenter.ui.entities.PopularWelfareViewBean;
import com.telvovex.appcenter.ui.views.NoxVideoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements its own Observer, click listener, video callback and impression listener, so the
 * adapters and views it creates are handed this same instance to report back to.
 */
public class PopularFragment extends BaseFragment implements
    Observer<PopularViewBean>, View.OnClickListener, PopularVideoAdapter.VideoCallback,
    ImpressionListener {

  /**
   * Pixel distance that one arrow press scrolls a section's list. Each compute...ScrollWidth
   * method sets its own field, and stays 0 until then. onClick truncates the value to int and
   * negates it for the prev arrow.
   */
  public double bannerDx = 0;
  public double topChartDx = 0;
  public double welfareDx = 0;
  public double categoryDx = 0;
  public double rechargeDx = 0;
  public double crossDx = 0;
  public double applicationDx = 0;
  public double videoDx = 0;
  public double hotDx = 0;
  public double editorDx = 0;

  /**
   * Holds the latest impression marker for each view, filled by onImpression. View uses identity
   * equality, so a second report for the same view replaces the first marker.
   */
  public Map<View, ImpressionViewBean> impressionMap = new HashMap<>();
  /**
   * Set to this fragment in initViews. The showShortCut methods report through it, and they skip
   * the report while it is still null.
   */
  public ImpressionListener impressionListener;

  /**
   * Maps each registered RecyclerView to its adapter as a Marker. It stays empty until loadData
   * fills it, and while it is empty onResume skips its whole reload step.
   */
  public Map<View, Marker> adapterMap = new HashMap<>();

  /**
   * Indices 0 to 3 of short-cut slots whose impression has already been reported. contains and add
   * box the int, so each slot is reported at most once for the life of this fragment instance.
   */
  public List<Integer> shortCutShown = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.fragment_popular;
  }

  @Override
  public void initViews(View root) {
    // Logs the page view and opens the page timer. onDestroyView closes that timer with the same
    // "page_popular" key.
    Analytics.trackPageView("page_popular");
    Analytics.startPageTimer("page_popular");
    // Outer vertical scroll view. loadData attaches the page scroll listener to its tree observer,
    // and onResume reads its hit rect.
    scrollView = (NestedScrollView) root.findViewById(R.id.fragment_popular_scroll_view);
    //banner
    bannerRecyclerView = (RecyclerView) root.findViewById(R.id.fragment_popular_banner_recycler_view);
    // The container wraps the banner list and its arrows, so the banner observer can hide the
    // whole section with one visibility change.
    bannerContainer = (ConstraintLayout) root.findViewById(R.id.fragment_popular_banner_container);
    bannerPrev = (LinearLayout) root.findViewById(R.id.fragment_popular_banner_prev_button);
    bannerNext = (LinearLayout) root.findViewById(R.id.fragment_popular_banner_next_button);
    //short cut
    shortCutContainer = (ConstraintLayout) root.findViewById(R.id.fragment_popular_short_cut_container);
    // Four fixed short-cut slots, each built from a title, frame, icon and badge. The showShortCut
    // methods toggle all four views of a slot together, and the frame is the view that takes the
    // click.
    shortCut0Title = (TextView) root.findViewById(R.id.fragment_popular_short_cut_0_title);
    shortCut1Title = (TextView) root.findViewById(R.id.fragment_popular_short_cut_1_title);
    shortCut2Title = (TextView) root.findViewById(R.id.fragment_popular_short_cut_2_title);
    shortCut3Title = (TextView) root.findViewById(R.id.fragment_popular_short_cut_3_title);

    shortCut0Frame = (ImageView) root.findViewById(R.id.fragment_popular_short_cut_0_frame);
    shortCut1Frame = (ImageView) root.findViewById(R.id.fragment_popular_short_cut_1_frame);
    shortCut2Frame = (ImageView) root.findViewById(R.id.fragment_popular_short_cut_2_frame);
    shortCut3Frame = (ImageView) root.findViewById(R.id.fragment_popular_short_cut_3_frame);

    shortCut0Icon = (ImageView) root.findViewById(R.id.fragment_popular_short_cut_0_icon);
    shortCut1Icon = (ImageView) root.findViewById(R.id.fragment_popular_short_cut_1_icon);
    shortCut2Icon = (ImageView) root.findViewById(R.id.fragment_popular_short_cut_2_icon);
    shortCut3Icon = (ImageView) root.findViewById(R.id.fragment_popular_short_cut_3_icon);

    shortCut0Badge = (ImageView) root.findViewById(R.id.fragment_popular_short_cut_0_badge);
    shortCut1Badge = (ImageView) root.findViewById(R.id.fragment_popular_short_cut_1_badge);
    shortCut2Badge = (ImageView) root.findViewById(R.id.fragment_popular_short_cut_2_badge);
    shortCut3Badge = (ImageView) root.findViewById(R.id.fragment_popular_short_cut_3_badge);

    // Must be set before the short-cut observer first fires, because showShortCut0 to 3 report
    // only while this is non-null. Pointing it at this fragment routes those reports into
    // onImpression and so into impressionMap.
    impressionListener = this;
    //top chart
    topChartContainer = (ConstraintLayout) root.findViewById(R.id.top_charts_container);
    topChartTitle = (TextView) root.findViewById(R.id.top_charts_title);
    topChartRecyclerView = (RecyclerView) root.findViewById(R.id.top_charts_recycler_view);
    topChartPrev = (LinearLayout) root.findViewById(R.id.top_charts_prev_button);
    topChartNext = (LinearLayout) root.findViewById(R.id.top_charts_next_button);
    //welfare
    welfareContainer = (ConstraintLayout) root.findViewById(R.id.welfare_container);
    // The welfare header is bound but gets no click listener; only welfareMore below reacts to
    // taps.
    welfareHeader = (LinearLayout) root.findViewById(R.id.welfare_header);
    welfareTitle = (TextView) root.findViewById(R.id.welfare_title);
    welfareMore = (TextView) root.findViewById(R.id.welfare_more);
    welfareRecyclerView = (RecyclerView) root.findViewById(R.id.welfare_recycler_view);
    welfarePrev = (LinearLayout) root.findViewById(R.id.welfare_prev_button);
    welfareNext = (LinearLayout) root.findViewById(R.id.welfare_next_button);
    //category
    categoryContainer = (ConstraintLayout) root.findViewById(R.id.categories_container);
    categoryHeader = (LinearLayout) root.findViewById(R.id.categories_header);
    categoryTitle = (TextView) root.findViewById(R.id.categories_title);
    categoryMore = (TextView) root.findViewById(R.id.categories_more);
    categoryRecyclerView = (RecyclerView) root.findViewById(R.id.categories_recycler_view);
    categoryPrev = (LinearLayout) root.findViewById(R.id.categories_prev_button);
    categoryNext = (LinearLayout) root.findViewById(R.id.categories_next_button);
    //recharge
    rechargeContainer = (ConstraintLayout) root.findViewById(R.id.recharge_container);
    rechargeHeader = (LinearLayout) root.findViewById(R.id.recharge_header);
    rechargeTitle = (TextView) root.findViewById(R.id.recharge_title);
    rechargeMore = (TextView) root.findViewById(R.id.recharge_more);
    rechargeRecyclerView = (RecyclerView) root.findViewById(R.id.recharge_recycler_view);
    rechargePrev = (LinearLayout) root.findViewById(R.id.recharge_prev_button);
    rechargeNext = (LinearLayout) root.findViewById(R.id.recharge_next_button);
    //editor
    editorContainer = (ConstraintLayout) root.findViewById(R.id.editors_container);
    editorHeader = (LinearLayout) root.findViewById(R.id.editors_header);
    editorTitle = (TextView) root.findViewById(R.id.editors_title);
    editorRecyclerView = (RecyclerView) root.findViewById(R.id.editors_recycler_view);
    editorMore = (TextView) root.findViewById(R.id.editors_more);
    editorPrev = (LinearLayout) root.findViewById(R.id.editors_prev_button);
    editorNext = (LinearLayout) root.findViewById(R.id.editors_next_button);
    //hot
    hotContainer = (ConstraintLayout) root.findViewById(R.id.hot_container);
    hotHeader = (LinearLayout) root.findViewById(R.id.hot_header);
    hotTitle = (TextView) root.findViewById(R.id.hot_title);
    hotRecyclerView = (RecyclerView) root.findViewById(R.id.hot_recycler_view);
    hotMore = (TextView) root.findViewById(R.id.hot_more);
    hotPrev = (LinearLayout) root.findViewById(R.id.hot_prev_button);
    hotNext = (LinearLayout) root.findViewById(R.id.hot_next_button);
    //cross
    crossContainer = (ConstraintLayout) root.findViewById(R.id.cross_container);
    crossHeader = (LinearLayout) root.findViewById(R.id.cross_header);
    crossTitle = (TextView) root.findViewById(R.id.cross_title);
    crossMore = (TextView) root.findViewById(R.id.cross_more);
    crossRecyclerView = (RecyclerView) root.findViewById(R.id.cross_recycler_view);
    crossPrev = (LinearLayout) root.findViewById(R.id.cross_prev_button);
    crossNext = (LinearLayout) root.findViewById(R.id.cross_next_button);
    //application
    applicationContainer = (ConstraintLayout) root.findViewById(R.id.application_container);
    applicationHeader = (LinearLayout) root.findViewById(R.id.application_header);
    applicationTitle = (TextView) root.findViewById(R.id.application_title);
    applicationRecyclerView = (RecyclerView) root.findViewById(R.id.application_recycler_view);
    applicationMore = (TextView) root.findViewById(R.id.application_more);
    applicationPrev = (LinearLayout) root.findViewById(R.id.application_prev_button);
    applicationNext = (LinearLayout) root.findViewById(R.id.application_next_button);
    //video
    videoContainer = (ConstraintLayout) root.findViewById(R.id.video_container);
    videoTitle = (TextView) root.findViewById(R.id.video_title);
    videoRecyclerView = (RecyclerView) root.findViewById(R.id.video_recycler_view);
    videoPrev = (LinearLayout) root.findViewById(R.id.video_prev_button);
    videoNext = (LinearLayout) root.findViewById(R.id.video_next_button);

    // Every arrow shares the single onClick handler, which tells them apart by view id and scrolls
    // the matching list; an arrow left out here would never react.
    bannerPrev.setOnClickListener(this);
    bannerNext.setOnClickListener(this);
    topChartPrev.setOnClickListener(this);
    topChartNext.setOnClickListener(this);
    welfarePrev.setOnClickListener(this);
    welfareNext.setOnClickListener(this);
    categoryPrev.setOnClickListener(this);
    categoryNext.setOnClickListener(this);
    rechargePrev.setOnClickListener(this);
    rechargeNext.setOnClickListener(this);
    editorPrev.setOnClickListener(this);
    editorNext.setOnClickListener(this);
    hotPrev.setOnClickListener(this);
    hotNext.setOnClickListener(this);
    crossPrev.setOnClickListener(this);
    crossNext.setOnClickListener(this);
    applicationPrev.setOnClickListener(this);
    applicationNext.setOnClickListener(this);
    videoPrev.setOnClickListener(this);
    videoNext.setOnClickListener(this);

    // The "more" links also go to onClick. The banner, top chart and video sections have no such
    // link.
    welfareMore.setOnClickListener(this);
    categoryMore.setOnClickListener(this);
    rechargeMore.setOnClickListener(this);
    editorMore.setOnClickListener(this);
    hotMore.setOnClickListener(this);
    crossMore.setOnClickListener(this);
    applicationMore.setOnClickListener(this);
  }

  @Override
  public void loadData() {
    // The ViewModel is scoped to this fragment. observeAllSections returns at once while it is
    // null, so it has to be assigned before the observers are registered at the end of this
    // method.
    viewModel = ViewModelProviders.of(this).get(PopularViewModel.class);

    // banner
    computeBannerScrollWidth();
    // top chart
    computeTopChartScrollWidth();
    // welfare
    computeWelfareScrollWidth();
    // category
    computeCategoryScrollWidth();
    // recharge
    computeRechargeScrollWidth();
    // hot
    computeHotScrollWidth();
    //cross
    computeCrossScrollWidth();
    // application
    computeApplicationScrollWidth();
    // video
    computeVideoScrollWidth();

    // The scroll distances are computed above, before any list is shown, so every arrow already
    // has its distance by the time it can become visible. Scroll changes of the outer page are
    // forwarded to a HomeScrollListener that holds this fragment.
    scrollView.getViewTreeObserver().addOnScrollChangedListener(new HomeScrollListener(this));

    // banner
    bannerAdapter = new PopularBannerAdapter(getActivity(), this);
    // Each section is wired in the same order: a horizontal layout manager, the adapter, an entry
    // in adapterMap, a spacing decoration and a scroll listener that holds this fragment. Adapters
    // must exist before the observers run, because the observers write straight into adapter
    // fields.
    bannerLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    bannerRecyclerView.setLayoutManager(bannerLayoutManager);
    bannerRecyclerView.setAdapter(bannerAdapter);
    // Registering the banner list here makes it a candidate for the visibility check and reload in
    // onResume.
    adapterMap.put(bannerRecyclerView, bannerAdapter);
    bannerRecyclerView.addItemDecoration(new BannerSpacingDecoration(this));
    bannerRecyclerView.addOnScrollListener(new BannerArrowScrollListener(this));

    // top chart
    topChartRecyclerView.setFocusable(false);
    topChartAdapter = new PopularTopChartAdapter(getActivity(), this);
    // Two rows laid out horizontally, so positions 0 and 1 share the first column, 2 and 3 the
    // second, and so on. updateTopChartArrows relies on this pairing.
    topChartLayoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.HORIZONTAL, false);
    topChartRecyclerView.setLayoutManager(topChartLayoutManager);
    topChartRecyclerView.setAdapter(topChartAdapter);
    adapterMap.put(topChartRecyclerView, topChartAdapter);
    topChartRecyclerView.addItemDecoration(new TopChartSpacingDecoration(this));
    topChartRecyclerView.addOnScrollListener(new TopChartArrowScrollListener(this));

    //welfare
    welfareAdapter = new WelfareAdapter(getActivity(), this);
    welfareLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    welfareRecyclerView.setLayoutManager(welfareLayoutManager);
    welfareRecyclerView.setAdapter(welfareAdapter);
    adapterMap.put(welfareRecyclerView, welfareAdapter);
    welfareRecyclerView.addItemDecoration(new WelfareSpacingDecoration (this));
    welfareRecyclerView.addOnScrollListener(new WelfareArrowScrollListener(this));

    //category
    categoryAdapter = new PopularCategoryAdapter(getActivity(), this);
    // Unlike the other lists, the category list is not put into adapterMap. onResume has a reload
    // branch only for the editor, banner and welfare lists in any case.
    categoryLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    categoryRecyclerView.setLayoutManager(categoryLayoutManager);
    categoryRecyclerView.setAdapter(categoryAdapter);
    categoryRecyclerView.addItemDecoration(new CategorySpacingDecoration (this));
    categoryRecyclerView.addOnScrollListener(new CategoryArrowScrollListener(this));

    //recharge
    rechargeAdapter = new PopularRechargeAdapter(getActivity(), this);
    rechargeLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    rechargeRecyclerView.setLayoutManager(rechargeLayoutManager);
    rechargeRecyclerView.setAdapter(rechargeAdapter);
    adapterMap.put(rechargeRecyclerView, rechargeAdapter);
    rechargeRecyclerView.addItemDecoration(new RechargeSpacingDecoration (this));
    rechargeRecyclerView.addOnScrollListener(new RechargeArrowScrollListener(this));

    //editor
    editorAdapter = new EditorAdapter(getActivity(), this);
    editorLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    editorRecyclerView.setLayoutManager(editorLayoutManager);
    editorRecyclerView.setAdapter(editorAdapter);
    adapterMap.put(editorRecyclerView, editorAdapter);
    editorRecyclerView.addItemDecoration(new EditorSpacingDecoration (this));
    editorRecyclerView.addOnScrollListener(new EditorArrowScrollListener(this));


    //hot
    hotAdapter = new PopularHotAdapter(getActivity(), this);
    hotLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    hotRecyclerView.setLayoutManager(hotLayoutManager);
    hotRecyclerView.setAdapter(hotAdapter);
    adapterMap.put(hotRecyclerView, hotAdapter);
    hotRecyclerView.addItemDecoration(new HotSpacingDecoration(this));
    hotRecyclerView.addOnScrollListener(new HotArrowScrollListener(this));

    //cross
    crossAdapter = new PopularCrossAdapter(getActivity(), this);
    crossLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    crossRecyclerView.setLayoutManager(crossLayoutManager);
    crossRecyclerView.setAdapter(crossAdapter);
    adapterMap.put(crossRecyclerView, crossAdapter);
    crossRecyclerView.addItemDecoration(new CrossSpacingDecoration(this));
    crossRecyclerView.addOnScrollListener(new CrossArrowScrollListener(this));
    //application
    applicationAdapter = new PopularApplicationAdapter(getActivity(), this);
    applicationLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    applicationRecyclerView.setLayoutManager(applicationLayoutManager);
    applicationRecyclerView.setAdapter(applicationAdapter);
    adapterMap.put(applicationRecyclerView, applicationAdapter);
    applicationRecyclerView.addItemDecoration(new ApplicationSpacingDecoration(this));
    applicationRecyclerView.addOnScrollListener(new ApplicationArrowScrollListener(this));
    //video
    videoAdapter = new PopularVideoAdapter(getActivity(), this,this);
    videoLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    videoRecyclerView.setLayoutManager(videoLayoutManager);
    videoRecyclerView.setAdapter(videoAdapter);
    adapterMap.put(videoRecyclerView, videoAdapter);
    videoRecyclerView.addItemDecoration(new VideoSpacingDecoration (this));
    videoRecyclerView.addOnScrollListener(new VideoArrowScrollListener(this));
    // Observers are registered last, after every adapter and layout manager exists. LiveData can
    // hand over a current value as soon as the fragment is active, and each observer touches its
    // adapter and arrows right away.
    observeAllSections();
  }

  /**
   * Shows next while any item lies past the last visible position, and prev once the first visible
   * position is past 0. With 5 items and positions 0 to 1 visible, 1 + 1 < 5 shows next and 0 > 0
   * hides prev. On an empty list both positions are RecyclerView.NO_POSITION (-1), so 0 < 0 and -1
   * > 0 hide both arrows.
   */
  void updateBannerArrows() {
    if (bannerLayoutManager.findLastVisibleItemPosition() +1 < bannerAdapter.getItemCount()) {
      bannerNext.setVisibility(View.VISIBLE);
    } else {
      bannerNext.setVisibility(View.GONE);
    }

    if (bannerLayoutManager.findFirstVisibleItemPosition() > 0) {
      bannerPrev.setVisibility(View.VISIBLE);
    } else {
      bannerPrev.setVisibility(View.GONE);
    }
  }

  /**
   * Same rule applied to the welfare list. With 3 items all visible, 2 + 1 < 3 fails and next is
   * hidden; the welfare observer calls this after swapping in new data.
   */
  void updateWelfareArrows() {
    if (welfareLayoutManager.findLastVisibleItemPosition() +1 < welfareAdapter.getItemCount()) {
      welfareNext.setVisibility(View.VISIBLE);
    } else {
      welfareNext.setVisibility(View.GONE);
    }

    if (welfareLayoutManager.findFirstVisibleItemPosition() > 0) {
      welfarePrev.setVisibility(View.VISIBLE);
    } else {
      welfarePrev.setVisibility(View.GONE);
    }
  }


  /**
   * Called by the application observer. findFirstVisibleItemPosition counts a partly visible item,
   * so prev appears only once item 0 has left the screen entirely.
   */
  void updateApplicationArrows() {
    if (applicationLayoutManager.findLastVisibleItemPosition() +1 < applicationAdapter.getItemCount()) {
      applicationNext.setVisibility(View.VISIBLE);
    } else {
      applicationNext.setVisibility(View.GONE);
    }

    if (applicationLayoutManager.findFirstVisibleItemPosition() > 0) {
      applicationPrev.setVisibility(View.VISIBLE);
    } else {
      applicationPrev.setVisibility(View.GONE);
    }
  }


  /**
   * The prev test is > 1 rather than > 0 because the two-row grid puts positions 0 and 1 in the
   * first column. The first visible position reaches 2 only after that whole column has scrolled
   * away. Next still compares the last visible position with the item count, as in the other
   * sections.
   */
  void updateTopChartArrows() {
    if (topChartLayoutManager.findLastVisibleItemPosition() +1 < topChartAdapter.getItemCount()) {
      topChartNext.setVisibility(View.VISIBLE);
    } else {
      topChartNext.setVisibility(View.GONE);
    }

    if (topChartLayoutManager.findFirstVisibleItemPosition() > 1) {
      topChartPrev.setVisibility(View.VISIBLE);
    } else {
      topChartPrev.setVisibility(View.GONE);
    }
  }
  /**
   * Next hides exactly when the last visible position is itemCount - 1, for example position 7 of
   * 8 hot items.
   */
  void updateHotArrows() {
    if (hotLayoutManager.findLastVisibleItemPosition() +1 < hotAdapter.getItemCount()) {
      hotNext.setVisibility(View.VISIBLE);
    } else {
      hotNext.setVisibility(View.GONE);
    }

    if (hotLayoutManager.findFirstVisibleItemPosition() > 0) {
      hotPrev.setVisibility(View.VISIBLE);
    } else {
      hotPrev.setVisibility(View.GONE);
    }
  }

  /**
   * Cross-section arrows, recomputed by the cross observer after each non-empty delivery.
   */
  void updateCrossArrows() {
    if (crossLayoutManager.findLastVisibleItemPosition() +1 < crossAdapter.getItemCount()) {
      crossNext.setVisibility(View.VISIBLE);
    } else {
      crossNext.setVisibility(View.GONE);
    }

    if (crossLayoutManager.findFirstVisibleItemPosition() > 0) {
      crossPrev.setVisibility(View.VISIBLE);
    } else {
      crossPrev.setVisibility(View.GONE);
    }
  }
  /**
   * Category arrows use the same bounds. The category list is absent from adapterMap, so onResume
   * never refreshes this section.
   */
  void updateCategoryArrows() {
    if (categoryLayoutManager.findLastVisibleItemPosition() + 1 < categoryAdapter.getItemCount()) {
      categoryNext.setVisibility(View.VISIBLE);
    } else {
      categoryNext.setVisibility(View.GONE);
    }

    if (categoryLayoutManager.findFirstVisibleItemPosition() > 0) {
      categoryPrev.setVisibility(View.VISIBLE);
    } else {
      categoryPrev.setVisibility(View.GONE);
    }
  }

  /**
   * Recharge arrows, called from the recharge observer once the new list is in the adapter.
   */
  void updateRechargeArrows() {
    if (rechargeLayoutManager.findLastVisibleItemPosition() +1 < rechargeAdapter.getItemCount()) {
      rechargeNext.setVisibility(View.VISIBLE);
    } else {
      rechargeNext.setVisibility(View.GONE);
    }

    if (rechargeLayoutManager.findFirstVisibleItemPosition() > 0) {
      rechargePrev.setVisibility(View.VISIBLE);
    } else {
      rechargePrev.setVisibility(View.GONE);
    }
  }

  /**
   * Editor arrows. observeEditors calls this both from observeAllSections and when onResume
   * re-registers the editor observer.
   */
  void updateEditorArrows() {
    if (editorLayoutManager.findLastVisibleItemPosition() + 1 < editorAdapter.getItemCount()) {
      editorNext.setVisibility(View.VISIBLE);
    } else {
      editorNext.setVisibility(View.GONE);
    }

    if (editorLayoutManager.findFirstVisibleItemPosition() > 0) {
      editorPrev.setVisibility(View.VISIBLE);
    } else {

      editorPrev.setVisibility(View.GONE);
    }
  }
  /**
   * Video arrows, recomputed by the video observer after each non-empty delivery.
   */
  void updateVideoArrows() {
    if (videoLayoutManager.findLastVisibleItemPosition() +1 < videoAdapter.getItemCount()) {
      videoNext.setVisibility(View.VISIBLE);
    } else {
      videoNext.setVisibility(View.GONE);
    }

    if (videoLayoutManager.findFirstVisibleItemPosition() > 0) {
      videoPrev.setVisibility(View.VISIBLE);

    } else {
      videoPrev.setVisibility(View.GONE);
    }
  }


  /**
   * Resolves the tapped view by id. Arrows pick a list and a signed distance, and "more" links log
   * a click and navigate. For example, with bannerDx at 684.0, prev scrolls by -684 px and next by
   * +684 px. Any exception is swallowed, including a ClassCastException when the host activity is
   * not a HomeActivity, and the auto-track call after the try still runs.
   */
  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    try {
      int id = view.getId();
      // Stays null for "more" links and unmatched ids, which is what skips the scroll step at the
      // end.
      RecyclerView recyclerViewItem = null;
      double scrollWidth = 0;
      int lastPosition = 0;
      switch (id) {
        case R.id.fragment_popular_banner_prev_button:
          recyclerViewItem = bannerRecyclerView;
          scrollWidth = bannerDx;
          // The cast binds to scrollWidth first and the minus applies to the truncated int, so
          // prev and next move by the same whole number of pixels.
          lastPosition = -(int) scrollWidth;
          break;
        case R.id.fragment_popular_banner_next_button:
          recyclerViewItem = bannerRecyclerView;
          scrollWidth = bannerDx;
          lastPosition = (int) scrollWidth;
          break;
        case R.id.top_charts_prev_button:
          recyclerViewItem = topChartRecyclerView;
          scrollWidth = topChartDx;
          lastPosition = -(int) scrollWidth;
          break;
        case R.id.top_charts_next_button:
          recyclerViewItem = topChartRecyclerView;
          scrollWidth = topChartDx;
          lastPosition = (int) scrollWidth;
          break;
        case R.id.welfare_prev_button:
          recyclerViewItem = welfareRecyclerView;
          scrollWidth = welfareDx;
          lastPosition = -(int) scrollWidth;
          break;
        case R.id.welfare_next_button:
          recyclerViewItem = welfareRecyclerView;
          scrollWidth = welfareDx;
          lastPosition = (int) scrollWidth;
          break;
        case R.id.categories_prev_button:
          recyclerViewItem = categoryRecyclerView;
          scrollWidth = categoryDx;
          lastPosition = -(int) scrollWidth;
          break;
        case R.id.categories_next_button:
          recyclerViewItem = categoryRecyclerView;
          scrollWidth = categoryDx;
          lastPosition = (int) scrollWidth;
          break;
        case R.id.recharge_prev_button:
          recyclerViewItem = rechargeRecyclerView;
          scrollWidth = rechargeDx;
          lastPosition = -(int) scrollWidth;
          break;
        case R.id.recharge_next_button:
          recyclerViewItem = rechargeRecyclerView;
          scrollWidth = rechargeDx;
          lastPosition = (int) scrollWidth;
          break;
        case R.id.cross_prev_button:
          recyclerViewItem = crossRecyclerView;
          scrollWidth = crossDx;
          lastPosition = -(int) scrollWidth;
          break;
        case R.id.cross_next_button:
          recyclerViewItem = crossRecyclerView;
          scrollWidth = crossDx;
          lastPosition = (int) scrollWidth;
          break;
        case R.id.application_prev_button:
          recyclerViewItem = applicationRecyclerView;
          scrollWidth = applicationDx;
          lastPosition = -(int) scrollWidth;
          break;
        case R.id.application_next_button:
          recyclerViewItem = applicationRecyclerView;
          scrollWidth = applicationDx;
          lastPosition = (int) scrollWidth;
          break;
        case R.id.video_prev_button:
          recyclerViewItem = videoRecyclerView;
          scrollWidth = videoDx;
          lastPosition = -(int) scrollWidth;
          break;
        case R.id.video_next_button:
          recyclerViewItem = videoRecyclerView;
          scrollWidth = videoDx;
          lastPosition = (int) scrollWidth;
          break;
        case R.id.hot_prev_button:
          recyclerViewItem = hotRecyclerView;
          scrollWidth = hotDx;
          lastPosition = -(int) scrollWidth;
          break;
        case R.id.hot_next_button:
          recyclerViewItem = hotRecyclerView;
          scrollWidth = hotDx;
          lastPosition = (int) scrollWidth;
          break;
        case R.id.editors_prev_button:
          recyclerViewItem = editorRecyclerView;
          scrollWidth = editorDx;
          lastPosition = -(int) scrollWidth;
          break;
        case R.id.editors_next_button:
          recyclerViewItem = editorRecyclerView;
          scrollWidth = editorDx;
          lastPosition = (int) scrollWidth;
          break;
        // These sections live inside HomeActivity and are opened by casting the host activity. If
        // the fragment sits in another activity, the cast throws and the catch below drops the
        // click.
        case R.id.welfare_more:
          Analytics.trackClick("page_popular", "pos_top_charts_more");
          ((HomeActivity) getActivity()).openSection(HomeActivity.Section.WELFARE_SUBSCRIBE);
          break;
        // The recharge, hot and cross links each launch CategoryListActivity with an integer
        // categoryType (2, 4 and 3 here) and a display name from string resources.
        // bindShortCutClick sends the same numbers for the matching short-cut codes.
        case R.id.recharge_more:
          Analytics.trackClick("page_popular", "pos_recharge_more");
          Context context = getActivity();
          String title = getString(R.string.recharge);
          int categoryType_recharge = 2;
          Intent intent = new Intent(context, CategoryListActivity.class);
          intent.putExtra("categoryType", categoryType_recharge);
          intent.putExtra("categoryName", title);
          context.startActivity(intent);
          break;
        case R.id.hot_more:
          Analytics.trackClick("page_popular", "pos_hot_more");
          Context context100 = getActivity();
          String title100 = getString(R.string.hot);
          int categoryType_hot = 4;
          Intent intent100 = new Intent(context100, CategoryListActivity.class);
          intent100.putExtra("categoryType", categoryType_hot);
          intent100.putExtra("categoryName", title100);
          context100.startActivity(intent100);
          break;
        case R.id.cross_more:
          Analytics.trackClick("page_popular", "pos_cross_more");
          Context context101 = getActivity();
          String title101 = getString(R.string.cross);
          int categoryType_cross = 3;
          Intent intent101 = new Intent(context101, CategoryListActivity.class);
          intent101.putExtra("categoryType", categoryType_cross);
          intent101.putExtra("categoryName", title101);
          context101.startActivity(intent101);
          break;

        case R.id.application_more:
          Analytics.trackClick("page_popular", "pos_application_more");
          ((HomeActivity) getActivity()).openSection(HomeActivity.Section.RANKING_APP);
          break;
        case R.id.categories_more:
          Analytics.trackClick("page_popular", "pos_category_more");
          ((HomeActivity) getActivity()).openSection(HomeActivity.Section.CATEGORY);
          break;
        case R.id.editors_more:
          // Opens the editor list screen with no extras.
          Analytics.trackClick("page_popular", "pos_editor_more");
          Context context1 = getActivity();
          Intent intent1 = new Intent(context1, EditorListActivity.class);
          context1.startActivity(intent1);
          break;
        default:
          break;
      }
      // only the prev/next arrows select a list to scroll
      if (recyclerViewItem != null) {
        // smoothScrollBy animates a horizontal shift only. The RecyclerView stops at either end,
        // so a full dx near the last item simply reaches the end.
        recyclerViewItem.smoothScrollBy(lastPosition, 0);
      }
    } catch (Exception e) {
    }
    // Sits outside the try, so the tap is reported to the tracking SDK even when the navigation
    // above threw.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Installs a fresh click listener on a short-cut frame. It replaces any earlier listener, so
   * each data delivery rebinds the slot to its current code. name picks the destination, and title
   * is only sent with the click event. The event is sent in its own try, so a JSONException is
   * printed and navigation still happens. A null name makes the string switch throw a
   * NullPointerException, which the outer catch swallows.
   */
  public final void bindShortCutClick(View view, final String name, final String title) {
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        try {
          JSONObject jsonObject = new JSONObject();

          try {
            jsonObject.put("page", "page_popular");
            jsonObject.put("pos", "pos_short_cut");
            jsonObject.put("name", title);
            Analytics.trackEvent("nox_click", jsonObject);
          } catch (JSONException e) {
            e.printStackTrace();
          }
          // Codes not listed fall to default and do nothing beyond the logged click event.
          switch (name) {
            case "download":
              ((HomeActivity) getActivity()).openSection(HomeActivity.Section.RANKING_DOWNLOAD);
              break;
            case "activity":
              ((HomeActivity) getActivity()).openSection(HomeActivity.Section.WELFARE_ACTIVITY);
              break;
            // Same launch as the hot "more" link in onClick: category type 4 with the hot title
            // string.
            case "hot":
              Context context100 = getActivity();
              String title100 = getString(R.string.hot);
              int categoryType_hot = 4;
              Intent intent100 = new Intent(context100, CategoryListActivity.class);
              intent100.putExtra("categoryType", categoryType_hot);
              intent100.putExtra("categoryName", title100);
              context100.startActivity(intent100);
              break;
            // Same launch as the cross "more" link: category type 3 with the cross title.
            case "cross":
              Context context101 = getActivity();
              String title101 = getString(R.string.cross);
              int categoryType_cross = 3;
              Intent intent101 = new Intent(context101, CategoryListActivity.class);
              intent101.putExtra("categoryType", categoryType_cross);
              intent101.putExtra("categoryName", title101);
              context101.startActivity(intent101);
              break;
            case "gift":
              ((HomeActivity) getActivity()).openSection(HomeActivity.Section.WELFARE_GIFT);
              break;
            // Same launch as the recharge "more" link: category type 2 with the recharge title.
            case "recharge":
              Context context = getActivity();
              String title1 = getString(R.string.recharge);
              int categoryType_recharge = 2;
              Intent intent = new Intent(context, CategoryListActivity.class);
              intent.putExtra("categoryType", categoryType_recharge);
              intent.putExtra("categoryName", title1);
              context.startActivity(intent);
              break;

            case "preregistration":
              ((HomeActivity) getActivity()).openSection(HomeActivity.Section.WELFARE_SUBSCRIBE);
              break;
            case "recommend":
              Context context56 = getActivity();
              Intent intent5 = new Intent(context56, EditorListActivity.class);
              context56.startActivity(intent5);
              break;
            case "fresh":
              ((HomeActivity) getActivity()).openSection(HomeActivity.Section.RANKING_NEW_GAME);
              break;
            case "popular":
              ((HomeActivity) getActivity()).openSection(HomeActivity.Section.RANKING_POPULARITY);
              break;
            case "application":
              ((HomeActivity) getActivity()).openSection(HomeActivity.Section.RANKING_APP);
              break;
            default:
              break;
          }
        } catch (Exception e) {
        }
        // Reports the tap to the tracking SDK whether or not navigation succeeded, matching the
        // main onClick.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });

  }

  /**
   * Only stores the marker under the view that was shown; nothing is sent from here. From this
   * class, the keys are the four short-cut title views.
   */
  @Override
  public void onImpression(View view, ImpressionViewBean marker) {
    impressionMap.put(view, marker);
  }

  /**
   * Keeps only the most recent video view reported by the video adapter; a later start replaces
   * the earlier reference.
   */
  @Override
  public void onVideoStart(NoxVideoView videoView) {
    this.videoView = videoView;
  }

  /**
   * Re-registers every section observer. Before loadData has created the ViewModel this does
   * nothing, because observeAllSections returns on a null viewModel. Each call adds new observers
   * next to any earlier ones, and LiveData gives each new active observer the current value, which
   * rebuilds the sections.
   */
  public void refreshData() {
    observeAllSections();
  }

  @Override
  public void onChanged(PopularViewBean value) {

  }

  /**
   * The first call for slot 0 reports a short-cut impression for its title view, whatever
   * visibility is passed. Later calls only apply the visibility to the slot's four views. The
   * short-cut observer first calls this with GONE, so the report is made on that first delivery.
   */
  void showShortCut0(int visibility) {
    if (!shortCutShown.contains(0)) {
      shortCutShown.add(0);
      if (impressionListener != null) {
        impressionListener.onImpression(shortCut0Title, new ImpressionViewBean("page_popular", "pos_short_cut", "position_0"));
      }
    }
    shortCut0Title.setVisibility(visibility);
    shortCut0Frame.setVisibility(visibility);
    shortCut0Icon.setVisibility(visibility);
    shortCut0Badge.setVisibility(visibility);
  }

  /**
   * Same as showShortCut0 for slot 1, reported once with the label "position_1".
   */
  void showShortCut1(int visibility) {
    if (!shortCutShown.contains(1)) {
      shortCutShown.add(1);
      if (impressionListener != null) {
        impressionListener.onImpression(shortCut1Title, new ImpressionViewBean("page_popular", "pos_short_cut", "position_1"));
      }
    }
    shortCut1Title.setVisibility(visibility);
    shortCut1Frame.setVisibility(visibility);
    shortCut1Icon.setVisibility(visibility);
    shortCut1Badge.setVisibility(visibility);
  }

  /**
   * Same as showShortCut0 for slot 2, reported once with the label "position_2".
   */
  void showShortCut2(int visibility) {
    if (!shortCutShown.contains(2)) {
      shortCutShown.add(2);
      if (impressionListener != null) {
        impressionListener.onImpression(shortCut2Title, new ImpressionViewBean("page_popular", "pos_short_cut", "position_2"));
      }
    }
    shortCut2Title.setVisibility(visibility);
    shortCut2Frame.setVisibility(visibility);
    shortCut2Icon.setVisibility(visibility);
    shortCut2Badge.setVisibility(visibility);
  }

  /**
   * Same as showShortCut0 for slot 3, reported once with the label "position_3".
   */
  void showShortCut3(int visibility) {
    if (!shortCutShown.contains(3)) {
      shortCutShown.add(3);
      if (impressionListener != null) {
        impressionListener.onImpression(shortCut3Title, new ImpressionViewBean("page_popular", "pos_short_cut", "position_3"));
      }
    }
    shortCut3Title.setVisibility(visibility);
    shortCut3Frame.setVisibility(visibility);
    shortCut3Icon.setVisibility(visibility);
    shortCut3Badge.setVisibility(visibility);
  }

  /**
   * Sets bannerDx to the width of the whole banners that fit beside a 12 dp margin. Take a 1080 px
   * screen where 228 dp is 684 px and 12 dp is 36 px: 1044 / 684 gives 1, so bannerDx is 684.0. A
   * zero item width throws ArithmeticException and falls back to the full screen width. A screen
   * narrower than one banner gives 0, and then the arrows do not move the list.
   */
  public void computeBannerScrollWidth() {
    int screenWidth = ScreenInfo.getScreenSize(getActivity())[0];
    int bannerWidth = AutoSizeUtils.dp2px(getActivity(), 228);
    int bannerPrevNextButtonWidth = AutoSizeUtils.dp2px(getActivity(), 12);
    try {
      // Both operands are int, so the division truncates before the result widens to double, and a
      // partly fitting item is dropped.
      double count = (screenWidth - bannerPrevNextButtonWidth)/ bannerWidth;
      bannerDx = bannerWidth * (count);
    } catch (ArithmeticException e) {
      bannerDx = screenWidth;
    }
  }

  /**
   * Uses 96 dp items. On the same 1080 px screen, where 96 dp is 288 px, (1080 - 36) / 288 = 3, so
   * one press moves three columns, 864 px.
   */
  public void computeTopChartScrollWidth() {
    int screenWidth = ScreenInfo.getScreenSize(getActivity())[0];
    int topChartItemWidth = AutoSizeUtils.dp2px(getActivity(), 96);
    int topChartPrevNextButtonWidth = AutoSizeUtils.dp2px(getActivity(), 12);
    try {
      double count = (screenWidth - topChartPrevNextButtonWidth) / topChartItemWidth;
      topChartDx = topChartItemWidth * (count);
    } catch (ArithmeticException e) {
      topChartDx = screenWidth;
    }
  }

  /**
   * Uses 208 dp items. With 208 dp at 624 px, 1044 / 624 = 1, so welfareDx is 624.0, a single card
   * per press.
   */
  public void computeWelfareScrollWidth() {
    int screenWidth = ScreenInfo.getScreenSize(getActivity())[0];
    int welfareItemWidth = AutoSizeUtils.dp2px(getActivity(), 208);
    int welfarePrevNextButtonWidth = AutoSizeUtils.dp2px(getActivity(), 12);
    try {
      double count = (screenWidth - welfarePrevNextButtonWidth)/ welfareItemWidth;
      welfareDx = welfareItemWidth * (count);
    } catch (ArithmeticException e) {
      welfareDx = screenWidth;
    }
  }
  /**
   * Uses 156 dp items. With 156 dp at 468 px, 1044 / 468 = 2, so categoryDx is 936.0.
   */
  public void computeCategoryScrollWidth() {
    int screenWidth = ScreenInfo.getScreenSize(getActivity())[0];
    int categoryItemWidth = AutoSizeUtils.dp2px(getActivity(), 156);
    int categoryPrevNextButtonWidth = AutoSizeUtils.dp2px(getActivity(), 12);
    try {
      double count = (screenWidth - categoryPrevNextButtonWidth)/ categoryItemWidth;
      categoryDx = categoryItemWidth * (count);
    } catch (ArithmeticException e) {
      categoryDx = screenWidth;
    }
  }

  /**
   * Uses the same 208 dp item width as welfare, cross and video, so these four sections always get
   * equal distances.
   */
  public void computeRechargeScrollWidth() {
    int screenWidth = ScreenInfo.getScreenSize(getActivity())[0];
    int rechargeItemWidth = AutoSizeUtils.dp2px(getActivity(), 208);
    int rechargePrevNextButtonWidth = AutoSizeUtils.dp2px(getActivity(), 12);
    try {
      double count = (screenWidth - rechargePrevNextButtonWidth)/ rechargeItemWidth;
      rechargeDx = rechargeItemWidth * (count);
    } catch (ArithmeticException e) {
      rechargeDx = screenWidth;
    }
  }

  /**
   * Uses 208 dp cross items; the fallback to screen width applies only when that width converts to
   * 0 px.
   */
  public void computeCrossScrollWidth() {
    int screenWidth = ScreenInfo.getScreenSize(getActivity())[0];
    int crossItemWidth = AutoSizeUtils.dp2px(getActivity(), 208);
    int crossPrevNextButtonWidth = AutoSizeUtils.dp2px(getActivity(), 12);
    try {
      double count = (screenWidth - crossPrevNextButtonWidth)/ crossItemWidth;
      crossDx = crossItemWidth * (count);
    } catch (ArithmeticException e) {
      crossDx = screenWidth;
    }
  }
  /**
   * Uses 96 dp, like the top chart and application sections, so these three move the same distance
   * per press.
   */
  public void computeHotScrollWidth() {
    int screenWidth = ScreenInfo.getScreenSize(getActivity())[0];
    int hotItemWidth = AutoSizeUtils.dp2px(getActivity(), 96);
    int hotPrevNextButtonWidth = AutoSizeUtils.dp2px(getActivity(), 12);
    try {
      double count = (screenWidth - hotPrevNextButtonWidth)/ hotItemWidth;
      hotDx = hotItemWidth * (count);
    } catch (ArithmeticException e) {
      hotDx = screenWidth;
    }
  }

  /**
   * Uses 208 dp video items, the same formula as welfare.
   */
  public void computeVideoScrollWidth() {
    int screenWidth = ScreenInfo.getScreenSize(getActivity())[0];
    int videoItemWidth = AutoSizeUtils.dp2px(getActivity(), 208);
    int videoPrevNextButtonWidth = AutoSizeUtils.dp2px(getActivity(), 12);
    try {
      double count = (screenWidth - videoPrevNextButtonWidth)/ videoItemWidth;
      videoDx = videoItemWidth * (count);
    } catch (ArithmeticException e) {
      videoDx = screenWidth;
    }
  }

  /**
   * Uses 96 dp application items, giving 864 px per press on the 1080 px example screen.
   */
  public void computeApplicationScrollWidth() {
    int screenWidth = ScreenInfo.getScreenSize(getActivity())[0];
    int applicationItemWidth = AutoSizeUtils.dp2px(getActivity(), 96);
    int applicationPrevNextButtonWidth = AutoSizeUtils.dp2px(getActivity(), 12);
    try {
      double count = (screenWidth - applicationPrevNextButtonWidth)/ applicationItemWidth;
      applicationDx = applicationItemWidth * (count);
    } catch (ArithmeticException e) {
      applicationDx = screenWidth;
    }
  }

  /**
   * Registers the banner observer. A null value leaves the section as it was, and a null or empty
   * list hides the whole container. Unlike the other sections, new banners are copied into the
   * adapter's own banners list with clear and addAll rather than by swapping the list reference.
   * onResume calls this again to refresh the banners.
   */
  public void observeBanners() {
    viewModel.getPopularBanners().observe(this, new Observer<PopularBannerViewBean>() {
      @Override
      public void onChanged(PopularBannerViewBean value) {
        if (value != null) {
          List<PopularBannerViewBean.PopularBannerAppViewBean> popularBannerAppViewBeans =
              value.getPopularBannerAppViewBeans();
          if (popularBannerAppViewBeans != null && popularBannerAppViewBeans.size() > 0) {
            bannerContainer.setVisibility(View.VISIBLE);
            bannerAdapter.banners.clear();
            bannerAdapter.banners.addAll(popularBannerAppViewBeans);
            // The adapter's position bookkeeping is emptied because every position now refers to a
            // new item.
            bannerAdapter.shownPositions.clear();
            // notify the adapter that its data changed
            bannerAdapter.notifyDataSetChanged();
            // Drops the background the list had from the layout once real data is in place.
            bannerRecyclerView.setBackground(null);
            bannerContainer.setVisibility(View.VISIBLE);
            updateBannerArrows();
          } else {
            bannerContainer.setVisibility(View.GONE);
          }
        }
      }
    });
  }

  /**
   * Registers one observer per section on the ViewModel's LiveData, bound to this fragment's
   * lifecycle. Banners, editors and welfare go through their own methods so onResume can
   * re-register just those. The list sections follow one pattern: ignore null, and on a non-empty
   * list replace the adapter data, clear its position bookkeeping, notify, clear the list
   * background, show the container and recompute the arrows. Otherwise the container is hidden.
   */
  public final void observeAllSections() {
    // Guards calls made before loadData, such as refreshData.
    if (viewModel == null) return;

    // Observe each section independently
    viewModel.getPopularApplications().observe(this, new Observer<PopularApplicationViewBean>() {
      @Override
      public void onChanged(PopularApplicationViewBean data) {
        if (data != null) {
          List<PopularApplicationViewBean.PopularApplicationAppViewBean> popularApplicationAppViewBeans =
              data.getPopularApplicationAppViewBeans();
          if (popularApplicationAppViewBeans != null && popularApplicationAppViewBeans.size() > 0) {
            // Plain assignment, so the adapter now shares the bean's list object rather than
            // holding a copy.
            applicationAdapter.appList = popularApplicationAppViewBeans;
            applicationAdapter.exposedPositions.clear();
            applicationAdapter.notifyDataSetChanged();
            applicationRecyclerView.setBackground(null);
            applicationContainer.setVisibility(View.VISIBLE);
            updateApplicationArrows();
          } else {
            applicationContainer.setVisibility(View.GONE);
          }
        }
      }
    });
    viewModel.getPopularHot().observe(this, new Observer<PopularHotViewBean>() {
      @Override
      public void onChanged(PopularHotViewBean data) {
        if (data != null) {
          List<PopularHotViewBean.PopularHotAppViewBean> popularHotAppViewBeans =
              data.getPopularHotAppViewBeans();
          if (popularHotAppViewBeans != null && popularHotAppViewBeans.size() > 0) {
            // The hot adapter takes the list by reference, the same way as the application
            // section.
            hotAdapter.apps = popularHotAppViewBeans;
            hotAdapter.exposedPositions.clear();
            hotAdapter.notifyDataSetChanged();
            hotRecyclerView.setBackground(null);
            hotContainer.setVisibility(View.VISIBLE);
            updateHotArrows();
          } else {
            hotContainer.setVisibility(View.GONE);
          }
        }
      }
    });
    observeBanners();
    viewModel.getPopularRecharge().observe(this, new Observer<PopularRechargeViewBean>() {
      @Override
      public void onChanged(PopularRechargeViewBean data) {
        if (data != null) {
          List<PopularRechargeViewBean.PopularRechargeAppViewBean> popularRechargeAppViewBeans =
              data.getPopularRechargeAppViewBeans();
          if (popularRechargeAppViewBeans != null && popularRechargeAppViewBeans.size() > 0) {
            rechargeAdapter.apps = popularRechargeAppViewBeans;
            rechargeAdapter.shownPositions.clear();
            rechargeAdapter.notifyDataSetChanged();
            rechargeRecyclerView.setBackground(null);
            rechargeContainer.setVisibility(View.VISIBLE);
            updateRechargeArrows();
          } else {
            rechargeContainer.setVisibility(View.GONE);
          }
        }
      }
    });
    observeEditors();
    viewModel.getPopularCrosses().observe(this, new Observer<PopularCrossViewBean>() {
      @Override
      public void onChanged(PopularCrossViewBean data) {
        if (data != null) {
          List<PopularCrossViewBean.PopularCrossAppViewBean> popularCrossAppViewBeans =
              data.getPopularCrossAppViewBeans();
          if (popularCrossAppViewBeans != null && popularCrossAppViewBeans.size() > 0) {
            // The cross adapter names its bookkeeping reportedPositions, and it is reset the same
            // way as the other sections.
            crossAdapter.items = popularCrossAppViewBeans;
            crossAdapter.reportedPositions.clear();
            crossAdapter.notifyDataSetChanged();
            crossRecyclerView.setBackground(null);
            crossContainer.setVisibility(View.VISIBLE);
            updateCrossArrows();
          } else {
            crossContainer.setVisibility(View.GONE);
          }
        }
      }
    });
    viewModel.getPopularTopCharts().observe(this, new Observer<PopularTopChartViewBean>() {
      @Override
      public void onChanged(PopularTopChartViewBean data) {
        if (data != null) {
          List<PopularTopChartViewBean.PopularTopChartAppViewBean> popularTopChartAppViewBeans =
              data.getPopularTopChartAppViewBeans();
          if (popularTopChartAppViewBeans != null && popularTopChartAppViewBeans.size() > 0) {
            // The top chart count includes both grid rows, which is what updateTopChartArrows
            // compares its last position with.
            topChartAdapter.apps = popularTopChartAppViewBeans;
            topChartAdapter.exposedPositions.clear();
            topChartAdapter.notifyDataSetChanged();
            topChartRecyclerView.setBackground(null);
            topChartContainer.setVisibility(View.VISIBLE);
            updateTopChartArrows();
          } else {
            topChartContainer.setVisibility(View.GONE);
          }
        }
      }
    });
    viewModel.getPopularVideos().observe(this, new Observer<PopularVideoViewBean>() {
      @Override
      public void onChanged(PopularVideoViewBean data) {
        if (data != null) {
          List<PopularVideoViewBean.PopularVideoAppViewBean> popularVideoAppViewBeans =
              data.getPopularVideoAppViewBeans();
          if (popularVideoAppViewBeans != null && popularVideoAppViewBeans.size() > 0) {
            // New videos replace the list by reference before impressedPositions is cleared and
            // the adapter is notified.
            videoAdapter.apps = popularVideoAppViewBeans;
            videoAdapter.impressedPositions.clear();
            videoAdapter.notifyDataSetChanged();
            videoRecyclerView.setBackground(null);
            videoContainer.setVisibility(View.VISIBLE);
            updateVideoArrows();
          } else {
            videoContainer.setVisibility(View.GONE);
          }
        }
      }
    });
    observeWelfare();
    viewModel.getPopularCategories().observe(this, new Observer<PopularCategoryViewBean>() {
      @Override
      public void onChanged(PopularCategoryViewBean data) {
        // Like the other sections, a null value leaves the section as it is.
        if (data == null) {
          return;
        }
        List<PopularCategoryViewBean.PopularCategoryAppViewBean> popularCategoryAppViewBeans =
            data.getPopularCategoryAppViewBeans();
        if (popularCategoryAppViewBeans != null && popularCategoryAppViewBeans.size() > 0) {
          categoryAdapter.categories = popularCategoryAppViewBeans;
          categoryAdapter.reportedPositions.clear();
          categoryAdapter.notifyDataSetChanged();
          categoryRecyclerView.setBackground(null);
          categoryContainer.setVisibility(View.VISIBLE);
          updateCategoryArrows();
        } else {
          categoryContainer.setVisibility(View.GONE);
        }
      }
    });
    // Short cuts fill up to four fixed slots. All four are hidden first, then slot i is shown and
    // filled from entry i. Three entries leave slot 3 hidden, and entries past index 3 fall to
    // default and are ignored.
    viewModel.getPopularShortCuts().observe(this, new Observer<PopularShortCutViewBean>() {
    @Override
    public void onChanged(PopularShortCutViewBean data) {
      if (data != null) {
        List<PopularShortCutViewBean.PopularShortCutAppViewBean> popularShortCutAppViewBeans =
            data.getPopularShortCutAppViewBeans();
        if (popularShortCutAppViewBeans != null && popularShortCutAppViewBeans.size() > 0) {
          shortCutContainer.setVisibility(View.VISIBLE);
          shortCutContainer.setBackground(null);
          // Hiding first clears slots left over from a longer earlier list. On the first delivery
          // these calls also make the once-per-slot impression reports.
          showShortCut0(View.GONE);
          showShortCut1(View.GONE);
          showShortCut2(View.GONE);
          showShortCut3(View.GONE);
          for (int i = 0; i < popularShortCutAppViewBeans.size(); i++) {
            PopularShortCutViewBean.PopularShortCutAppViewBean popularShortCutAppViewBean =
                popularShortCutAppViewBeans.get(i);
            switch (i) {
              case 0:
                showShortCut0(View.VISIBLE);
                // A named impression goes out on every delivery, apart from the once-only report
                // made through showShortCut0. Its label is the display string that
                // ResourceRegistry resolves for the short-cut code.
                Analytics.trackNamedImpression("page_popular", "pos_short_cut", ResourceRegistry.getInstance().getStringValue(getActivity(), popularShortCutAppViewBean.getShortCutCode()),
                    "position_" + i);
                // The title and icon are both looked up from the same short-cut code, so a code
                // changes the text and the image together.
                shortCut0Title.setText(ResourceRegistry.getInstance()
                    .getStringValue(getActivity(), popularShortCutAppViewBean.getShortCutCode()));
                shortCut0Icon.
                    setImageResource(ResourceRegistry.getInstance().getIconId(popularShortCutAppViewBean.getShortCutCode()));
                // The frame takes the click. The raw code picks the destination in
                // bindShortCutClick, and the resolved title only goes into the click event.
                bindShortCutClick(shortCut0Frame, popularShortCutAppViewBean.getShortCutCode(),
                    ResourceRegistry.getInstance().getStringValue(getActivity(), popularShortCutAppViewBean.getShortCutCode()));
                break;

              case 1:
                // Slot 1 sets its title and icon before logging, while slot 0 logs first; the
                // views end up the same either way.
                showShortCut1(View.VISIBLE);
                shortCut1Title.setText(ResourceRegistry.getInstance()
                    .getStringValue(getActivity(), popularShortCutAppViewBean.getShortCutCode()));
                shortCut1Icon.
                    setImageResource(ResourceRegistry.getInstance().getIconId(popularShortCutAppViewBean.getShortCutCode()));
                Analytics.trackNamedImpression("page_popular", "pos_short_cut", ResourceRegistry.getInstance().getStringValue(getActivity(), popularShortCutAppViewBean.getShortCutCode()),
                    "position_" + i);
                bindShortCutClick(shortCut1Frame, popularShortCutAppViewBean.getShortCutCode(),ResourceRegistry.getInstance().getStringValue(getActivity(), popularShortCutAppViewBean.getShortCutCode()));
                break;

              case 2:
                showShortCut2(View.VISIBLE);
                Analytics.trackNamedImpression("page_popular", "pos_short_cut", ResourceRegistry.getInstance().getStringValue(getActivity(), popularShortCutAppViewBean.getShortCutCode()),
                    "position_" + i);
                shortCut2Title.setText(ResourceRegistry.getInstance()
                    .getStringValue(getActivity(), popularShortCutAppViewBean.getShortCutCode()));
                shortCut2Icon.
                    setImageResource(ResourceRegistry.getInstance().getIconId(popularShortCutAppViewBean.getShortCutCode()));
                bindShortCutClick(shortCut2Frame, popularShortCutAppViewBean.getShortCutCode(),ResourceRegistry.getInstance().getStringValue(getActivity(), popularShortCutAppViewBean.getShortCutCode()));
                break;

              case 3:
                showShortCut3(View.VISIBLE);
                Analytics.trackNamedImpression("page_popular", "pos_short_cut", ResourceRegistry.getInstance().getStringValue(getActivity(), popularShortCutAppViewBean.getShortCutCode()),
                    "position_" + i);
                shortCut3Title.setText(ResourceRegistry.getInstance()
                    .getStringValue(getActivity(), popularShortCutAppViewBean.getShortCutCode()));
                shortCut3Icon.
                    setImageResource(ResourceRegistry.getInstance().getIconId(popularShortCutAppViewBean.getShortCutCode()));
                bindShortCutClick(shortCut3Frame, popularShortCutAppViewBean.getShortCutCode(),ResourceRegistry.getInstance().getStringValue(getActivity(), popularShortCutAppViewBean.getShortCutCode()));
                break;

              default:
                break;
            }
          }
        } else {
          // A null or empty list hides the whole short-cut row, while a null value leaves the row
          // as it was.
          shortCutContainer.setVisibility(View.GONE);
        }
      }
    }
  });
  }

  /**
   * Registers the editor observer with the same pattern as the other list sections. It is a
   * separate method so onResume can call it on its own.
   */
  public void observeEditors() {
    viewModel.getPopularEditors().observe(this, new Observer<PopularEditorViewBean>() {
      @Override
      public void onChanged(PopularEditorViewBean value) {
        if (value != null) {
          List<PopularEditorViewBean.PopularEditorAppViewBean> popularEditorAppViewBeans =
              value.getPopularEditorAppViewBeans();
          if (popularEditorAppViewBeans != null && popularEditorAppViewBeans.size() > 0) {
            editorAdapter.apps = popularEditorAppViewBeans;
            editorAdapter.shownPositions.clear();
            editorAdapter.notifyDataSetChanged();
            editorRecyclerView.setBackground(null);
            editorContainer.setVisibility(View.VISIBLE);
            updateEditorArrows();
          } else {
            editorContainer.setVisibility(View.GONE);
          }
        }
      }
    });
  }

  /**
   * Tells the video adapter it is not visible when the fragment pauses. The null check covers a
   * pause that comes before loadData has created the adapter.
   */
  @Override
  public void onPause() {
    super.onPause();
    if (videoAdapter != null) {
      videoAdapter.setVisibleToUser(false);
    }
  }

  /**
   * Reloads selected sections once after the shared AppConstants.listsNeedReload flag has been
   * set. Only registered lists that are at least partly on screen are considered. Of those, only
   * the editor, banner and welfare lists have a refresh branch, so any other list that passes the
   * check is left alone.
   */
  @Override
  public void onResume() {
    super.onResume();

    // getLocalVisibleRect below writes each list's own visible area into this same rect. Its
    // boolean result, not the rect contents, decides whether a list is refreshed.
    Rect scrollBounds = new Rect();
    scrollView.getHitRect(scrollBounds);
    // Empty before loadData, which skips the whole reload step.
    if (adapterMap.size() > 0) {
      if (AppConstants.listsNeedReload) {
        // The flag is cleared before the loop, so one set flag leads to one pass, and a list off
        // screen at that moment misses this reload.
        AppConstants.listsNeedReload = false;
        for (Map.Entry<View, Marker> entry : adapterMap.entrySet()) {
          View view = entry.getKey();
          // True when any part of the list lies inside the visible window. HashMap iteration order
          // is unspecified, so the three refreshes may run in any order.
          if (view.getLocalVisibleRect(scrollBounds)) {
            if (view == editorRecyclerView) {
              // Re-observing adds another observer, and LiveData feeds it the latest value, which
              // rebuilds the section from current data.
              observeEditors();
            }
            if (view == bannerRecyclerView) {
              observeBanners();
            }
            if (view == welfareRecyclerView) {
              observeWelfare();
            }
          }
        }
      }
    }
  }

  /**
   * Registers the welfare observer with the same pattern as the other list sections. It is called
   * from both observeAllSections and onResume.
   */
  public void observeWelfare() {
    viewModel.getPopularWelfare().observe(this, new Observer<PopularWelfareViewBean>() {
      @Override
      public void onChanged(PopularWelfareViewBean value) {
        if (value != null) {
          List<PopularWelfareViewBean.PopularWelfareAppViewBean>
              popularWelfareAppViewBeans =
              value.getPopularWelfareAppViewBeans();
          if (popularWelfareAppViewBeans != null && popularWelfareAppViewBeans.size() > 0) {
            welfareAdapter.apps = popularWelfareAppViewBeans;
            welfareAdapter.shownPositions.clear();
            welfareAdapter.notifyDataSetChanged();
            welfareRecyclerView.setBackground(null);
            welfareContainer.setVisibility(View.VISIBLE);
            updateWelfareArrows();
          } else {
            welfareContainer.setVisibility(View.GONE);
          }
        }
      }
    });
  }

  public LinearLayout welfareHeader;

  /**
   * Closes the page timer opened in initViews with the same page key, before the base class tears
   * down the view.
   */
  @Override
  public void onDestroyView() {
    Analytics.endPageTimer("page_popular");
    super.onDestroyView();
  }

  /**
   * Section lists. adapterMap uses these instances as keys, and onResume compares entries against
   * them by identity.
   */
  public RecyclerView bannerRecyclerView,
    topChartRecyclerView,
    videoRecyclerView,
    applicationRecyclerView,
    hotRecyclerView,
    welfareRecyclerView,
    categoryRecyclerView,
    editorRecyclerView,
    crossRecyclerView,
    rechargeRecyclerView;
  /**
   * Whole-section wrappers that the observers show or hide. GONE takes no space, so a hidden
   * section leaves no gap in the scroll view.
   */
  public ConstraintLayout
      bannerContainer,
      shortCutContainer,
      topChartContainer,
      videoContainer,
      categoryContainer,
      editorContainer,
      welfareContainer,
      hotContainer,
      rechargeContainer,
      crossContainer,
      applicationContainer;
  /**
   * Arrow buttons and section headers share this declaration. Only the arrows are toggled, by the
   * update...Arrows methods.
   */
  public LinearLayout
      bannerPrev,
      bannerNext,
      topChartPrev,
      topChartNext,
      videoPrev,
      videoNext,
      categoryPrev,
      categoryNext,
      hotPrev,
      hotNext,
      editorPrev,
      editorNext,
      welfarePrev,
      welfareNext,
      rechargePrev,
      crossPrev,
      crossNext,
      applicationPrev,
      applicationNext,
      crossHeader,
      rechargeHeader,
      categoryHeader,
      hotHeader,
      editorHeader,
      applicationHeader,
      rechargeNext;
  public NestedScrollView scrollView;
  /**
   * Grid manager for the two-row top chart; every other section uses a single-row linear manager.
   */
  public GridLayoutManager topChartLayoutManager;
  public LinearLayoutManager bannerLayoutManager,
      welfareLayoutManager,
      categoryLayoutManager,
      editorLayoutManager,
      rechargeLayoutManager,
      hotLayoutManager,
      crossLayoutManager,
      applicationLayoutManager,
      videoLayoutManager;

  /**
   * The observers write straight into these adapters' public list fields, so each adapter must
   * exist before its observer fires.
   */
  public PopularBannerAdapter bannerAdapter;
  public PopularTopChartAdapter topChartAdapter;
  public WelfareAdapter welfareAdapter;
  public PopularCategoryAdapter categoryAdapter;
  public PopularRechargeAdapter rechargeAdapter;
  public EditorAdapter editorAdapter;
  public PopularHotAdapter hotAdapter;
  public PopularCrossAdapter crossAdapter;
  public PopularApplicationAdapter applicationAdapter;
  public PopularVideoAdapter videoAdapter;

  public TextView shortCut0Title, shortCut1Title, shortCut2Title, shortCut3Title,
      topChartTitle, videoTitle, welfareTitle,
      categoryTitle, editorTitle,hotTitle, rechargeTitle,
      crossTitle, applicationTitle;
  /**
   * "More" links whose taps are routed by id in onClick.
   */
  public TextView categoryMore,rechargeMore,hotMore,editorMore,crossMore,welfareMore,applicationMore;
  public ImageView shortCut0Frame, shortCut1Frame, shortCut2Frame, shortCut3Frame,
  shortCut0Icon, shortCut1Icon, shortCut2Icon, shortCut3Icon,
  shortCut0Badge, shortCut1Badge, shortCut2Badge, shortCut3Badge;

  /**
   * Last video view reported through onVideoStart; it stays null until a video starts.
   */
  public NoxVideoView videoView;

  /**
   * Null until loadData assigns it; observeAllSections checks for this before registering
   * anything.
   */
  public PopularViewModel viewModel;

}
