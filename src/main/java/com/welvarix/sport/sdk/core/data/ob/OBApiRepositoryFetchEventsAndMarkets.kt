/*
 * Loads OB events with their markets and emits one parsed EventsAndMarketsResponse, or null, into
 * the caller's collector. Type 6 reads the OB favourites from appRepository and delegates to
 * fetchMatchesByIds. Type 100 calls the champion endpoint and every other type calls the paged
 * endpoint, both through the Base64-decoding service. A failed HTTP status, a non-success business
 * code or a parse error is thrown rather than emitted. Once a response exists, its bodies are
 * closed in every path.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByOB
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import okhttp3.ResponseBody

/**
 * 请求 OB 赛事及盘口数据，解析后发送给 [emitter]。
 * 收藏类型（type == 6）按收藏的赛事ID请求；没有收藏赛事时发送 null。
 */
internal suspend fun OBApiRepository.fetchEventsAndMarketsFlow(
    request: EventsAndMarketsRequest.Request,
    emitter: FlowCollector<EventsAndMarketsResponse?>
) {
    // 如果是收藏赛事ID类型，则特殊处理
    if (request.type == 6) {
        // 获取收藏赛事
        val favoriteEvent = appRepository.getFavouriteEvent(PlatformIdentifier.OB)

        // Get all event IDs as a string
        val eventIdsString = favoriteEvent?.getAllEventIdsAsString()

        // If there is no favourites record or the ID string is empty, the code falls through to
        // emit null without any network request.
        if (favoriteEvent != null && eventIdsString != null && eventIdsString.isNotEmpty()) {
            // 转换为按赛事ID请求的格式
            val byMatchesRequest = EventsAndMarketsRequest.createMatchesByIdsRequest(
                eventIds = eventIdsString,
                sortType = request.sort,
                isHKOddsType = request.isHKOddsType,
                isExpandedAll = request.isExpandedAll
            )

            // Only the first emission of the by-ID flow is used. The result is wrapped with pages
            // "1", cto "1" and the fetchCollectMatchesByIds flag set.
            var response= fetchMatchesByIds(byMatchesRequest).first()
            emitter.emit(EventsAndMarketsResponse(pages ="1", data =response, cto = "1").apply {
                this.fetchCollectMatchesByIds = true
            })
            return
        }
        emitter.emit(null)

        return
    }

    // 冠军类型使用 matchesPB 接口，其余使用分页接口
    val resp = if (request.type == 100) {
        // The path is appended directly, so baseUrl must already end with a slash.
        val url = "${baseUrl}yewu11/v1/m/matchesPB"
        val apiRequestTag = RequestTag(
            platformIdentifier = "OB",
        )
        apiBase64ConverterService.fetchEventsAndMarkets(url, request, apiRequestTag)
    } else {
        val url = "${baseUrl}yewu11/v1/m/matchesPagePB"
        val apiRequestTag = RequestTag(
            platformIdentifier = "OB",
        )
        apiBase64ConverterService.fetchEventsAndMarkets(url, request, apiRequestTag)
    }
    // A null response returns with nothing emitted, so the collector receives no value at all, not
    // even null.
    if(resp==null)return;
    var errorBody: ResponseBody? = null
    try {
        errorBody = resp.errorBody()
        val body = resp.body()
        // 从 errorBody 读取业务异常信息
        errorBody = resp.errorBody()
        // A non-empty error body is parsed straight into SdkException. An absent or empty body
        // falls back to an exception built from the response itself.
        if (!resp.isSuccessful) {
            val exception = if (errorBody == null) resp.createSdkExceptionByOB() else {
                val errBodyStr = errorBody.string()
                if (!TextUtils.isEmpty(errBodyStr)) {
                    GsonUtils.fromJson(errBodyStr, SdkException::class.java)!!
                } else {
                    resp.createSdkExceptionByOB()
                }
            }
            throw exception
        }

        // Only code 0000000 counts as success. A null body also fails this check and throws.
        if (body?.code != "0000000") {
            throw resp.createSdkExceptionByOB()
        }

        val data = body?.data
        // Data arrives as untyped Gson maps or lists, so it is turned back into a JSON tree and
        // parsed again into the target types.
        val gson = GsonBuilder().create()
        // For type 100, data is a list of champion matches, and pages comes from the request. For
        // other types, data must be a JSON object, or the cast fails.
        val result: EventsAndMarketsResponse = if (request.type == 100) {
            // 使用 GsonBuilder().create() 解析 respList，保持默认命名策略
            val respList = gson.fromJson<List<OBMatch>>(
                gson.toJsonTree(data),
                object : com.google.gson.reflect.TypeToken<List<OBMatch>>() {}.type
            )
            // For example, a request with cpn 3 gives pages "3", with cto fixed at "1".
            EventsAndMarketsResponse(
                pages = request.cpn.toString(),
                data = respList,
                cto = "1",
            )
        } else {
             gson.fromJson(
                gson.toJsonTree(data as LinkedTreeMap<*, *>).asJsonObject,
                EventsAndMarketsResponse::class.java
            )
        }

        // The emit runs inside try, so the bodies are closed only after the collector has handled
        // the result.
        emitter.emit(result)
    } finally {
        // Each close is guarded on its own: a failure closing the raw body still lets the error
        // body close, and neither failure replaces an exception thrown above.
        try {
            resp.raw().body?.close()
        } catch (e: Exception) {
            // 忽略关闭异常
        }
        try {
            errorBody?.close()
        } catch (e: Exception) {
            // 忽略关闭异常
        }
    }
}
