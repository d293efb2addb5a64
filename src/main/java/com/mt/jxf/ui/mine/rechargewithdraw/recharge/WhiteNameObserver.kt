/*
 * Refreshes the fragment's white-name visibility whenever the view model emits white-name data.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge

private class WhiteNameObserver(private val fragment: RmbRechargeFragment) {
    suspend fun observe() {
        fragment.rmbViewModel.whiteNameData.collect(::onWhiteNameDataChanged)
    }

    private suspend fun onWhiteNameDataChanged(map: Map<String, String>) {
        // The emitted map is not used here.
        fragment.updateWhiteNameVisibility()
    }
}
