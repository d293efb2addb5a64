/*
 * Extension helpers that build and run Android property animations on views, plus two wrappers
 * that attach a single end callback to an Animator or an Animation. Each View helper animates
 * named properties such as scaleX, scaleY, rotation, alpha and translation with ObjectAnimator,
 * grouping them in AnimatorSet instances played together or in sequence. The press, bell ring and
 * bell shake helpers start their set at once and return it. The rubber band, jelly and pager
 * helpers return a set the caller must start. shake and translateYInfinite start their animator
 * and return nothing.
 */
package com.norvonor.runtime.extension.android.animations

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation

/**
 * Appends a listener that runs end from both the end and the cancel callbacks. crossinline is
 * needed because end is called inside an object expression rather than directly in the inline
 * body.
 */
inline fun Animator.addEndListener(crossinline end: () -> Unit = {}) =
    addListener(
        object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) = end()
            override fun onAnimationCancel(animation: Animator) = end()
            override fun onAnimationRepeat(animation: Animator) = Unit
        },
    )

/**
 * setAnimationListener is a setter, so this replaces any listener already set on the Animation
 * instead of adding another one.
 */
inline fun Animation.addOnAnimEnd(crossinline end: () -> Unit = {}) =
    setAnimationListener(
        object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit
            override fun onAnimationEnd(animation: Animation) = end()
            override fun onAnimationRepeat(animation: Animation) = Unit
        },
    )

/**
 * Shrinks the view to scaleValue and then restores it to 1, each phase lasting duration. The whole
 * press takes twice duration, so 500 ms with the defaults. The set is already running when it is
 * returned.
 */
fun View.applyButtonPressEffect(
    duration: Long = 250,
    scaleValue: Float = 0.98f,
    onAnimationEnd: (() -> Unit)? = null,
): AnimatorSet {
    val animatorSet = AnimatorSet()

    val scaleUp =
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(this@applyButtonPressEffect, "scaleX", 1f, scaleValue),
                ObjectAnimator.ofFloat(this@applyButtonPressEffect, "scaleY", 1f, scaleValue),
            )
            setDuration(duration)
        }

    val scaleDown =
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(this@applyButtonPressEffect, "scaleX", scaleValue, 1f),
                ObjectAnimator.ofFloat(this@applyButtonPressEffect, "scaleY", scaleValue, 1f),
            )
            setDuration(duration)
        }

    // Sequential play makes the restore begin only after the shrink finishes, so scale never
    // jumps.
    animatorSet.playSequentially(scaleUp, scaleDown)

    // Attached after the children are arranged, this listener fires once the restore phase ends.
    animatorSet.addListener(
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                onAnimationEnd?.invoke()
            }
        },
    )

    animatorSet.start()
    return animatorSet
}

/**
 * Plays a three-step scale bounce (1 to 0.8, to 1.05, back to 1) at the same time as a damped
 * side-to-side rotation, then starts the set and returns it.
 */
fun View.bellRing(
    duration: Long = 300,
    onAnimationEnd: (() -> Unit)? = null,
): AnimatorSet {
    val animatorSet = AnimatorSet()

    val scaleUp =
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(this@bellRing, "scaleX", 1f, 0.8f),
                ObjectAnimator.ofFloat(this@bellRing, "scaleY", 1f, 0.8f),
            )
            // Integer division splits the time across the three scale steps. 300 gives 100 ms
            // each, but 100 gives 33 ms each, so the scale bounce ends 1 ms before the rotation.
            setDuration(duration / 3)
        }

    val scaleDown =
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(this@bellRing, "scaleX", 0.8f, 1.05f),
                ObjectAnimator.ofFloat(this@bellRing, "scaleY", 0.8f, 1.05f),
            )
            setDuration(duration / 3)
        }

    val scaleFinal =
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(this@bellRing, "scaleX", 1.05f, 1f),
                ObjectAnimator.ofFloat(this@bellRing, "scaleY", 1.05f, 1f),
            )
            setDuration(duration / 3)
        }

    // The ten keyframes are spread evenly over the full duration. With 300 ms that is nine
    // intervals of about 33 ms, each swing smaller than the last until the angle returns to 0.
    val rotation =
        ObjectAnimator
            .ofFloat(
                this,
                "rotation",
                0f,
                -10f,
                10f,
                -8f,
                8f,
                -5f,
                5f,
                -2f,
                2f,
                0f,
            ).apply {
                setDuration(duration)
            }

    val scaleSequence =
        AnimatorSet().apply {
            playSequentially(scaleUp, scaleDown, scaleFinal)
        }

    // Running the scale sequence and the rotation together overlaps them, and the outer set ends
    // when the longer one finishes.
    animatorSet.playTogether(scaleSequence, rotation)

    animatorSet.addListener(
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                onAnimationEnd?.invoke()
            }
        },
    )

    animatorSet.start()
    return animatorSet
}

