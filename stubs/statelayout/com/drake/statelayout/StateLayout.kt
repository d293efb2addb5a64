// Stand-in for the drake StateLayout library (not served by Maven Central); only what the
// runtime's callers use.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * Shows one of its states: its own child (the content) or the loading, empty or error layout of
 * [StateConfig]. Each state view is inflated once and kept.
 */
open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var status: Status = Status.CONTENT
        private set

    private val views = HashMap<Status, View>()

    /** This layout's own empty view; NO_ID falls back to [StateConfig.emptyLayout]. */
    var emptyLayout: Int = View.NO_ID
        set(value) {
            field = value
            views.remove(Status.EMPTY)?.let { removeView(it) }
        }
    private var onRefresh: (StateLayout.(tag: Any?) -> Unit)? = null
    private var onEmpty: (View.(Any?) -> Unit)? = null
    private var onError: (View.(Any?) -> Unit)? = null
    private var onLoading: (View.(Any?) -> Unit)? = null
    private var onContent: (View.(Any?) -> Unit)? = null

    /** Runs on the empty view each time it is shown (instead of StateConfig's). */
    fun onEmpty(block: View.(tag: Any?) -> Unit): StateLayout = apply { onEmpty = block }

    /** Runs on the error view each time it is shown (instead of StateConfig's). */
    fun onError(block: View.(tag: Any?) -> Unit): StateLayout = apply { onError = block }

    /** Runs on the loading view each time it is shown (instead of StateConfig's). */
    fun onLoading(block: View.(tag: Any?) -> Unit): StateLayout = apply { onLoading = block }

    /** Runs on the content each time it is shown (instead of StateConfig's). */
    fun onContent(block: View.(tag: Any?) -> Unit): StateLayout = apply { onContent = block }

    /** Runs when loading is shown (also after a retry view is clicked). */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        onRefresh = block
        return this
    }

    @JvmOverloads
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        show(Status.LOADING, tag)
        if (refresh) onRefresh?.invoke(this, tag)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    @JvmOverloads
    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    @JvmOverloads
    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    private fun show(newStatus: Status, tag: Any?) {
        val view = viewOf(newStatus) ?: return
        val old = status
        status = newStatus
        if (old != newStatus) {
            views[old]?.let { oldView ->
                val handler = StateConfig.stateChangedHandler
                if (handler != null && old != Status.CONTENT) handler.onRemove(this, oldView, old, tag)
                else if (old == Status.CONTENT) oldView.visibility = View.GONE
                else removeView(oldView)
            }
        }
        val handler = StateConfig.stateChangedHandler
        if (newStatus == Status.CONTENT) view.visibility = View.VISIBLE
        else if (handler != null) handler.onAdd(this, view, newStatus, tag)
        else if (view.parent == null) addView(view)
        val callback = when (newStatus) {
            Status.LOADING -> onLoading ?: StateConfig.onLoading
            Status.EMPTY -> onEmpty ?: StateConfig.onEmpty
            Status.ERROR -> onError ?: StateConfig.onError
            Status.CONTENT -> onContent ?: StateConfig.onContent
        }
        callback?.invoke(view, tag)
    }

    private fun viewOf(status: Status): View? {
        views[status]?.let { return it }
        val view = if (status == Status.CONTENT) {
            (0 until childCount).map { getChildAt(it) }.firstOrNull { it !in views.values }
        } else {
            val layout = when (status) {
                Status.LOADING -> StateConfig.loadingLayout
                Status.EMPTY -> if (emptyLayout != View.NO_ID) emptyLayout else StateConfig.emptyLayout
                else -> StateConfig.errorLayout
            }
            if (layout == View.NO_ID) return null
            LayoutInflater.from(context).inflate(layout, this, false).also { stateView ->
                if (status != Status.LOADING) {
                    StateConfig.retryIds?.forEach { id ->
                        stateView.findViewById<View>(id)?.setOnClickListener { showLoading() }
                    }
                }
            }
        } ?: return null
        views[status] = view
        return view
    }
}
