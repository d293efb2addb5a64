/*
 * When the dialog closes, this re-enables odd taps, refreshes the activity's combo float view and
 * refetches events and markets.
 */
package com.norvonor.sport.ui.pages.detail

internal class DataManagerDismissCallback(private val fragment: QuickSelectFragment) : () -> Unit {

    override fun invoke(){
        fragment.model.windowHasFocus.set(true)
        with(fragment) { activity.asMatchDetailActivity(DataManagerComboRefreshAction) }
        fragment.fetchEventsAndMarketApi(false, false)
    }
}
