/*
 * Maps one network fetch for the refresh intent to Loop changes, with no cache and no Loading
 * emission.
 */
package com.norvonor.sport.ui.pages.matches.mvi.intent

import com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

//单靠网络
fun EventsAndMarketsIntent.LoopIntent.toPartialChangeFlow(vm: MatchListViewModel2): Flow<Loop> {
    return vm.run {
        remoteEventsAndMarketsFlow(request).map { it ->
            if (it.uiModel?.items?.isEmpty() == true) {
                Loop.Fail("")
            } else {
                Loop.Success(it.uiModel!!)
            }
        }.catch {
            // An exception from the fetch ends the flow with a single Fail that carries its
            // message, instead of being passed on.
            emit(Loop.Fail("load more failed by ${it.message}"))
        }
    }
}
