/*
 * Runs the home screen, keeping four tab labels and a four-page ViewPager in step, with
 * selectedTabId holding the resource id of the highlighted label. Taps reach selectTab, which
 * highlights a label and moves the pager. Swipes reach onPageSelected, which highlights from the
 * page position, and both paths write the same selectedTabId. openSection and handleDeepLink turn
 * a Section into a tab and then pass the sub-section to that page's fragment. setupViews uses the
 * views that bindViews finds, so bindViews must have run first; the activity also listens to
 * AccountManager to redraw the avatar when the login state changes.
 */
package com.telvovex.appcenter.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import base.util.Analytics;

import app.ui.adapter.MainPagerAdapter;
import app.login.AccountManager;
import app.listener.UserListener;
import app.fragment.HomeTabFragment;
import app.fragment.PopularFragment;
import app.fragment.TabHostFragment;
import app.fragment.CategoryFragment;
import app.install.AppHelper;
import app.common.AppConstants;
import app.App2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.UserRespEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, AccountManager.AccountListener, UserListener {

    /**
     * Resource id of the highlighted tab label, or 0 before any tab is chosen; every "> 0" check
     * reads 0 as no tab.
     */
    public int selectedTabId;
    public AccountManager mUserManager;
    public TextView popularTab, welfareTab, rankTab, categoryTab, searchTab;
    public ViewPager pager;
    public ImageButton downloadButton, avatarButton;
    public MainPagerAdapter pagerAdapter;
    /**
     * Copy of selectedTabId written only at the end of onPageSelected, so it follows real page
     * changes; onBackPressed reads it, and while it is 0 back just finishes.
     */
    public int lastTabId = 0;
    public ImageView bannerImage;
    public ConstraintLayout splashLayout;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Called for swipes and also when selectTab calls setCurrentItem on a different page. The old
     * label is cleared before the new one is set, so one label stays highlighted. Example: swiping
     * from page 0 to page 2 unselects the popular label and sets selectedTabId and lastTabId to
     * the rank id.
     */
    @Override
    public void onPageSelected(int position) {
        if (selectedTabId > 0) {
            findViewById(selectedTabId).setSelected(false);
        }

        switch (position) {
            case 0:
                popularTab.setSelected(true);
                selectedTabId = R.id.home_tab_popular;

                // The popular page reloads its data each time it is shown; the instanceof check
                // skips the refresh if position 0 holds another fragment type.
                Fragment popularFragment = pagerAdapter.getItem(0);
                if (popularFragment != null && popularFragment instanceof PopularFragment) {
                    ((PopularFragment) popularFragment).refreshData();
                }
                break;
            case 1:
                welfareTab.setSelected(true);
                selectedTabId = R.id.home_tab_welfare;
                break;
            case 2:
                rankTab.setSelected(true);
                selectedTabId = R.id.home_tab_rank;
                break;
            case 3:
                categoryTab.setSelected(true);
                selectedTabId = R.id.home_tab_category;
                break;
            default:
                break;
        }
        lastTabId = selectedTabId;
    }

    /**
     * Login results need no work here; the avatar is redrawn through onAccountStateChanged
     * instead.
     */
    @Override
    public void onLogin(UserRespEntity user) {

    }

    @Override
    public void onLoginFailed(UserRespEntity user) {

    }

    /**
     * Places inside the home screen that openSection can reach: the three WELFARE_ values lead to
     * the welfare page, the four RANKING_ values to the ranking page, and CATEGORY and POPULAR to
     * their own pages.
     */
    public enum Section {
        WELFARE_SUBSCRIBE(0), WELFARE_ACTIVITY(1), WELFARE_GIFT(2),
        RANKING_POPULARITY(3), RANKING_NEW_GAME(4), RANKING_DOWNLOAD(5), RANKING_APP(6),
        CATEGORY(7),
        POPULAR(8);

        Section(int value) {
        }
    }

    @Override
    public void onBackPressed() {
        // Any other tab goes back to the popular tab; the popular tab (or none) closes the screen
        if (lastTabId > 0) {
            switch (lastTabId) {
                case R.id.home_tab_welfare:
                case R.id.home_tab_rank:
                case R.id.home_tab_category:
                    // lastTabId becomes the popular id once onPageSelected runs for page 0, so a
                    // second back press reaches finish.
                    selectTab(R.id.home_tab_popular);
                    return;
                case R.id.home_tab_popular:
                    break;
                // A lastTabId that matches none of the four tabs returns without finishing.
                default:
                    return;
            }
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Frees Glide's in-memory image cache when the screen goes away.
        Glide.get((Context) this).clearMemory();

        // mUserManager is set only in setupViews, where the listener is added, so the null check
        // skips removal if setupViews never ran; taking the activity out of the static list stops
        // account changes from reaching a destroyed screen.
        if (mUserManager != null) {
            AccountManager.listeners.remove(this);
        }
    }

    /**
     * Moves to the page that owns the section, then hands the section to that page's fragment so
     * it can pick its inner tab. Example: RANKING_APP selects the rank tab (page 2) and calls
     * selectSection(RANKING_APP) on the HomeTabFragment there. The indexes 1, 2 and 3 must match
     * the fragment order in setupViews; if an instanceof check fails, the page still changes but
     * its inner tab is left as it was.
     */
    public void openSection(Section section) {
        Fragment welfareFragment;
        Fragment rankFragment;

        switch (section) {
            case WELFARE_SUBSCRIBE:
            case WELFARE_ACTIVITY:
            case WELFARE_GIFT:
                selectTab(R.id.home_tab_welfare);
                welfareFragment = pagerAdapter.getItem(1);
                if (welfareFragment instanceof TabHostFragment) {
                    ((TabHostFragment) welfareFragment).selectTab(section);
                }
                break;
            case RANKING_POPULARITY:
            case RANKING_NEW_GAME:
            case RANKING_DOWNLOAD:
            case RANKING_APP:
                selectTab(R.id.home_tab_rank);
                rankFragment = pagerAdapter.getItem(2);
                if (rankFragment instanceof HomeTabFragment) {
                    ((HomeTabFragment) rankFragment).selectSection(section);
                }
                break;
            case CATEGORY:
                selectTab(R.id.home_tab_category);
                Fragment catFragment = pagerAdapter.getItem(3);
                if (catFragment instanceof CategoryFragment) {
                    ((CategoryFragment) catFragment).onReload();
                }
                break;
            // POPULAR only calls selectTab and never touches pagerAdapter, which is why setupViews
            // can call it before the adapter exists.
            case POPULAR:
                selectTab(R.id.home_tab_popular);
                break;
        }
    }

    /**
     * The flag is not read, because refreshAvatar asks AccountManager for the state itself.
     * Posting to the main looper runs the redraw on the UI thread, whichever thread delivers the
     * callback.
     */
    @Override
    public void onAccountStateChanged(boolean isLoginIn) {
        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public void run() {
                HomeActivity.refreshAvatarOnMain(HomeActivity.this);
            }
        });
    }

    /**
     * Static route used by the posted Runnable to reach refreshAvatar.
     */
    public static void refreshAvatarOnMain(HomeActivity activity) {
        activity.refreshAvatar();
    }

    @Override
    public void setupViews() {
        Intent intent = this.getIntent();
        int openType = intent.getIntExtra("openType", -1);
        // A launch with no openType extra while the splash is still pending keeps the splash up
        // for 1500 ms, then clears the flag so later launches skip it. Any other launch hides the
        // splash at once and selects the popular tab.
        if (AppConstants.splashPending && openType == -1) {
            int delay = 1500;

            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    splashLayout.setVisibility(View.GONE);
                    AppConstants.splashPending = false;
                }
            }, delay);
        } else {
            splashLayout.setVisibility(View.GONE);
            HomeActivity.this.openSection(HomeActivity.Section.POPULAR);
        }

        // Paired with the listener removal in onDestroy.
        mUserManager = AccountManager.getInstance();
        mUserManager.addListener(this);
        refreshAvatar();
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new PopularFragment());
        list.add(new TabHostFragment());
        list.add(new HomeTabFragment());
        list.add(new CategoryFragment());
        // Fragment order fixes the page positions: 0 popular, 1 welfare, 2 ranking, 3 category. onPageSelected,
        // openSection and onClick all depend on it.
        this.pagerAdapter = new MainPagerAdapter(this.getSupportFragmentManager(), list);
        // An offscreen limit equal to the page count keeps all four pages alive once created, so
        // switching tabs does not tear down and rebuild their fragments.
        this.pager.setOffscreenPageLimit(list.size());
        this.pager.setAdapter(this.pagerAdapter);
        this.pager.addOnPageChangeListener(this);
        // If the else branch above already chose the popular tab, selectTab sees the same id and
        // does nothing; after the splash branch it highlights popular and shows page 0.
        this.selectTab(R.id.home_tab_popular);
        // Handled last so that a link's section overrides the default popular tab.
        handleDeepLink();
    }

    @Override
    public void bindViews(Bundle in) {
        this.popularTab = this.findViewById(R.id.home_tab_popular);
        this.welfareTab = this.findViewById(R.id.home_tab_welfare);
        this.rankTab = this.findViewById(R.id.home_tab_rank);
        this.categoryTab = this.findViewById(R.id.home_tab_category);
        this.pager = this.findViewById(R.id.home_pager);
        this.searchTab = this.findViewById(R.id.home_btn_search);
        this.downloadButton = this.findViewById(R.id.home_btn_download);
        this.avatarButton = this.findViewById(R.id.home_btn_avatar);
        this.bannerImage = this.findViewById(R.id.home_banner_image);
        splashLayout = this.findViewById(R.id.home_splash_layout);
        AppHelper.setStatusBarDark(this, true);
        // The eight clickable views share onClick, which dispatches by view id.
        this.popularTab.setOnClickListener(this);
        this.welfareTab.setOnClickListener(this);
        this.rankTab.setOnClickListener(this);
        this.categoryTab.setOnClickListener(this);
        this.searchTab.setOnClickListener(this);
        this.bannerImage.setOnClickListener(this);
        this.avatarButton.setOnClickListener(this);
        this.downloadButton.setOnClickListener(this);
    }

    /**
     * Highlights the label with the given id and moves the pager to its page (popular 0, welfare
     * 1, rank 2, category 3); choosing the current tab again does nothing. When the page really
     * changes, the ViewPager then calls onPageSelected, which repeats the highlight and updates
     * lastTabId.
     */
    public synchronized void selectTab(int tabId) {
        if (this.selectedTabId != tabId) {
            if (this.selectedTabId > 0) {
                this.findViewById(this.selectedTabId).setSelected(false);
            }

            this.selectedTabId = tabId;
            switch (tabId) {
                case R.id.home_tab_popular:
                    this.popularTab.setSelected(true);
                    this.pager.setCurrentItem(0);
                    break;
                case R.id.home_tab_welfare:
                    this.welfareTab.setSelected(true);
                    this.pager.setCurrentItem(1);
                    break;
                case R.id.home_tab_rank:
                    this.rankTab.setSelected(true);
                    this.pager.setCurrentItem(2);
                    break;
                case R.id.home_tab_category:
                    this.categoryTab.setSelected(true);
                    this.pager.setCurrentItem(3);
            }

        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Tab labels go through selectTab and record a position click; the search button records a
        // click tagged with the page now shown and then opens search.
        String suffix;
        switch (view.getId()) {
            case R.id.home_tab_popular:
                this.selectTab(view.getId());
                suffix = "pos_tab_popular";
                Analytics.trackPositionClick(suffix);
                break;
            case R.id.home_tab_welfare:
                this.selectTab(view.getId());
                suffix = "pos_tab_welfare";
                Analytics.trackPositionClick(suffix);
                break;
            case R.id.home_tab_rank:
                this.selectTab(view.getId());
                suffix = "pos_tab_rank";
                Analytics.trackPositionClick(suffix);
                break;
            case R.id.home_tab_category:
                this.selectTab(view.getId());
                suffix = "pos_tab_category";
                Analytics.trackPositionClick(suffix);
                break;
            case R.id.home_btn_search:
                // Example: tapping search while page 2 is shown records "page_ranking" with
                // "pos_search" before opening search.
                switch (this.pager.getCurrentItem()) {
                    case 0:
                        suffix = "page_popular";
                        Analytics.trackClick(suffix, "pos_search");
                        break;
                    case 1:
                        suffix = "page_welfare";
                        Analytics.trackClick(suffix, "pos_search");
                        break;
                    case 2:
                        suffix = "page_ranking";
                        Analytics.trackClick(suffix, "pos_search");
                        break;
                    case 3:
                        suffix = "page_category";
                        Analytics.trackClick(suffix, "pos_search");
                }
                Analytics.openSearch(this);
                break;
            case R.id.home_btn_avatar:
                Analytics.openPersonalCenter(this);
                break;
            case R.id.home_btn_download:
                Analytics.trackPositionClick("pos_download");
                Analytics.openAppsManager(this);
                break;
            default:
                break;
        }
        // Every click, handled by a case or not, is also passed to the auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports each resume of this screen to the app-wide activity tracker.
        App2.getInstance().activityTracker.onActivityResume(this, false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before handleDeepLink, which reads getIntent(); without it, the link
        // of the earlier intent would be handled again.
        this.setIntent(intent);
        handleDeepLink();
        int appCount = intent.getIntExtra("openType", -1);
        // Only an openType of exactly 0 returns to the popular tab; a missing extra reads as -1
        // and changes nothing.
        if (appCount == 0) {
            this.openSection(Section.POPULAR);
        }
    }

    public final void refreshAvatar() {
        // When logged in, loads the account's avatar URL into the button, cut to a circle, with
        // the small placeholder shown while loading and on error.
        if (AccountManager.getInstance().isLoggedIn()) {
            (Glide.with(this).load(AccountManager.getInstance().getAvatarUrl()).placeholder(R.drawable.bg_placeholder_icon_small).error(R.drawable.bg_placeholder_icon_small).apply(RequestOptions.bitmapTransform(new CircleCrop()))).into(this.avatarButton);
        } else {
            // A logged-out user sees the generic account icon.
            this.avatarButton.setImageResource(R.drawable.account_icon_placeholder);
        }

    }

    /**
     * Reads the data URI of the current intent and maps two URI prefixes onto sections: the one
     * ending in "/cpl" opens the welfare subscribe section and the one ending in "/apps" opens the
     * app ranking. An intent without data, or a URI that matches neither prefix, leaves the tab as
     * it is.
     */
    public final void handleDeepLink() {
        Uri uri = this.getIntent().getData();
        if (uri != null) {
            String url = uri.toString();
            if (url.startsWith("noxappcenter://appcenter/cpl")) {
                this.openSection(Section.WELFARE_SUBSCRIBE);
            }

            if (url.startsWith("noxappcenter://appcenter/apps")) {
                this.openSection(Section.RANKING_APP);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }
}
