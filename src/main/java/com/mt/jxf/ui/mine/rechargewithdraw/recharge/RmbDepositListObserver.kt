package com.mt.jxf.ui.mine.rechargewithdraw.recharge

import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeListResponse
import kotlinx.coroutines.flow.collectLatest

internal class RmbDepositListObserver(private val fragment: RmbRechargeFragment) {
    suspend fun observe() {
        // collectLatest cancels a still-running handler when a newer deposit list arrives.
        fragment.parentViewModel.rmbDepositList.collectLatest(onDepositListCollected(fragment))
    }
}

/**
 * Hands each RMB deposit list to the page, which renders it unless the digital page is showing.
 */
private fun onDepositListCollected(fragment: RmbRechargeFragment): suspend (List<RechargeListResponse>?) -> Unit =
    { list -> fragment.renderRechargeList(list) }
