/*
 * Replaces RecyclerView item animations with immediate completion. Each animate call reports its
 * holder finished at once and returns false, so nothing is queued. That leaves
 * runPendingAnimations and the end methods with no work, and isRunning reports false.
 */
package com.norvonor.runtime.widget.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 *  no item anim
 */
class NoAnimationItemAnimator : RecyclerView.ItemAnimator() {
    override fun animateAppearance(viewHolder: RecyclerView.ViewHolder, preLayoutInfo: ItemHolderInfo?, postLayoutInfo: ItemHolderInfo): Boolean {
        dispatchAnimationFinished(viewHolder)
        return false
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
    }

    override fun runPendingAnimations() {
    }

    override fun isRunning(): Boolean {
        return false
    }

    override fun animateDisappearance(viewHolder: RecyclerView.ViewHolder, preLayoutInfo: ItemHolderInfo, postLayoutInfo: ItemHolderInfo?): Boolean {
        dispatchAnimationFinished(viewHolder)
        return false
    }

    override fun endAnimations() {
    }

    override fun animatePersistence(viewHolder: RecyclerView.ViewHolder, preLayoutInfo: ItemHolderInfo, postLayoutInfo: ItemHolderInfo): Boolean {
        dispatchAnimationFinished(viewHolder)
        return false
    }

    override fun animateChange(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder, preLayoutInfo: ItemHolderInfo, postLayoutInfo: ItemHolderInfo): Boolean {
        dispatchAnimationFinished(oldHolder)
        // When a change rebinds the same holder, the second finish is skipped, so each holder is
        // finished exactly once.
        if (newHolder !== oldHolder) dispatchAnimationFinished(newHolder)
        return false
    }
}
