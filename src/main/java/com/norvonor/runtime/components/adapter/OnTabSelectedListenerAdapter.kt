/*
 * No-op implementation of all three TabLayout.OnTabSelectedListener callbacks, so a subclass
 * overrides only the ones it needs.
 */
package com.norvonor.runtime.components.adapter

import com.google.android.material.tabs.TabLayout

/**
 * TabLayout.OnTabSelectedListener 的空实现，按需重写对应方法
 */
open class OnTabSelectedListenerAdapter : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {}
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
