/*
 * Forwards the outcome of a match favourite add or remove. Each upstream value must be a String.
 * It goes to the repository together with the operation type and the original event model, and the
 * repository's String reply is passed on.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理赛事收藏收集器类
 */
class HandleMatchFavouriteCollector (private val collector: FlowCollector<String>,private val repository: InMemoryRepository,private val request: FavouriteRequest.AddOrRemoveMatch,private val originalModel:FavouriteEventModel?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-String value, including null, fails the cast before the repository is called.
        val response = repository.handleNetworkResult(
            value as String,
            request.isAddOperation,
            originalModel
        )

        collector.emit(response)
    }
}
