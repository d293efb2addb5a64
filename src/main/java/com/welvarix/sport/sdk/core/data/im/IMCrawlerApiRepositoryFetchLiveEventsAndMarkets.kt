/*
 * Fetches the IM crawler's live events and markets, either as a full list or, when the request
 * carries a delta, as only the changes, and emits the parsed model into the collector. A
 * successful body is read as a string and parsed into the model that matches the chosen endpoint.
 * A missing or empty body emits null. A failed response is turned into an SdkException and thrown.
 * Both bodies are closed in the finally block on every path that received a response.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByPlatformIdentifier
import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsLiveResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun FlowCollector<Any?>.collectLiveEventsAndMarkets(
    request: EventsAndMarketsRequest.Live,
    repository: IMCrawlerApiRepository
) {
    // A non-empty delta asks only for the changes since the last snapshot
    val isDelta = !request.delta.isNullOrEmpty()
    // A delta of null or an empty string selects the full-list endpoint, and any other value
    // selects the delta endpoint.
    val url = if (isDelta) {
        repository.baseUrl + "api/Event/GetAllLiveEventsDelta"
    } else {
        repository.baseUrl + "api/Event/GetAllLiveEvents"
    }
    val requestTag = RequestTag("IM_CRAWLER")
    // If the service returns no response, collection ends quietly, with nothing emitted and no
    // exception.
    val response: Response<ResponseBody> = repository.apiGsonConverterService.fetchLiveEventsAndMarkets(url, request, requestTag) ?: return
    val platformIdentifier = PlatformIdentifier.IM_CRAWLER
    val tokenType = TokenType.DEFAULT
    var responseBody: ResponseBody? = null
    var errorBody: ResponseBody? = null
    try {
        responseBody = response.body()
        errorBody = response.errorBody()
        if (response.isSuccessful) {
            val str = responseBody?.string()
            // The parse type follows the same isDelta flag as the URL, so a delta response is
            // never parsed as a full list.
            val modelClass = if (isDelta) {
                EventsAndMarketsDeltaResponse::class.java
            } else {
                EventsAndMarketsLiveResponse::class.java
            }
            if (!str.isNullOrEmpty()) {
                emit(GsonUtils.fromJson(str, modelClass))
            } else {
                emit(null)
            }
            return
        }
        // With no error body to read, the exception is built from the response alone.
        if (errorBody == null) {
            throw response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
        }
        val responseStr = errorBody.string()
        // A non-blank error body is parsed as an SdkException and thrown as it stands; a blank one
        // falls back to an exception built from the response.
        val e = if (!TextUtils.isEmpty(responseStr)) {
            GsonUtils.fromJson<SdkException?>(responseStr, SdkException::class.java)!!
        } else {
            response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
        }
        throw e
    } finally {
        // Each close runs in its own try, so a failure while closing is swallowed and cannot
        // replace the value already emitted or the exception being thrown.
        try {
            response.raw().body?.close()
        } catch (e: Exception) {
        }
        try {
            errorBody?.close()
        } catch (e: Exception) {
        }
    }
}
