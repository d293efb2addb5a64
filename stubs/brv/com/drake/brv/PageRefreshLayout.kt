// Stand-in for BRV's PageRefreshLayout (the drake BRV library is not served by Maven Central);
// only what the runtime's and the sport screens' callers use. Paging on top of the served
// SmartRefreshLayout; its states are shown by the StateLayout it holds as content.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * A SmartRefreshLayout that counts pages: [index] is the start index after a refresh and grows by
 * one with each load-more. A StateLayout among its children shows loading, empty, error and
 * content; showing loading asks the refresh listener for the first page.
 */
open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SmartRefreshLayout(context, attrs) {

    var index: Int = firstIndex

    /** How many items before the end the next page is asked for; -1 turns preloading off. */
    var preloadIndex: Int = 3

    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onLoadMore: (PageRefreshLayout.() -> Unit)? = null

    /** The StateLayout held as this layout's content, if any. */
    val stateLayout: StateLayout?
        get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is StateLayout } as? StateLayout

    init {
        setOnRefreshListener {
            index = firstIndex
            onRefresh?.invoke(this)
        }
        setOnLoadMoreListener {
            index++
            (onLoadMore ?: onRefresh)?.invoke(this)
        }
    }

    /** Runs for the first page: pulled down, [refresh] or [showLoading]; also for further pages unless [onLoadMore] is set. */
    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onLoadMore = block
        return this
    }

    fun onContent(block: View.(tag: Any?) -> Unit): PageRefreshLayout {
        stateLayout?.onContent(block)
        return this
    }

    fun onEmpty(block: View.(tag: Any?) -> Unit): PageRefreshLayout {
        stateLayout?.onEmpty(block)
        return this
    }

    fun onError(block: View.(tag: Any?) -> Unit): PageRefreshLayout {
        stateLayout?.onError(block)
        return this
    }

    /** Asks for the first page: with content shown as a pull-down, else behind the loading state. */
    fun refresh() {
        if (stateLayout?.status == Status.CONTENT) autoRefresh() else showLoading()
    }

    /** Shows the loading state; [refresh] also asks for the first page. */
    @JvmOverloads
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        index = firstIndex
        stateLayout?.showLoading(tag, false)
        if (refresh) onRefresh?.invoke(this)
    }

    /** Ends refreshing or loading and shows the content; [hasMore] false ends paging. */
    @JvmOverloads
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        finish(true, hasMore)
        stateLayout?.showContent(tag)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) {
        finish(true, false)
        stateLayout?.showEmpty(tag)
    }

    /** Shows the error state unless content is shown; [force] shows it over content too. */
    @JvmOverloads
    fun showError(tag: Any? = null, force: Boolean = false) {
        finish(false)
        if (force || stateLayout?.status != Status.CONTENT) stateLayout?.showError(tag)
    }

    /** Ends the running refresh or load-more; [hasMore] false shows that no page follows. */
    @JvmOverloads
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        when (state) {
            RefreshState.Refreshing -> finishRefresh(success)
            RefreshState.Loading -> finishLoadMore(0, success, !hasMore)
            else -> {}
        }
        setNoMoreData(!hasMore)
    }

    companion object {
        private var firstIndex = 1

        /** The index of the first page for layouts created afterwards. */
        @JvmStatic
        fun setStartIndex(startIndex: Int) {
            firstIndex = startIndex
        }
    }
}
