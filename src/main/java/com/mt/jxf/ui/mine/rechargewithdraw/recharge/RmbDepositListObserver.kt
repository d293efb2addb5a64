package com.mt.jxf.ui.mine.rechargewithdraw.recharge

import kotlinx.coroutines.flow.collectLatest

private class RmbDepositListObserver(private val fragment: RmbRechargeFragment) {
    suspend fun observe() {
        // collectLatest cancels a still-running handler when a newer deposit list arrives.
        fragment.parentViewModel.rmbDepositList.collectLatest(onDepositListCollected(fragment))
    }
}
