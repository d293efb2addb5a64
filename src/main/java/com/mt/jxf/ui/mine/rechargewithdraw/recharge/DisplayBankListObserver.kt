/*
 * Copies each bank list from the view model into the fragment's bank adapter.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge

import kotlinx.coroutines.flow.collectLatest

private class DisplayBankListObserver(private val fragment: RmbRechargeFragment) {
    suspend fun observe() {
        // Suspends until the flow completes.
        fragment.rmbViewModel.showBankList.collectLatest { list ->
            fragment.bankAdapter.models = list
        }
    }
}
