/*
 * Plays two short effects on ordinary views: a rotation wobble on a given view, and a fly-away
 * copy in which a tinted RoundImageView is placed over a source view in the root layout and
 * animated toward the point held in ComboFloatView.endXy. The fly target is shifted left when the
 * source is wider than widthThreshold, and the copy removes itself when its animation ends or is
 * cancelled.
 */
package com.norvonor.sport.ui.extension.android.app

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import com.norvonor.runtime.R
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.sport.ui.widget.ComboFloatView
import com.norvonor.sport.ui.widget.RoundImageView

// 起點 View 寬度超過此值時，飛行終點的 X 往左偏移三分之一寬度
var widthThreshold: Int = 0

/**
 * A null view does nothing; otherwise the view swings 30 degrees each way and returns to 0 within
 * 300 ms.
 */
fun playShakeAnimation(targetView: View?) {
    targetView?.apply {
        val translationAnimator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(targetView, "rotation", 0f, -30f, 0f, 30f, 0f)
            )
        }
        translationAnimator.duration = 300
        translationAnimator.start()
    }
}

/**
 * 浮空標註：從 targetView 的位置飛向 ComboFloatView 的動畫
 * @param targetView
 */
fun animateFlyToFloatView(targetView: View) {
    val comboFloatView = ComboFloatView
    val endPosition = comboFloatView.endXy
    val rootView = targetView.rootView as ViewGroup
    val candidateRoundImg = RoundImageView(targetView.context).apply {
        setBackgroundColor(targetView.getColorFromRes(R.color.color_4fafaa))
    }
    //  取得 targetView 在視窗中的起點座標
    val startPosition = IntArray(2)
    targetView.getLocationInWindow(startPosition)
    val layoutParams = LinearLayout.LayoutParams(targetView.measuredWidth, targetView.measuredHeight)
    layoutParams.leftMargin = startPosition[0]
    layoutParams.topMargin = startPosition[1]
    rootView.addView(candidateRoundImg, layoutParams)
    //  飛行動化
    val endTranlateY = (endPosition[1] - startPosition[1]).toFloat()
    val endTranslateX = (endPosition[0] - startPosition[0]).toFloat()
    val candidateTranslationX =
        if (targetView.measuredWidth > widthThreshold) endTranslateX - targetView.measuredWidth / 3f else endTranslateX
    candidateRoundImg.animate()
        .translationX(candidateTranslationX)
        .translationY(endTranlateY)
        .alpha(0.3f)
        .scaleX(0.2f)
        .scaleY(0.2f)
        .setInterpolator(AccelerateInterpolator())
        .setListener(object : AnimatorListenerAdapter() {
            // The copy is removed on both end and cancel, so it is not left attached to the root
            // view.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                rootView.removeView(candidateRoundImg)
            }
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                rootView.removeView(candidateRoundImg)
            }
        }).start()
}
