/*
 * Turns the result of the unsettled betting slip check into the visibility of the toolbar red dot.
 */
package com.norvonor.sport.ui.pages.detail

import android.view.View

import com.welvarix.sport.sdk.core.App

/**
 * Updates the unsettled betting slip red dot visibility.
 */
internal class RedDotVisibilityUpdater(
    private val activity: MatchDetailActivity
) : (Boolean, Int) -> Unit {
    override fun invoke(hasUnsettled: Boolean, count: Int) {
        // The count argument is not used; a logged-out user never sees the dot, even when
        // unsettled slips exist.
        activity.binding.layoutToolbar.redDotView.visibility =
            if (hasUnsettled && App.get().isLoggedIn) View.VISIBLE else View.GONE
    }
}
