/*
 * Suspending callback that reloads the fragment's order list, passing true.
 */
package com.norvonor.sport.ui.pages.bettingslip

class FetchPendingOrdersAction(private val fragment: UnSettledFragment) {
    suspend operator fun invoke() {
        fragment.fetchOrderList(true)
    }
}
