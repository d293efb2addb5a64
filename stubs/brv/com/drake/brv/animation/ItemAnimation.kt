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

/** Rows grow from half their size as they enter. */
class ScaleItemAnimation : ItemAnimation {
    override fun onItemEnterAnimation(view: View) {
        view.scaleX = 0.5f
        view.scaleY = 0.5f
        view.animate().scaleX(1f).scaleY(1f).setDuration(300).start()
    }
}

/** Rows slide in from below, from the left or from the right as they enter. */
class SlideItemAnimation(private val fromX: Float, private val fromY: Float) : ItemAnimation {
    override fun onItemEnterAnimation(view: View) {
        view.translationX = fromX * view.rootView.width
        view.translationY = fromY * view.rootView.height
        view.animate().translationX(0f).translationY(0f).setDuration(400).start()
    }
}
