// Stand-in for BRV's PageRefreshLayout (the drake BRV library is not served by Maven Central);
// only what this app's callers use. Paging on top of the served SmartRefreshLayout, its content
// wrapped in a StateLayout (loading, empty, error and content states).
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent

/**
 * A SmartRefreshLayout that counts pages: [index] is the start index after a refresh and grows by
 * one with each load-more. Its content shows through a [stateLayout].
 */
open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SmartRefreshLayout(context, attrs) {

    var index: Int = firstIndex

    /** How many rows before the end a load-more starts (kept for callers; -1 turns it off). */
    var preloadIndex: Int = 3

    /** The state layout around the content (null until inflated); `state` stays the refresh state. */
    var stateLayout: StateLayout? = null
        private set

    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onLoadMore: (PageRefreshLayout.() -> Unit)? = null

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

    override fun onFinishInflate() {
        val content = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent }
        if (content != null && content !is StateLayout) {
            val at = indexOfChild(content)
            val params = content.layoutParams
            removeViewAt(at)
            val stateLayout = StateLayout(context)
            stateLayout.addView(content)
            addView(stateLayout, at, params)
            this.stateLayout = stateLayout
        } else if (content is StateLayout) {
            stateLayout = content
        }
        super.onFinishInflate()
    }

    /** Runs on a pull-to-refresh, refresh() and showLoading(); load-more too when onLoadMore isn't set. */
    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout = apply { onRefresh = block }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout = apply { onLoadMore = block }

    fun onEmpty(block: View.(tag: Any?) -> Unit): PageRefreshLayout = apply { stateLayout?.onEmpty(block) }

    fun onError(block: View.(tag: Any?) -> Unit): PageRefreshLayout = apply { stateLayout?.onError(block) }

    fun onContent(block: View.(tag: Any?) -> Unit): PageRefreshLayout = apply { stateLayout?.onContent(block) }

    fun onLoading(block: View.(tag: Any?) -> Unit): PageRefreshLayout = apply { stateLayout?.onLoading(block) }

    /** Shows the loading state and, with [refresh], loads the first page. */
    @JvmOverloads
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        stateLayout?.showLoading(tag, false)
        if (refresh) {
            index = firstIndex
            onRefresh?.invoke(this)
        }
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) {
        finish(true, false)
        stateLayout?.showEmpty(tag)
    }

    @JvmOverloads
    fun showError(tag: Any? = null, force: Boolean = false) {
        finish(false)
        if (force || stateLayout?.status != Status.CONTENT) stateLayout?.showError(tag)
    }

    /** Shows the content; [hasMore] false ends load-more. */
    @JvmOverloads
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        finish(true, hasMore)
        stateLayout?.showContent(tag)
    }

    /** Ends a running refresh or load-more. */
    @JvmOverloads
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        if (isRefreshing) finishRefresh(success)
        if (isLoading) finishLoadMore(success)
        setNoMoreData(!hasMore)
    }

    /** Reloads the first page: pulling down when content shows, else through the loading state. */
    fun refresh() {
        if (stateLayout == null || stateLayout?.status == Status.CONTENT) {
            index = firstIndex
            onRefresh?.invoke(this)
        } else {
            showLoading()
        }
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
