/*
 * Passes each recommended-amount list from the view model to the fragment's recommended-amount
 * adapter.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge

import com.mt.jxf.data.model.capital.entity.GiftAmount

private class RecommendAmountsObserver(private val fragment: RmbRechargeFragment) {
    suspend fun observe() {
        fragment.rmbViewModel.recommendAmountList.collect(::submitRecommendAmounts)
    }

    private suspend fun submitRecommendAmounts(list: List<GiftAmount>) {
        // Each emission replaces the adapter's whole model list.
        fragment.recommendAmountAdapter.models = list
    }
}
