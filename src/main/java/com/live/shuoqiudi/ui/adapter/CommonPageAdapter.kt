/*
 * Pager adapter over a replaceable list of fragments, where position maps straight to a list
 * index.
 */
package com.live.shuoqiudi.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class CommonPageAdapter(fm: FragmentManager, private var dataList: List<Fragment>) :
    FragmentStatePagerAdapter(fm) {
    fun setFragments(mDataList: List<Fragment>) {
        this.dataList = mDataList
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): Fragment {
        return dataList[position]
    }

    /**
     * Returning POSITION_NONE makes the pager drop every existing page on notifyDataSetChanged, so
     * setFragments rebuilds all pages instead of keeping old fragments.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
