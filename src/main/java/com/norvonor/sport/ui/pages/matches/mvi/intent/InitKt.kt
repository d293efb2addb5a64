/*
 * Builds the first-load flow: Loading comes first, then each cached or network result as it
 * arrives, mapped to Success or Fail.
 */
package com.norvonor.sport.ui.pages.matches.mvi.intent

import com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformWhile

//缓存和网络兼顾
fun EventsAndMarketsIntent.InitIntent.toPartialChangeFlow(vm: MatchListViewModel2): Flow<Init> {
    return vm.run {
        // flattenMerge collects both sources at once, so their results reach the map in arrival
        // order.
        flowOf(
            localEventsAndMarketsFlow,//先做本地拉取而不是网络，获取马上数据
            remoteEventsAndMarketsFlow(getRequestValue())
        ).flattenMerge().transformWhile { wrapper ->
            emit(wrapper.uiModel)
            // The wrapper with abort set is still emitted; after it, collection stops and the
            // other source is cancelled.
            !wrapper.abort
        }.map { uiModel ->
            if (uiModel?.items?.isEmpty() == true) {
                Init.Fail("no data!")
            } else {
                Init.Success(uiModel!!)
            }
        }
    }.onStart {
        emit(Init.Loading)
    }
}
