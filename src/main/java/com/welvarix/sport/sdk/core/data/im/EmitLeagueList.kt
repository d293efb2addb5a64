/*
 * Fetches the selectable league list for the IM crawler platform and emits it into a flow
 * collector. Marker values in dateFrom are first mapped to concrete filters, then the request is
 * posted. A failed status becomes a thrown SdkException, and a success emits the body or an empty
 * fallback. Both response bodies are closed afterwards.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByPlatformIdentifier
import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.im.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.im.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.whichDayDate
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal suspend inline fun IMCrawlerApiRepository.emitLeagueList(
    leguesRequest: LeaguesRequest.Filter,
    collector: FlowCollector<LeaguesResponse>
) {
    // Two literal dateFrom values act as markers. "全部" sets both dates to null. "其他" sets dateFrom
    // to whichDayDate(whichDay = 8) and dateTo to an empty string. Any other dateFrom is sent
    // unchanged.
    val request = when(leguesRequest.dateFrom){
        "全部" -> leguesRequest.copy(dateFrom = null,dateTo = null)
        "其他" -> leguesRequest.copy(dateFrom = whichDayDate(whichDay = 8), dateTo = "")
        else -> leguesRequest
    }
    // If the service returns null, the function returns silently and the collector receives
    // nothing.
    val response = apiGsonConverterService.fetchLeagueList(
        url = baseUrl + "api/Event/GetSelectLeague",
        request = request,
        RequestTag("IM_CRAWLER")
    ) ?: return
    val identifier = PlatformIdentifier.IM_CRAWLER
    val type = TokenType.DEFAULT
    val errorBody: ResponseBody? = response.errorBody()
    try {
        val body = response.errorBody()
        // A non-successful status always throws. The exception is parsed from the error JSON when
        // it is present and non-empty, and otherwise built from the response with IM_CRAWLER and
        // the default token type.
        if (!response.isSuccessful) {
            if (body == null) {
                throw response.createSdkExceptionByPlatformIdentifier(identifier, type)
            }
            val json = body.string()
            throw if (!TextUtils.isEmpty(json)) {
                GsonUtils.fromJson(json, SdkException::class.java)!!
            } else {
                response.createSdkExceptionByPlatformIdentifier(identifier, type)
            }
        }
        // 成功但没有响应体时，集合类型用空集合代替，其余为 null
        val result: LeaguesResponse? = response.body() ?: when {
            List::class.java.isAssignableFrom(LeaguesResponse::class.java) -> emptyList<Any>() as LeaguesResponse
            Set::class.java.isAssignableFrom(LeaguesResponse::class.java) -> emptySet<Any>() as LeaguesResponse
            Map::class.java.isAssignableFrom(LeaguesResponse::class.java) -> emptyMap<Any, Any>() as LeaguesResponse
            // This is checked after List and Set, so a Collection type that is neither gets an
            // empty list.
            Collection::class.java.isAssignableFrom(LeaguesResponse::class.java) -> emptyList<Any>() as LeaguesResponse
            else -> null
        }
        @Suppress("UNCHECKED_CAST")
        val nullableCollector = collector as FlowCollector<LeaguesResponse?>
        nullableCollector.emit(result)
    } finally {
        // 无论成功与否都关闭原始响应体和错误响应体
        try {
            // Each close sits in its own try, so a failing close cannot hide an exception raised
            // in the block above.
            response.raw().body!!.close()
        } catch (e: Exception) {
        }
        if (errorBody != null) {
            try {
                errorBody.close()
            } catch (e: Exception) {
            }
        }
    }
}
