/*
 * When the dialog closes, this re-enables odd taps, refreshes the activity's combo float view and
 * refetches events and markets.
 */
package com.norvonor.sport.ui.pages.detail

internal class UiHelperDismissCallback(private val fragment: QuickSelectFragment) : () -> Unit {

    override fun invoke(){
        fragment.model.windowHasFocus.set(true)
        with(fragment) { activity.asMatchDetailActivity(UiHelperComboRefreshAction) }
        fragment.fetchEventsAndMarketApi(false, false)
    }
}
