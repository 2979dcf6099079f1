/*
 * Hosts four RankingFragment pages in a ViewPager with a sliding tab strip. loadData builds
 * matching title and fragment lists, attaches the adapter and strip, then applies any tab
 * requested earlier. selectSection switches the pager at once when it is ready. When the pager or
 * its adapter is missing, it instead stores the index in pendingTab for loadData to use.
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

public class HomeTabFragment extends BaseFragment {

    public static final String TAG = HomeTabFragment.class.getSimpleName();

    public ViewPager viewPager;
    public SlidingScaleTabLayout tabLayout;

    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    /**
     * Tab to select once loadData has run; -1 means no tab is waiting.
     */
    public int pendingTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_tab;
    }

    @Override
    public void loadData() {
        // Added in the same order as the fragments below, one title per page.
        titles.add(this.getString(R.string.title_hot));
        titles.add(this.getString(R.string.title_new));
        titles.add(this.getString(R.string.title_download));
        titles.add(this.getString(R.string.title_application));

        fragments.add(RankingFragment.newInstance(TabType.POPULARITY));
        fragments.add(RankingFragment.newInstance(TabType.NEW_GAME));
        fragments.add(RankingFragment.newInstance(TabType.DOWNLOAD));
        fragments.add(RankingFragment.newInstance(TabType.APP));
        TabPagerAdapter fragmentAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count keeps all four pages alive instead of recreating them
        // when they are swiped away.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager);

        if (pendingTab != -1) {
            viewPager.setCurrentItem(pendingTab);
        }
    }

    @Override
    public void initViews(View root) {

        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.tab_view_pager);
    }

    public void selectSection(HomeActivity.Section section) {
        int index;
        // Section ordinals 3..6 map to tabs 0..3; other sections are ignored
        switch (section.ordinal()) {
            case 3:
                index = 0;
                // The adapter is set only in loadData, so a non-null adapter means the pager is
                // ready. For example, ordinal 5 arriving before loadData stores 2, and loadData
                // then opens the third tab.
                if (viewPager != null && viewPager.getAdapter() != null) {
                    viewPager.setCurrentItem(index);
                    pendingTab = -1;
                } else {
                    this.pendingTab = index;
                }
                break;
            case 4:
                index = 1;
                if (viewPager != null && viewPager.getAdapter() != null) {
                    viewPager.setCurrentItem(index);
                    pendingTab = -1;
                } else {
                    this.pendingTab = index;
                }
                break;
            case 5:
                index = 2;
                if (viewPager != null && viewPager.getAdapter() != null) {
                    viewPager.setCurrentItem(index);
                    pendingTab = -1;
                } else {
                    this.pendingTab = index;
                }
                break;
            case 6:
                index = 3;
                if (viewPager != null && viewPager.getAdapter() != null) {
                    viewPager.setCurrentItem(index);
                    pendingTab = -1;
                } else {
                    this.pendingTab = index;
                }
                break;
            default:
                break;
        }

    }

    /**
     * Each value equals its ordinal; FOOT_VIEW (4) is not used for any tab built here.
     */
    public enum TabType {
        POPULARITY(0),
        NEW_GAME(1),
        DOWNLOAD(2),
        APP(3),
        FOOT_VIEW(4);

        public final int value;

        TabType(int value) {
            this.value = value;
        }
    }
}
