/*
 * Ties an animator's lifetime to the view's attachment and visibility. A subclass supplies
 * createAnimator, and the base starts it only while the view is attached and it and every ancestor
 * are visible. It cancels the animator on detach or when a visibility change hides the view. The
 * animator field holds at most one instance, and stopAnimation must clear it before a new one can
 * start.
 */
package com.renvovan.progress

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

abstract class InfiniteAnimateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    abstract fun createAnimator(): Animator

    @JvmField
    var animator: Animator? = null

    fun findParentViewGroup(view: View): ViewGroup? = (view.parent as? ViewGroup)

    // Visible only if this view and every ancestor are VISIBLE
    fun isVisibleInHierarchy(): Boolean {
        var isVisible = visibility == View.VISIBLE
        var current: View? = findParentViewGroup(this)

        // The loop exits at the first hidden ancestor or once the root's null parent is reached.
        while (current != null && isVisible) {
            isVisible = isVisible && (current.visibility == View.VISIBLE)
            current = findParentViewGroup(current)
        }
        return isVisible
    }

    fun startAnimationIfVisible() {
        // The null check keeps one animator at a time, so a second call while one runs starts
        // nothing.
        if(isAttachedToWindow && isVisibleInHierarchy() && animator == null) {
            this.animator = createAnimator().apply {
                start()
            }
        }
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimationIfVisible()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // changedView may be an ancestor, so the whole chain is rechecked instead of trusting the
        // visibility argument.
        if(isVisibleInHierarchy()) {
            startAnimationIfVisible()
        }else {
            stopAnimation()
        }
    }
}
