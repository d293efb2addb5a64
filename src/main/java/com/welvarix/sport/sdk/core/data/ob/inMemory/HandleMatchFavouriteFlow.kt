/*
 * Exposes a match favourite result stream as a Flow of String. On each collect it routes upstream
 * values through a new HandleMatchFavouriteCollector bound to the same repository, request and
 * original model.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理赛事收藏流类
 */
class HandleMatchFavouriteFlow (private val upstream: Flow<Any?>,private val repository:InMemoryRepository,private val request: FavouriteRequest.AddOrRemoveMatch,private val originalModel:FavouriteEventModel?) : Flow<String>{
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(HandleMatchFavouriteCollector(collector,repository,request,originalModel))
    }
}
