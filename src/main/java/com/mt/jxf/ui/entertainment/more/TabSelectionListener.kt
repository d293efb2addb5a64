/*
 * Restyles tabs as their selection changes, using titles looked up by position, and reports each
 * selected position to the fragment.
 */
package com.mt.jxf.ui.entertainment.more

import com.google.android.material.tabs.TabLayout

class TabSelectionListener(
    private val tabTitles: List<String>,
    private val fragment: MoreFragment
) : TabLayout.OnTabSelectedListener {
    /**
     * Reselecting a tab does nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { selectedTab ->
            tabTitles.getOrNull(selectedTab.position)?.also {
                fragment.updateTabView(selectedTab, it, true)
                fragment.handleTabClick(selectedTab.position)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let { unselectedTab ->
            tabTitles.getOrNull(unselectedTab.position)?.also {
                fragment.updateTabView(unselectedTab, it, false)
            }
        }
    }
}
