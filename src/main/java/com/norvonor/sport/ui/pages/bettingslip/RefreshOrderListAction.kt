/*
 * Suspending callback that reloads the fragment's order list with the default argument.
 */
package com.norvonor.sport.ui.pages.bettingslip

class RefreshOrderListAction(private val fragment: UnSettledFragment) {
    suspend operator fun invoke() {
        fragment.fetchOrderList()
    }
}
