/*
 * Exposes a tournament favourite response stream as a Flow of String messages, mapping each
 * upstream value through HandleTournamentFavouriteCollector.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理联赛收藏流类
 */
class HandleTournamentFavouriteFlow (private val upstream: Flow<Any?>,private val request: FavouriteRequest.AddOrRemoveTournament):Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // One message is emitted per upstream value, so the message count matches the number of
        // responses.
        upstream.collect(HandleTournamentFavouriteCollector(collector,request))
    }
}
