/*
 * Shows three WelfareListFragment pages (subscribe, activity and gift) in a ViewPager linked to a
 * SlidingScaleTabLayout. initViews finds both views, loadData builds the pages and their titles,
 * and selectTab switches the page to match a HomeActivity section.
 */
package app.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.TabPagerAdapter;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.activities.HomeActivity;
import com.telvovex.appcenter.ui.views.SlidingScaleTabLayout;

import java.util.ArrayList;
import java.util.List;

public class TabHostFragment extends BaseFragment {
    public final static String TAG = TabHostFragment.class.getSimpleName();

    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Parallel to fragments: the title at index i labels page i, so both lists must be filled in
     * the same order.
     */
    public List<String> titles = new ArrayList<>();

    // view
    public SlidingScaleTabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_host;
    }

    @Override
    public void initViews(View view) {
        tabLayout = (SlidingScaleTabLayout) view.findViewById(R.id.tabs);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
    }

    /**
     * Appends to both lists without clearing them, so it must run once per view. Pages are created
     * as SUBSCRIBE, ACTIVITY and GIFT in that order, matching the titles.
     */
    @Override
    public void loadData() {
        titles.add(getString(R.string.tab_benefits_subscribe));
        titles.add(getString(R.string.tab_benefits_activity));
        titles.add(getString(R.string.tab_benefits_gift));

        fragments.add(WelfareListFragment.newInstance(TabType.SUBSCRIBE));
        fragments.add(WelfareListFragment.newInstance(TabType.ACTIVITY));
        fragments.add(WelfareListFragment.newInstance(TabType.GIFT));

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count, 3, keeps every page attached while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Returns while viewPager is still null, before initViews has run. Section ordinals 0, 1 and 2
     * smooth-scroll to the page with the same index, and any other ordinal is ignored.
     */
    public void selectTab(HomeActivity.Section section) {
        if (viewPager == null) return;
        switch (section.ordinal()) {
            case 0: {
                viewPager.setCurrentItem(0, true);
                break;
            }
            case 1: {
                viewPager.setCurrentItem(1, true);
                break;
            }
            case 2: {
                viewPager.setCurrentItem(2, true);
                break;
            }
        }
    }

    /**
     * Each position equals its constant's ordinal, which WelfareListFragment relies on when it
     * maps the stored position back with values(). FOOT_VIEW has no page in the tab host.
     */
    public enum TabType {
        SUBSCRIBE(0), ACTIVITY(1), GIFT(2), FOOT_VIEW(3);

        public final int position;

        TabType(int position){
            this.position = position;
        }
    }
}
