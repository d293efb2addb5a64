package com.norvonor.sport.ui.pages.detail

import android.view.View

import androidx.core.view.ViewPropertyAnimatorListenerAdapter

import com.norvonor.runtime.extension.android.invisible
import com.norvonor.sport.databinding.ActivityMatchDetailBinding

/**
 * Listener that hides the "back to top" FAB after animation ends.
 */
internal class HideFabAnimatorListener(
    private val binding: ActivityMatchDetailBinding
) : ViewPropertyAnimatorListenerAdapter() {
    /**
     * Hiding only when the animation ends lets the animation play out before the button
     * disappears.
     */
    override fun onAnimationEnd(view: View) {
        binding.fabBackToTop.invisible()
    }
}
