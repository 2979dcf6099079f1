package app.ui.adapter;

import androidx.fragment.app.Fragment;

import b.k.a.i;
import b.k.a.q;

import java.util.List;

/**
 * Pager over a fixed fragment list; the second super argument sets the adapter's behaviour flag.
 */
public class MainPagerAdapter extends q {
    public List<Fragment> fragments;

    public MainPagerAdapter(i fm, List<Fragment> fragments) {
        super(fm, 1);
        this.fragments = fragments;
    }

    @Override
    public Fragment b(int i) {
        // Position maps straight to the list index, so the list order is the page order.
        return fragments.get(i);
    }

    @Override
    public int a() {
        return fragments.size();
    }
}
