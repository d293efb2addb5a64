/*
 * Clears the fragment's fetching flag and restarts cash-out status polling only while the view
 * model still holds purchase ids to poll.
 */
package com.norvonor.sport.ui.pages.bettingslip

class ResumeCashOutPollingAction(private val fragment: UnSettledFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.apply {
            isFetching = false
            if (viewModel.cashOutPollingStatusListPurchaseIds.isNotEmpty()) {
                startCashOutStatusPolling()
            }
        }
    }
}
