/*
 * Hosts three download lists (updates, downloads, installed) as tabs of a ViewPager shown by
 * SlidingScaleTabLayout. The DownloadTab values double as page indices. setupViews adds titles and
 * fragments in the order 0, 1, 2 and passes each value as the "download_type" argument, and
 * onClick and onPageSelected compare positions against those values. onPageSelected keeps page
 * tracking paired: it starts the new tab's timer and ends the one for currentPage, which starts at
 * -1 so the first selection ends nothing.
 */
package com.telvovex.appcenter.ui.activities;

import base.util.Analytics;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.fragment.DownloadFragment;
import app.fragment.DownloadListFragment;
import app.fragment.DownloadListFragment2;
import app.install.AppHelper;
import app.ui.adapter.TabPagerAdapter;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.views.SlidingScaleTabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class DownloadManagerActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Each value is also the tab's index in fragments and titles, so changing a value or the
     * insertion order in setupViews desynchronises tabs, fragments and tracking.
     */
    public enum DownloadTab {
        UPDATE(0),
        DONWLOAD(1),
        INSTALLED(2);

        public final int value;

        DownloadTab(int value) {
            this.value = value;
        }
    }

    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public ImageButton backButton;
    public SlidingScaleTabLayout tabLayout;
    public ViewPager viewPager;
    public TextView clearHistoryText;
    /**
     * -1 means no tab has been selected yet.
     */
    public int currentPage = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_manager;
    }

    @Override
    public void bindViews(Bundle bundle) {
        backButton = findViewById(R.id.btn_back);
        tabLayout = findViewById(R.id.tab_layout);
        clearHistoryText = findViewById(R.id.text_clear_history);
        viewPager = findViewById(R.id.view_pager);

        // Switches status bar styling through AppHelper with the flag true.
        AppHelper.setStatusBarDark(this, true);

        backButton.setOnClickListener(this);
        clearHistoryText.setOnClickListener(this);
    }

    @Override
    public void setupViews() {
        // Titles are added in DownloadTab order so that each title matches its fragment index.
        titles.add(getString(R.string.download_tab_update));
        titles.add(getString(R.string.download_tab_download));
        titles.add(getString(R.string.download_tab_installed));

        Fragment updateFragment = new DownloadListFragment2();
        Bundle updateArgs = new Bundle();
        updateArgs.putInt("download_type", DownloadManagerActivity.DownloadTab.UPDATE.value);
        updateFragment.setArguments(updateArgs);
        fragments.add(updateFragment);

        Fragment downloadFragment = new DownloadListFragment();
        Bundle downloadArgs = new Bundle();
        downloadArgs.putInt("download_type", DownloadManagerActivity.DownloadTab.DONWLOAD.value);
        downloadFragment.setArguments(downloadArgs);
        fragments.add(downloadFragment);

        Fragment installedFragment = new DownloadFragment();
        Bundle installedArgs = new Bundle();
        installedArgs.putInt("download_type", DownloadManagerActivity.DownloadTab.INSTALLED.value);
        installedFragment.setArguments(installedArgs);
        fragments.add(installedFragment);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // An offscreen limit equal to the page count keeps all three fragments alive, so switching
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.text_clear_history) {
            // Clearing acts only on the installed tab and only when that slot holds a
            // DownloadFragment. Its refreshDownloads is then called, and the click is tracked only
            // in that case.
            if (viewPager.getCurrentItem() == DownloadTab.INSTALLED.value && fragments.get(DownloadTab.INSTALLED.value) instanceof DownloadFragment) {
                ((DownloadFragment) fragments.get(DownloadTab.INSTALLED.value)).refreshDownloads();
                Analytics.trackClick("page_installed", "pos_btn_remove_all_history");
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPageSelected(int position) {
        // INVISIBLE rather than GONE keeps the text's space in the layout on the other tabs.
        clearHistoryText.setVisibility(position == DownloadTab.INSTALLED.value ? View.VISIBLE : View.INVISIBLE);

        if (position == DownloadTab.INSTALLED.value) {
            Analytics.trackPageView("page_installed");
            Analytics.startPageTimer("page_installed");
        } else if (position == DownloadTab.DONWLOAD.value) {
            Analytics.trackPageView("page_download");
            Analytics.startPageTimer("page_download");
        } else if (position == DownloadTab.UPDATE.value) {
            Analytics.trackPageView("page_update");
            Analytics.startPageTimer("page_update");
        }

        // The previous tab's timer is ended after the new one starts. For example, swiping from 1
        // to 2 starts page_installed, then ends page_download.
        if (currentPage != -1) {
            if (currentPage == DownloadTab.INSTALLED.value) {
                Analytics.endPageTimer("page_installed");
            } else if (currentPage == DownloadTab.UPDATE.value) {
                Analytics.endPageTimer("page_update");
            } else if (currentPage == DownloadTab.DONWLOAD.value) {
                Analytics.endPageTimer("page_download");
            }
        }

        currentPage = position;
    }

    /**
     * The scroll callbacks are required by OnPageChangeListener but do nothing here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
