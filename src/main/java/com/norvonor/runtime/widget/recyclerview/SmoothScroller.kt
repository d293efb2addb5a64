/*
 * Smooth-scrolls to an adapter position at a fixed, slower per-pixel speed and stops the target 30
 * dp away from its snapped edge; it throws when the RecyclerView has no layout manager.
 */
package com.norvonor.runtime.widget.recyclerview

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.utils.dp

@Throws(Exception::class)
fun RecyclerView.smoothToTop(position:Int){
    layoutManager?.apply {
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per pixel is 100 divided by densityDpi; at 480 dpi that is about
                // 0.21 ms per pixel.
                return 100f / displayMetrics.densityDpi;
            }
            override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
                // Offsetting the snap distance by 30 dp leaves a gap at the edge; if the computed
                // time is not positive, the action is left unchanged.
                val dy = calculateDyToMakeVisible(targetView, verticalSnapPreference)-30.dp
                val time = calculateTimeForDeceleration(dy)
                if (time > 0) {
                    action.update(0, -dy, time, mDecelerateInterpolator)
                }
            }
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }?: throw Exception("no layoutManager")
}
