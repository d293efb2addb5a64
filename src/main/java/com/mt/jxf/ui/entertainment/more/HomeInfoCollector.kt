/*
 * Turns home info emissions into game category updates for the fragment's view model.
 */
package com.mt.jxf.ui.entertainment.more

import com.mt.jxf.data.model.accountcenter.home.entity.HomeInfoResponse
import kotlinx.coroutines.flow.FlowCollector

internal class HomeInfoCollector(
    private val fragment: MoreFragment
) : FlowCollector<HomeInfoResponse?> {
    override suspend fun emit(value: HomeInfoResponse?) {
        handleHomeInfo(value)
    }

    private suspend fun handleHomeInfo(it: HomeInfoResponse?) {
        // Only the first tab whose name equals the literal counts, and any null or missing link
        // skips the update.
        it?.mainPageTabs?.find {
            it.tabName == "游戏大厅"
        }?.apply {
            objectData?.apply {
                fragment.vm.updateGameCategories(this)
            }
        }
    }
}
