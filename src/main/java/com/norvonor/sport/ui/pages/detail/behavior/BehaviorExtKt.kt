/*
 * Animates views from a percentage, such as a scroll fraction. The visibility functions remember
 * each view's last state in weak maps and start a 200 ms fade or sideways slide only when the
 * percentage crosses the threshold. setViewAlpha and applyScale instead map the percentage
 * straight onto alpha and scale on every call.
 */
package com.norvonor.sport.ui.pages.detail.behavior

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import java.util.WeakHashMap

private const val FULL_THRESHOLD = 1.0f
private const val ANIMATION_DURATION = 200L
/**
 * A fraction of the view's own width under RELATIVE_TO_SELF, so 0.1 on a 300 px view is 30 px.
 */
private const val TRANSLATION_STEP = 0.1f
private const val NO_OFFSET = 0f

/**
 * These maps live at file level but keep the state of each view separately; weak keys let views
 * that are no longer used be collected.
 */
private val homeTeamVisible = WeakHashMap<View, Boolean>()
private val awayTeamVisible = WeakHashMap<View, Boolean>()

fun View.animateHomeTeamVisibility(percentage: Float, threshold: Float = FULL_THRESHOLD) {
    // A view with no entry yet reads as null, so a first call below the threshold does nothing and
    // a first call at or above it animates in.
    if (percentage < threshold) {
        if (homeTeamVisible[this] == true) {
            translateView(View.INVISIBLE, -TRANSLATION_STEP)
            homeTeamVisible[this] = false
        }
    } else {
        if (homeTeamVisible[this] != true) {
            translateView(View.VISIBLE, -TRANSLATION_STEP)
            homeTeamVisible[this] = true
        }
    }
}

/**
 * Mirrors the home-team version but slides right, with a positive step.
 */
fun View.animateAwayTeamVisibility(percentage: Float, threshold: Float = FULL_THRESHOLD) {
    if (percentage < threshold) {
        if (awayTeamVisible[this] == true) {
            translateView(View.INVISIBLE, TRANSLATION_STEP)
            awayTeamVisible[this] = false
        }
    } else {
        if (awayTeamVisible[this] != true) {
            translateView(View.VISIBLE, TRANSLATION_STEP)
            awayTeamVisible[this] = true
        }
    }
}

private val fullyVisible = WeakHashMap<View, Boolean>()

fun View.animateFullVisibility(percentage: Float) {
    if (percentage < FULL_THRESHOLD) {
        if (fullyVisible[this] == true) {
            animateAlpha(View.INVISIBLE)
            fullyVisible[this] = false
        }
    } else {
        if (fullyVisible[this] != true) {
            animateAlpha(View.VISIBLE)
            fullyVisible[this] = true
        }
    }
}

fun View.animateAlpha(visibility: Int) {
    // The view's real alpha and visibility properties stay as they were; fillAfter only keeps the
    // end frame drawn.
    val startAlpha = if (visibility == View.VISIBLE) 0f else 1f
    val endAlpha = if (visibility == View.VISIBLE) 1f else 0f
    val alphaAnimation = AlphaAnimation(startAlpha, endAlpha).apply {
        duration = ANIMATION_DURATION
        fillAfter = true
    }
    startAnimation(alphaAnimation)
}

private fun View.translateView(visibility: Int, translationValue: Float) {
    // VISIBLE slides from zero to the step, any other value slides from the step back to zero, and
    // the vertical offset stays zero.
    val startXDelta = if (visibility == View.VISIBLE) NO_OFFSET else translationValue
    val endXDelta = if (visibility == View.VISIBLE) translationValue else NO_OFFSET
    val translateAnimation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, startXDelta,
        Animation.RELATIVE_TO_SELF, endXDelta,
        Animation.RELATIVE_TO_SELF, NO_OFFSET,
        Animation.RELATIVE_TO_SELF, NO_OFFSET
    ).apply {
        duration = ANIMATION_DURATION
        fillAfter = true
    }
    startAnimation(translateAnimation)
}

// Extension functions for views
fun View.setViewAlpha(percent: Float) {
    // The inverse of percent, with no clamping: 0.25 gives alpha 0.75.
    alpha = 1 - percent
}

fun View.applyScale(percent: Float) {
    if (percent.isNaN() || percent.isInfinite()) return
    // Halves the shrink: percent 0.4 gives scale 0.8 and 1 gives 0.5, while anything above 2
    // yields a negative scale that the next check drops.
    val scale = (1f - (percent / 2f))
    if (scale < 0 || scale > Float.MAX_VALUE) return
    scaleX = scale
    scaleY = scale
}
