/*
 * Plays a Lottie clip a given number of times, showing the view when playback starts. It hides the
 * view and removes every animator listener once the count is reached or playback is cancelled.
 */
@file:JvmName("RecyclerViewBindingKt")

package com.norvonor.sport.ui.extension.android.databinding

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.norvonor.runtime.extension.android.invisible
import com.norvonor.runtime.extension.android.visible

fun LottieAnimationView.playRepeatedAnimation(times: Int) {
    // repeatCount counts extra plays after the first, so times = 5 gives one play plus 4 repeats.
    repeatCount = times - 1
    var playCount = 0
    addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            visible()
        }

        override fun onAnimationEnd(animation: Animator) {
            // With times = 5, the 4 repeat callbacks and this end callback bring playCount to 5,
            // which hides the view.
            playCount++
            if (playCount >= times) {
                invisible()
                clearAnimation()
                removeAllAnimatorListeners()
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            invisible()
            clearAnimation()
            removeAllAnimatorListeners()
        }

        override fun onAnimationRepeat(animation: Animator) {
            // 每次循环结束时计数
            playCount++
        }
    })
    playAnimation()
}
