/*
 * Runs circular clip animations on views through ViewAnimationUtils: a shrinking hide, a growing
 * reveal, and a ripple that spreads from a touch point or from a trigger view's center. Each
 * function builds its Animator, sets duration and, for the hide and reveal, an interpolator, adds
 * any end listener and then starts it; the functions share no state. The hide leaves the view
 * invisible and then runs a callback or finishes an activity, while the reveal keeps an activity's
 * window unclickable until it ends.
 */
package com.norvonor.runtime.extension.android.animations

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.graphics.Point
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.interpolator.view.animation.FastOutLinearInInterpolator

@JvmOverloads
fun performCircularHide(
    view: View?,
    x: Int? = null,
    y: Int? = null,
    activity: Activity? = null,
    duration: Long = 500,
    onAnimationEnd: (() -> Unit)? = null
): Boolean {
    var isHandled = false
    view?.let {
        // The diagonal reaches every corner from any center inside the view, e.g. 300x400 gives
        // 500, which the clip shrinks to 0.
        val hypotenuse = Math.hypot(it.width.toDouble(), it.height.toDouble()).toFloat()
        val circularReveal: Animator
        // Both coordinates are needed; if either is null the view's center is used.
        if (x != null && y != null) {
            circularReveal = ViewAnimationUtils.createCircularReveal(it, x, y, hypotenuse, 0f)
        } else {
            circularReveal = ViewAnimationUtils.createCircularReveal(
                it,
                view.width / 2,
                view.height / 2,
                hypotenuse,
                0f
            )
        }
        circularReveal.duration = duration
        circularReveal.interpolator = FastOutLinearInInterpolator()
        // The end listener is always attached. Without a callback, a given
        // activity is finished with no exit transition.
        circularReveal.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.INVISIBLE
                if (onAnimationEnd != null) {
                    onAnimationEnd()
                } else {
                    activity?.apply {
                        finish()
                        @Suppress("DEPRECATION")
                        overridePendingTransition(0, 0)
                    }
                }
            }
        })
        circularReveal.start()
        // Only reached when view is non-null, so false means nothing was animated.
        isHandled = true
    }

    return isHandled
}

@JvmOverloads
fun performRevealAnimation(view: View?, x: Int, y: Int, activity: Activity? = null, duration: Long = 700) {
    view?.let {
        val radius = Math.hypot(it.width.toDouble(), it.height.toDouble()).toFloat()
        // Grows from radius 0, so the view can be made visible right after without showing it
        // unclipped.
        val circularReveal = ViewAnimationUtils.createCircularReveal(it, x, y, 0f,radius)
        view.visibility = View.VISIBLE
        activity?.apply {
            // Only when an activity is passed are clicks on its decor view turned off; the end
            // listener turns them back on.
            window.decorView.isClickable = false
            circularReveal.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    window.decorView.isClickable = true
                }
            })
        }
        circularReveal.duration = duration
        circularReveal.interpolator = AccelerateDecelerateInterpolator()
        circularReveal.start()
    }
}

fun rippleAnimStart(
    animView: View,
    triggerView: View,
    drawableResource: Int,
    touchPoint: Point? = null,
    duration: Long = 100,
    endListener: (() -> Unit)? = null
) {
    triggerView.setBackgroundResource(drawableResource)
    // Cancels a running view Animation and hides the view so the ripple restarts from its first
    // frame.
    if (animView.animation != null) {
        animView.animation.cancel()
        animView.visibility = View.INVISIBLE
    }
    var point = Point(0, 0)
    if (touchPoint == null) {
        val location = IntArray(2)
        triggerView.getLocationInWindow(location)

        val buttonPoint = Point(
            location[0] + triggerView.width / 2,
            location[1] + triggerView.height / 2
        ) // center of the button

        animView.getLocationInWindow(location)

        val animViewX = Math.min(
            Math.max(location[0], buttonPoint.x),
            location[0] + animView.width
        ) // a point coerced to the bounds
        val animViewY = Math.min(
            Math.max(location[1], buttonPoint.y),
            location[1] + animView.height
        ) // a point coerced to the bounds

        point = Point(animViewX - location[0], animViewY - location[1])

    } else {
        // A touch point is used as given, so it must already be in animView's own coordinates.
        point.x = touchPoint.x
        point.y = touchPoint.y
    }

    // Distances to the farthest edges, e.g. point (0,0) in 300x400 gives 300 and 400, so bigCircle
    // is 501 and the ripple starts at radius 125.25.
    val max = Math.max(point.x, (animView.width - point.x))
    val maxY = Math.max(point.y, (animView.height - point.y))
    // radius of the whole view
    val bigCircle =
        Math.sqrt((max * max + maxY * maxY).toDouble()).toInt() + 1

    val animator = ViewAnimationUtils.createCircularReveal(
        animView, point.x, point.y, bigCircle.toFloat() / 4, bigCircle.toFloat()
    )
    animView.visibility = View.VISIBLE

    animator.duration = duration

    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            endListener?.let {
                it()
            }
        }
    })

    animator.start()
}
