/*
 * Stateless action passed to asMatchDetailActivity that refreshes the activity's combo float view.
 */
package com.norvonor.sport.ui.pages.detail

internal object RefreshComboFloatView : (MatchDetailActivity) -> Unit {
    override fun invoke(activity: MatchDetailActivity) {
        activity.comboFloatViewRefresh()
    }
}
