package com.norvonor.runtime.extension.android.animations.stateConfig

import android.view.View
import com.drake.statelayout.StateChangedHandler
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status

/**
 * Switches StateLayout states with a fade of [duration] ms: the new state view fades in, the old
 * one fades out and is then removed.
 */
class FadeStateChangedHandler(private val duration: Long = 400L) : StateChangedHandler {

    override fun onAdd(container: StateLayout, state: View, status: Status, tag: Any?) {
        if (state.parent == null) container.addView(state)
        state.visibility = View.VISIBLE
        state.alpha = 0f
        state.animate().setDuration(duration).alpha(1f).start()
    }

    override fun onRemove(container: StateLayout, state: View, status: Status, tag: Any?) {
        state.animate().setDuration(duration).alpha(0f).withEndAction {
            container.removeView(state)
        }.start()
    }
}
