/*
 * Flags the fragment as fetching and asks the view model to check the cash-out status polling job
 * by its key.
 */
package com.norvonor.sport.ui.pages.bettingslip

class MarkCashOutPollingAction(private val fragment: UnSettledFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.apply {
            isFetching = true
            viewModel.checkIfJobCancelled("polling_cash_out_status_list_api")
        }
    }
}
