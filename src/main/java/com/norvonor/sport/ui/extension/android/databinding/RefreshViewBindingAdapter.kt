/*
 * Binding adapters for a SwipeRefreshLayout. isCanRefresh turns the pull gesture on or off, and
 * isRefreshing shows or hides the spinner, so a bound false value ends a refresh.
 */
package com.norvonor.sport.ui.extension.android.databinding

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@StabilityInferred(parameters = 1)
object RefreshViewBindingAdapter {
    @JvmStatic
    @BindingAdapter("isCanRefresh")
    fun bindIsCanRefresh(swipeRefreshLayout: SwipeRefreshLayout, isRefresh: Boolean) {
        swipeRefreshLayout.isEnabled = isRefresh
    }

    @JvmStatic
    @BindingAdapter("isRefreshing")
    fun bindIsRefreshing(swipeRefreshLayout: SwipeRefreshLayout, isRefresh: Boolean) {
        swipeRefreshLayout.isRefreshing = isRefresh
    }
}
