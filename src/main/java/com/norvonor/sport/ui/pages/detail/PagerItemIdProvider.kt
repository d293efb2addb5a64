package com.norvonor.sport.ui.pages.detail

import androidx.fragment.app.Fragment

/**
 * Item ID provider for ViewPager2 adapter.
 */
internal object PagerItemIdProvider : (Fragment) -> Long {
    /**
     * The id comes from the fragment instance, so a new instance is treated as a new item.
     */
    override fun invoke(fragment: Fragment): Long = fragment.hashCode().toLong()
}
