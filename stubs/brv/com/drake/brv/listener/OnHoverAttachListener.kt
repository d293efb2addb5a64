// Stand-in for BRV's hover (sticky row) listener (BRV is not served by any registry).
package com.drake.brv.listener

import android.view.View

interface OnHoverAttachListener {
    /** The row [v] was pinned at the top. */
    fun attachHover(v: View)

    /** The pinned row [v] was released. */
    fun detachHover(v: View)
}
