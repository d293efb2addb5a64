package com.norvonor.runtime.extension.android.animations

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Slides in from the right while fading in. Returns an unstarted set.
 */
fun View.slideRightEnter(duration: Long = 500L): AnimatorSet {
    val displayMetrics = context.resources.displayMetrics

    val animatorSet = AnimatorSet()

    val opacityAnimator = ObjectAnimator.ofFloat(
        this,
        "alpha",
        0f,
        1f)
    // Starts 150dp to the right in pixels, for example 450px at density 3, and ends at the view's
    // laid-out position.
    val translateAnimator = ObjectAnimator.ofFloat(
        this,
        "translationX",
        150f * displayMetrics.density,
        0f)

    // Both animators share the set's duration and interpolator set below.
    animatorSet.playTogether(
        opacityAnimator,
        translateAnimator)
    animatorSet.duration = duration
    animatorSet.interpolator = FAST_OUT_SLOW_IN_INTERPOLATOR

    return animatorSet
}
