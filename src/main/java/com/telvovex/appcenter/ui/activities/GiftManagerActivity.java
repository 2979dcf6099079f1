/*
 * Hosts two gift tabs in a ViewPager, valid and invalid, and each fragment learns its type from
 * the "gift_type" argument. The fragment list, the title list and the TabType codes share one
 * order, so a pager position equals the matching TabType code. onPageSelected shows the clear
 * button only on the invalid tab, records page views and swaps page timers, with currentTab
 * holding the tab selected before. Clicking the clear button while the invalid tab shows calls
 * that fragment's reloadGifts.
 */
package com.telvovex.appcenter.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import base.util.Analytics;

import app.fragment.InvalidGiftFragment;
import app.fragment.ValidGiftFragment;
import app.install.AppHelper;
import app.ui.adapter.TabPagerAdapter;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.views.SlidingScaleTabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GiftManagerActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    // UI
    public ImageButton backButton;
    public TextView clearInvalidButton;
    public SlidingScaleTabLayout tabLayout;
    public ViewPager viewPager;

    // data
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();
    /**
     * -1 until the first page selection; after that, the position of the last selected tab.
     */
    public int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_manager;
    }

    @Override
    public void bindViews(final Bundle instance) {
        // UI
        backButton = findViewById(R.id.backButton);
        tabLayout = findViewById(R.id.tabLayout);
        clearInvalidButton = findViewById(R.id.clearInvalidButton);
        viewPager = findViewById(R.id.viewPager);

        AppHelper.setStatusBarDark(this, true);

        // Hidden with GONE until a page selection shows it; onPageSelected later hides it with
        // INVISIBLE.
        clearInvalidButton.setVisibility(View.GONE);

        backButton.setOnClickListener(this);
        clearInvalidButton.setOnClickListener(this);
    }

    @Override
    public void setupViews() {
        // The title order must match the fragments added below: index 0 is valid, index 1 is
        // invalid.
        tabTitles.add(getString(R.string.text_avail_period));
        tabTitles.add(getString(R.string.text_unavail_period));

        Fragment validFragment = new ValidGiftFragment();
        Bundle validArgs = new Bundle();
        validArgs.putInt("gift_type", TabType.VALID.code);
        validFragment.setArguments(validArgs);
        fragments.add(validFragment);

        Fragment invalidFragment = new InvalidGiftFragment();
        Bundle invalidArgs = new Bundle();
        invalidArgs.putInt("gift_type", TabType.INVALID.code);
        invalidFragment.setArguments(invalidArgs);
        fragments.add(invalidFragment);

        TabPagerAdapter tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // With a limit equal to the page count (2), both fragments stay alive when switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                supportFinishAfterTransition();
                break;
            case R.id.clearInvalidButton:
                // Acts only while the invalid tab (position 1) is showing and that slot holds an
                // InvalidGiftFragment; the click is tracked only when reloadGifts was called.
                if (viewPager.getCurrentItem() == 1) {
                    if (fragments.get(1) instanceof InvalidGiftFragment) {
                        InvalidGiftFragment giftFragment = (InvalidGiftFragment) fragments.get(1);
                        giftFragment.reloadGifts();
                        Analytics.trackClick("page_invalid_gift", "pos_btn_remove_invalid_gifts_list");
                    }
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float offset, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // INVISIBLE keeps the button's space in the layout while the valid tab shows.
        clearInvalidButton.setVisibility(position == TabType.INVALID.code ? View.VISIBLE : View.INVISIBLE);

        if (position == TabType.VALID.code) {
            Analytics.trackPageView("page_valid_gift");
            Analytics.startPageTimer("page_valid_gift");
        } else if (position == TabType.INVALID.code) {
            Analytics.trackPageView("page_invalid_gift");
            Analytics.startPageTimer("page_invalid_gift");
        }

        // The new page's timer starts before the previous one ends; on the first selection there
        // is no earlier timer to end.
        if (currentTab != -1) {
            if (currentTab == TabType.VALID.code) {
                Analytics.endPageTimer("page_valid_gift");
            } else if (currentTab == TabType.INVALID.code) {
                Analytics.endPageTimer("page_invalid_gift");
            }
        }

        // Stored last so the next selection can end this tab's timer.
        currentTab = position;
    }

    public enum TabType {
        VALID(0), INVALID(1);

        public final int code;

        private TabType(int code) {
            this.code = code;
        }
    }

}
