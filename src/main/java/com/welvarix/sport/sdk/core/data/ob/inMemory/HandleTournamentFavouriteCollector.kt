/*
 * Maps a tournament favourite response code to a user-facing message. Only the String "1" counts
 * as success, and the message then depends on whether the request adds or removes.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理联赛收藏收集器类
 */
class HandleTournamentFavouriteCollector(private val collector: FlowCollector<String>,private val request: FavouriteRequest.AddOrRemoveTournament):FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The equals check is by value and type, so an Int 1 or " 1" counts as failure.
        val response = if ("1" == value ) {
            if (request.isAddOperation) "收藏成功" else "已取消收藏"
        } else {
            "操作失败"
        }
        collector.emit(response)
    }
}