/**
 * Rotates the view through a decaying swing with wider angles than bellRing, then starts the set
 * and returns it.
 */
fun View.bellShake(
    duration: Long = 400,
    onAnimationEnd: (() -> Unit)? = null,
): AnimatorSet {
    val animatorSet = AnimatorSet()
    val shakeRotation =
        ObjectAnimator
            .ofFloat(
                this,
                "rotation",
                0f,
                -15f,
                15f,
                -12f,
                12f,
                -8f,
                8f,
                -4f,
                4f,
                0f,
            ).apply {
                setDuration(duration)
                // A repeatCount of 2 plays the swing three times, so the default run takes 1200
                // ms. RESTART begins each pass again from 0 degrees.
                repeatCount = 2
                repeatMode = ObjectAnimator.RESTART
            }
    animatorSet.play(shakeRotation)
    animatorSet.addListener(
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                onAnimationEnd?.invoke()
            }
        },
    )
    animatorSet.start()
    return animatorSet
}

/**
 * Builds an unstarted set that stretches one axis while squeezing the other, then settles both
 * back to 1. The caller must call start on it.
 */
fun View.buttonPressedRubberBand(duration: Long = 700): AnimatorSet {
    val animatorSet = AnimatorSet()

    val rubberBandX =
        ObjectAnimator.ofFloat(
            this,
            "scaleX",
            1f,
            1.25f,
            0.75f,
            1.15f,
            1f,
        )

    val rubberBandY =
        ObjectAnimator.ofFloat(
            this,
            "scaleY",
            1f,
            0.75f,
            1.25f,
            0.85f,
            1f,
        )

    animatorSet.playTogether(rubberBandX, rubberBandY)
    // A duration set on an AnimatorSet is applied to every child, so both axes share this length.
    animatorSet.duration = duration
    return animatorSet
}

/**
 * Grows the view from 0.3 scale with a small dip from 0.9 to 0.8 before reaching 1, while alpha
 * rises from 0.2 to 1. The set is returned unstarted.
 */
fun View.jelly(duration: Long = 700): AnimatorSet {
    val animatorSet = AnimatorSet()

    val jellyX =
        ObjectAnimator.ofFloat(
            this,
            "scaleX",
            0.3f,
            0.5f,
            0.9f,
            0.8f,
            0.9f,
            1f,
        )

    val jellyY =
        ObjectAnimator.ofFloat(
            this,
            "scaleY",
            0.3f,
            0.5f,
            0.9f,
            0.8f,
            0.9f,
            1f,
        )

    val fade = ObjectAnimator.ofFloat(this, "alpha", 0.2f, 1f)

    animatorSet.playTogether(jellyX, jellyY, fade)
    animatorSet.duration = duration
    return animatorSet
}

fun View.pagerEnter(duration: Long = 500): AnimatorSet {
    val animatorSet = AnimatorSet()

    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0.1f, 0.5f, 1f)
    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0.1f, 0.5f, 1f)
    val fade = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
    // Counts down from 1080 to 0 degrees, three full turns that end at the starting orientation,
    // while scale and alpha grow in.
    val rotation = ObjectAnimator.ofFloat(this, "rotation", 1080f, 720f, 360f, 0f)

    animatorSet.playTogether(scaleX, scaleY, fade, rotation)
    animatorSet.duration = duration
    return animatorSet
}

/**
 * Wiggles the view horizontally for a fixed 500 ms and ends at translationX 0. No animator is
 * returned, so the caller cannot cancel it.
 */
fun View.shake() {
    val shake =
        ObjectAnimator
            .ofFloat(
                this,
                "translationX",
                0f,
                10f,
                -10f,
                10f,
                -10f,
                5f,
                -5f,
                0f,
            ).apply {
                setDuration(500)
            }
    shake.start()
}

/**
 * Bobs the view vertically without end. Each cycle starts and ends at -5, so the restart at the
 * end of each cycle is seamless. The view jumps to -5 when the animation begins, and because the
 * animator is not returned, the caller holds no reference to stop it.
 */
fun View.translateYInfinite(duration: Long = 600) {
    val translate =
        ObjectAnimator
            .ofFloat(
                this,
                "translationY",
                -5f,
                5f,
                -5F,
            ).apply {
                this.duration = duration
                repeatCount = ObjectAnimator.INFINITE
            }
    translate.start()
}
