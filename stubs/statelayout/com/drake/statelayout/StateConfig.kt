// Stand-in for the drake StateLayout library (not served by Maven Central); only what the
// runtime's callers use.
package com.drake.statelayout

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * Defaults for every StateLayout: the layout of each state, the ids of retry views, the change
 * handler and a callback run each time a state is shown.
 */
object StateConfig {
    @LayoutRes
    @JvmStatic
    var emptyLayout: Int = View.NO_ID

    @LayoutRes
    @JvmStatic
    var errorLayout: Int = View.NO_ID

    @LayoutRes
    @JvmStatic
    var loadingLayout: Int = View.NO_ID

    @JvmStatic
    var stateChangedHandler: StateChangedHandler? = null

    internal var retryIds: IntArray? = null
    internal var onEmpty: (View.(Any?) -> Unit)? = null
    internal var onError: (View.(Any?) -> Unit)? = null
    internal var onLoading: (View.(Any?) -> Unit)? = null
    internal var onContent: (View.(Any?) -> Unit)? = null

    /** Views with these ids in the empty and error layouts start loading again when clicked. */
    @JvmStatic
    fun setRetryIds(@IdRes vararg ids: Int) {
        retryIds = ids
    }

    @JvmStatic
    fun onEmpty(block: View.(tag: Any?) -> Unit) {
        onEmpty = block
    }

    @JvmStatic
    fun onError(block: View.(tag: Any?) -> Unit) {
        onError = block
    }

    @JvmStatic
    fun onLoading(block: View.(tag: Any?) -> Unit) {
        onLoading = block
    }

    @JvmStatic
    fun onContent(block: View.(tag: Any?) -> Unit) {
        onContent = block
    }
}
