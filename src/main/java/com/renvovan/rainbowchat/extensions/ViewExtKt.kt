/*
 * Briefly shows a view by fading its alpha in and out several times, then hides it. One
 * ObjectAnimator drives the whole effect, and its end listener puts the view into its final state.
 */
package com.renvovan.rainbowchat.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * View扩展
 */
/**
 * 呼吸并隐藏
 */
fun View.breathAndHide(duration: Long = 1000L, repeatCount: Int = 3) {
    // 先显示
    visibility = View.VISIBLE
    // 透明度动画
    val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
    alphaAnimator.duration = duration
    alphaAnimator.repeatMode = ObjectAnimator.REVERSE
    // 重复次数：乘以2减1，为了保证先显示再隐藏
    alphaAnimator.repeatCount = repeatCount * 2 - 1
    alphaAnimator.interpolator = AccelerateDecelerateInterpolator()
    alphaAnimator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // The animation leaves alpha at 0, so it is reset to 1 after the view is set to GONE.
            // Otherwise the view would stay invisible the next time it is made visible.
            visibility = View.GONE
            alpha = 1f
        }
    })
    alphaAnimator.start()
}
