/*
 * Feeds a ViewPager from a caller-supplied list of fragments, letting FragmentStatePagerAdapter
 * create and destroy their saved state while the list decides the page count, the items and which
 * pages survive a data change.
 */
package com.mt.jxf.ui.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommonFragmentPagerAdapter extends FragmentStatePagerAdapter {
    public final List<Fragment> fragments;

    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment that is no longer in the list gets POSITION_NONE, so its page is dropped on
        // notifyDataSetChanged; listed fragments and non-fragments keep the default answer.
        if (!(object instanceof Fragment) || fragments.contains(object)) {
            return super.getItemPosition(object);
        }
        return POSITION_NONE;
    }
}
