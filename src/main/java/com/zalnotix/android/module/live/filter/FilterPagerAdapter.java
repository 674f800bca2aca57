/*
 * Adapts a caller-supplied list of fragments to a ViewPager, one page per element.
 */
package com.zalnotix.android.module.live.filter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a fixed list of fragments.
 */
public class FilterPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public FilterPagerAdapter(FragmentManager manager, List<Fragment> fragments) {
        // With this behavior only the shown page is resumed; the others stop at STARTED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager calls this only for a position whose fragment it has not created yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
