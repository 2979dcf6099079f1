/*
 * Supplies a ViewPager with fragments and tab titles from two parallel lists, paired by index.
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed state.
 */
package app.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count is the shorter list's size, so 3 fragments with 4 titles give 3 pages and
        // the extra title never shows.
        return Math.min(fragments.size(), titles.size());
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        //noinspection ConstantConditions
        return (int) ((View)object).getTag();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // getCount keeps the positions asked for inside both lists.
        return this.titles.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }
}
