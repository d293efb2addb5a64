/*
 * Forwards each selected recommended-amount index from the view model to the fragment's selection
 * update.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge

private class RecommendIndexObserver(private val fragment: RmbRechargeFragment) {
    suspend fun observe() {
        // Suspends until the flow completes.
        fragment.rmbViewModel.recommendAmountSelectedIndex.collect(::onRecommendIndexChanged)
    }

    private suspend fun onRecommendIndexChanged(index: Int) {
        fragment.updateRecommendAmountSelection(index)
    }
}
