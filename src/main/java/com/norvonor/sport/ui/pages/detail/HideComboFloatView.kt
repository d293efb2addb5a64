/*
 * Stateless action passed to asMatchDetailActivity that hides the activity's combo float view.
 */
package com.norvonor.sport.ui.pages.detail

internal object HideComboFloatView : (MatchDetailActivity) -> Unit {
    override fun invoke(activity: MatchDetailActivity) {
        activity.showComboFloatView(false)
    }
}
