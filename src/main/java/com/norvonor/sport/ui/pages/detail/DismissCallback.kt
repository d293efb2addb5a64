/*
 * When the dialog is dismissed, sets windowHasFocus back to true so odd taps work again, refreshes
 * the combo float view and refetches events.
 */
package com.norvonor.sport.ui.pages.detail

internal class DismissCallback(
    private val fragment: QuickSelectFragment
) : () -> Unit {
    override fun invoke() {
        fragment.model.windowHasFocus.set(true)
        with(fragment) { activity.asMatchDetailActivity(RefreshComboFloatView) }
        fragment.fetchEventsAndMarketApi(false, false)
    }
}
