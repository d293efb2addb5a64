package com.norvonor.sport.ui.pages.detail

/**
 * Refreshes the markets and the data of the currently shown page.
 */
internal class CurrentPageRefresher(
    private val activity: MatchDetailActivity
) : () -> Unit {
    /**
     * The refresh depends on the current page index. Page indices other than 0 and 1 trigger only
     * the first call.
     */
    override fun invoke() {
        activity.fetchMarketsApi(false)
        when (activity.getPagerAdapterCurrentPage()) {
            0 -> activity.fetchMarketsApi(false)
            1 -> activity.quickSelectFragment.fetchEventsAndMarketApi(false, false)
        }
    }
}
