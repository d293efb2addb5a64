/*
 * Builds single-property alpha animations for a View, each wrapped in an AnimatorSet that is
 * returned unstarted, so callers must start it.
 */
package com.norvonor.runtime.extension.android.animations

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

fun View.fadeEnter(duration: Long = 500L): AnimatorSet {
    val animatorSet = AnimatorSet()

    val opacityAnimator = ObjectAnimator.ofFloat(
        this,
        "alpha",
        0f,
        1f)

    animatorSet.playTogether(
        opacityAnimator)
    animatorSet.duration = duration

    return animatorSet
}

/**
 * Starts from full opacity whatever the view's current alpha, and leaves visibility unchanged at
 * alpha 0.
 */
fun View.fadeExit(duration: Long = 500L): AnimatorSet {
    val animatorSet = AnimatorSet()

    val opacityAnimator = ObjectAnimator.ofFloat(
        this,
        "alpha",
        1f,
        0f)

    animatorSet.playTogether(
        opacityAnimator)
    animatorSet.duration = duration

    return animatorSet
}
