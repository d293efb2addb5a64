/*
 * Gives a FragmentPagerAdapter a ready-made list of fragments, one page per fragment.
 */
package com.renvovan.rainbowchat.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyVideoPlayViewPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public MyVideoPlayViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragments = fragmentList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager should never ask getItem for one.
        return fragments == null ? 0:fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null:fragments.get(position);
    }
}
