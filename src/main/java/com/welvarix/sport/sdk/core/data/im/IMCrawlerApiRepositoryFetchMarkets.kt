/*
 * Fetches IM crawler market data and emits it into the collector, with the path chosen by the kind
 * of request. A MarketsRequest.Request puts sport, event and odds type into the URL path and emits
 * a MarketsResponse. A MarketsRequest.Delta calls the event-view delta endpoint with the request
 * object and emits an EventsAndMarketsDeltaResponse. Any other IMarketsRequest returns without
 * emitting. Both branches handle a response the same way: a success emits the body the service
 * already converted, a failure throws an SdkException, and the bodies are closed afterwards.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByPlatformIdentifier
import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.im.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import com.welvarix.sport.sdk.core.data.im.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun FlowCollector<Any?>.collectMarkets(
    request: IMarketsRequest,
    repository: IMCrawlerApiRepository
) {
    val platformIdentifier = PlatformIdentifier.IM_CRAWLER
    val tokenType = TokenType.DEFAULT
    // Each branch sends one call and emits at most once. Only the Request and Delta kinds produce
    // a network call.
    when (request) {
        is MarketsRequest.Request -> {
            // Each value is appended straight after the base URL. For example, sportId 1, eventId
            // 2 and oddsType 3 give baseUrl followed by "api/Event/GetEventByIds/1/2/false/3".
            val stringBuilder = StringBuilder(repository.baseUrl)
            stringBuilder.append("api/Event/GetEventByIds")
            stringBuilder.append("/")
            stringBuilder.append(request.sportId)
            stringBuilder.append("/")
            stringBuilder.append(request.eventId)
            stringBuilder.append("/false/")
            stringBuilder.append(request.oddsType)

            val url = stringBuilder.toString()
            val requestTag = RequestTag("IM_CRAWLER")
            // A null response from the service ends the collection with nothing emitted.
            val response: Response<MarketsResponse> = repository.apiGsonConverterService.fetchMarkets(url, requestTag) ?: return
            var responseBody: MarketsResponse? = null
            var errorBody: ResponseBody? = null
            try {
                responseBody = response.body()
                errorBody = response.errorBody()
                if (response.isSuccessful) {
                    // The service has already converted the body, so it is emitted directly. This
                    // value can be null, for example when the successful response has no body, and
                    // is emitted as null in that case.
                    emit(responseBody)
                } else {
                    // With no error body, the exception comes from the response itself.
                    if (errorBody == null) {
                        throw response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                    }
                    val responseStr = errorBody.string()
                    // A non-blank error body is parsed as an SdkException and thrown as it stands.
                    // An empty one falls back to an exception built from the response.
                    val e = if (!TextUtils.isEmpty(responseStr)) {
                        GsonUtils.fromJson<SdkException?>(
                            responseStr,
                            SdkException::class.java
                        )!!
                    } else {
                        response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                    }
                    throw e
                }
            } finally {
                // Each close is wrapped on its own, so a failure while closing is swallowed and
                // does not hide the emitted result or the exception being thrown.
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
        is MarketsRequest.Delta -> {
            // The delta URL has no path parameters. The request object goes into the service call
            // instead, unlike the by-id branch, which puts everything in the URL.
            val stringBuilder = StringBuilder(repository.baseUrl)
            stringBuilder.append("api/Event/GetEventViewDelta")

            val url = stringBuilder.toString()
            val requestTag = RequestTag("IM_CRAWLER")
            // As in the other branch, a null response means nothing is emitted and nothing is
            // thrown.
            val response: Response<EventsAndMarketsDeltaResponse> = repository.apiGsonConverterService.getMarketsDelta(url, request, requestTag) ?: return
            var responseBody: EventsAndMarketsDeltaResponse? = null
            var errorBody: ResponseBody? = null
            try {
                responseBody = response.body()
                errorBody = response.errorBody()
                if (response.isSuccessful) {
                    // The converted delta body is emitted as is, including null.
                    emit(responseBody)
                } else {
                    // The error handling here is the same as in the by-id branch: the error body
                    // is parsed as an SdkException when it has content, and otherwise the
                    // exception is built from the response.
                    if (errorBody == null) {
                        throw response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                    }
                    val responseStr = errorBody.string()
                    val e = if (!TextUtils.isEmpty(responseStr)) {
                        GsonUtils.fromJson<SdkException?>(
                            responseStr,
                            SdkException::class.java
                        )!!
                    } else {
                        response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                    }
                    throw e
                }
            } finally {
                // The same close pattern runs on success and on failure, so neither body stays
                // open after the branch ends.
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
        else -> return
    }
}
