/*
 * Lets callers handle TabLayout tab events with lambdas instead of a listener object. One function
 * wraps up to three optional lambdas in a single OnTabSelectedListener, and the three shorthands
 * each pass just one of them.
 */
package com.norvonor.runtime.extension.android

import com.google.android.material.tabs.TabLayout

/**
 * 点吗 Tab 的回调
 * @param doOnTabSelected 点吗 Tab
 * @param onTabReselected 重点 Tab
 * @param onTabUnselected 不选中
 */
fun TabLayout.addOnTabSelectedListener(
    onTabReselected: ((TabLayout.Tab) -> Unit)? = null,
    onTabUnselected: ((TabLayout.Tab) -> Unit)? = null,
    doOnTabSelected: ((TabLayout.Tab) -> Unit)? = null
) {
    // Each call adds a new listener that is never removed here, so calling twice makes both fire;
    // null lambdas are skipped.
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            doOnTabSelected?.invoke(tab)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            onTabReselected?.invoke(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            onTabUnselected?.invoke(tab)
        }
    })
}

/**
 * A named argument is needed because doOnTabSelected is the last parameter.
 */
fun TabLayout.doOnTabSelected(action: (TabLayout.Tab) -> Unit) =
    addOnTabSelectedListener(doOnTabSelected = action)

fun TabLayout.onTabReselected(action: (TabLayout.Tab) -> Unit) =
    addOnTabSelectedListener(onTabReselected = action)

fun TabLayout.onTabUnselected(action: (TabLayout.Tab) -> Unit) =
    addOnTabSelectedListener(onTabUnselected = action)
