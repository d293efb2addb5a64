/*
 * Supplies a fixed set of fragments and their tab titles to a view pager, pairing them by index.
 * Both lists are copied in the constructor, so later changes to the caller's lists do not reach
 * the pager, and titles must have at least as many entries as fragments.
 */
package com.live.shuoqiudi.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class MatchDetailPagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments;

    public final List<String> titles;

    public MatchDetailPagerAdapter(@NonNull FragmentManager fm,
                                   @NonNull List<Fragment> fragments,
                                   @NonNull List<String> titles) {
        // Only the visible page's fragment is moved to the resumed state; the others stay started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = new ArrayList<>(fragments);
        this.titles = new ArrayList<>(titles);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
