// Stand-in for BRV's row entry animations (BRV is not served by any registry); only what this app
// uses: an animation played on a row as it enters the list.
package com.drake.brv.animation

import android.view.View

interface ItemAnimation {
    fun onItemEnterAnimation(view: View)
}

/** Rows fade in as they enter. */
open class BRVAnimation : ItemAnimation {
    override fun onItemEnterAnimation(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(300).start()
    }
}
