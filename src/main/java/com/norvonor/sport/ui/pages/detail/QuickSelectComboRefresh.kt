/*
 * Forwards the stored index to the activity's comboFloatViewRefresh when invoked.
 */
package com.norvonor.sport.ui.pages.detail

internal class QuickSelectComboRefresh(private val index: Int) : (MatchDetailActivity) -> Unit {
    override fun invoke(activity: MatchDetailActivity) {
        activity.comboFloatViewRefresh(index)
    }
}
