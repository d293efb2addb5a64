/*
 * Builds entrance and exit animations for any View. Each bounce builder joins keyframed
 * ObjectAnimators in one AnimatorSet with a shared duration and returns it unstarted, so the
 * caller must call start(). scaleEnter and scaleExit start the view's own property animator at
 * once and share one interpolator. scaleExit hides the view through a listener, which scaleEnter
 * clears.
 */
package com.norvonor.runtime.extension.android.animations

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.norvonor.runtime.extension.android.visible

/**
 * One interpolator instance shared by every scale animation.
 */
val FAST_OUT_SLOW_IN_INTERPOLATOR = FastOutSlowInInterpolator()

/**
 * Only the start offset is converted from dp: on a density of 2.0 the view begins 500 px below its
 * resting place, overshoots to -30 and settles at 0.
 */
fun View.bounceBottomEnter(duration: Long = 1000L): AnimatorSet {
    val displayMetrics = context.resources.displayMetrics

    val animatorSet = AnimatorSet()

    // Keyframes are evenly spaced, so with the default 1000 ms the view is fully opaque after
    // about 333 ms and stays so.
    val opacityAnimator = ObjectAnimator.ofFloat(
        this,
        "alpha",
        0f,
        1f,
        1f,
        1f)
    // Eleven equal steps of about 91 ms by default: squash to 0.9, stretch to 1.1 held through
    // most of the run, then back to 1.
    val scaleAnimator = ObjectAnimator.ofFloat(
        this,
        "scaleY",
        1f,
        0.9f,
        0.9f,
        1.1f,
        1.1f,
        1.1f,
        1.1f,
        1.1f,
        1.1f,
        1f)
    val translateAnimator = ObjectAnimator.ofFloat(
        this,
        "translationY",
        250f * displayMetrics.density,
        -30f,
        10f,
        0f)

    animatorSet.playTogether(
        opacityAnimator,
        scaleAnimator,
        translateAnimator)
    animatorSet.duration = duration

    return animatorSet
}

/**
 * Same pattern as bounceBottomEnter without the scale pass, sliding in from the left; the right
 * and top variants mirror the signs.
 */
fun View.bounceLeftEnter(duration: Long = 1000L): AnimatorSet {
    val displayMetrics = context.resources.displayMetrics

    val animatorSet = AnimatorSet()

    val opacityAnimator = ObjectAnimator.ofFloat(
        this,
        "alpha",
        0f,
        1f,
        1f,
        1f)
    val translateAnimator = ObjectAnimator.ofFloat(
        this,
        "translationX",
        -250f * displayMetrics.density,
        30f,
        -10f,
        0f)

    animatorSet.playTogether(
        opacityAnimator,
        translateAnimator)
    animatorSet.duration = duration

    return animatorSet
}

fun View.bounceRightEnter(duration: Long = 1000L): AnimatorSet {
    val displayMetrics = context.resources.displayMetrics

    val animatorSet = AnimatorSet()

    val opacityAnimator = ObjectAnimator.ofFloat(
        this,
        "alpha",
        0f,
        1f,
        1f,
        1f)
    val translateAnimator = ObjectAnimator.ofFloat(
        this,
        "translationX",
        250f * displayMetrics.density,
        -30f,
        10f,
        0f)

    animatorSet.playTogether(
        opacityAnimator,
        translateAnimator)
    animatorSet.duration = duration

    return animatorSet
}

fun View.bounceTopEnter(duration: Long = 1000L): AnimatorSet {
    val displayMetrics = context.resources.displayMetrics

    val animatorSet = AnimatorSet()

    val opacityAnimator = ObjectAnimator.ofFloat(
        this,
        "alpha",
        0f,
        1f,
        1f,
        1f)
    val translateAnimator = ObjectAnimator.ofFloat(
        this,
        "translationY",
        -250f * displayMetrics.density,
        30f,
        -10f,
        0f)

    animatorSet.playTogether(
        opacityAnimator,
        translateAnimator)
    animatorSet.duration = duration

    return animatorSet
}

fun View.scaleEnter(duration: Long = 1000L) {
    visible()
    // setListener(null) drops any listener left on this view's animator by scaleExit; otherwise
    // the view would be set invisible when this entry finishes.
    ViewCompat.animate(this)
        .scaleX(1f)
        .scaleY(1f)
        .alpha(1f)
        .setDuration(duration)
        .setListener(null)
        .setInterpolator(FAST_OUT_SLOW_IN_INTERPOLATOR)
        .start()
}

fun View.scaleExit(duration: Long = 800L) {
    // Shrinks and fades to zero; the listener then marks the view INVISIBLE, so it keeps its
    // layout space.
    ViewCompat.animate(this)
        .scaleX(0f)
        .scaleY(0f)
        .alpha(0f)
        .setDuration(duration)
        .setListener(invisibleAnimatorListener)
        .setInterpolator(FAST_OUT_SLOW_IN_INTERPOLATOR)
        .start()
}

// Hides the view once the exit animation has finished
private val invisibleAnimatorListener: ViewPropertyAnimatorListener = object : ViewPropertyAnimatorListenerAdapter() {
    override fun onAnimationEnd(view: View) {
        view.visibility = View.INVISIBLE
    }
}
