package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByFB
import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest.Request
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse.Record
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Loads pages 1 to 3 concurrently at 100 records each and keeps only records whose league is hot.
 * Up to 300 records are fetched, and the result is cut to the caller's size.
 */
internal fun FBApiRepository.fetchBanner(
    request: Request,
    tokenType: TokenType
): Flow<EventsAndMarketsResponse> {
    return flow {
        val allRecords = mutableListOf<Record>()
        val originalSize = request.size

        // Responses are stored by page index, so records are appended in page order whatever the
        // completion order.
        val pages = intArrayOf(1, 2, 3)
        val responses = arrayOfNulls<retrofit2.Response<FBHttpResult<EventsAndMarketsResponse>>>(pages.size)
        // Marks responses handed to consume, which closes them itself.
        val consumed = BooleanArray(pages.size)

        try {
            // If any call fails, coroutineScope cancels the sibling calls and rethrows. The
            // finally block then closes whatever responses were already stored.
            coroutineScope {
                val jobs = pages.mapIndexed { index, page ->
                    async {
                        val requestVariation = Request(
                            emea = request.emea,
                            gat = request.gat,
                            betType = request.betType,
                            languageCode = request.languageCode,
                            channel = request.channel,
                            translations = request.translations,
                            compress = request.compress,
                            leagueId = request.leagueId,
                            sportId = request.sportId,
                            status = request.status,
                            pageNum = page,
                            pageSize = 100,
                            startTime = request.startTime,
                            endTime = request.endTime,
                            lineType = request.lineType
                        )

                        responses[index] = this@fetchBanner.service.eventsAndMarkets(
                            emea = requestVariation.emea,
                            header = getHeaders(),
                            gat = requestVariation.gat,
                            betType = requestVariation.betType,
                            languageCode = requestVariation.languageCode,
                            channel = requestVariation.channel,
                            translations = requestVariation.translations,
                            compress = requestVariation.compress,
                            request = requestVariation
                        )
                    }
                }
                jobs.forEach { it.await() }
            }

            responses.forEachIndexed { index, networkResponse ->
                if (networkResponse != null) {
                    // Set before calling consume, so the finally block never closes this response
                    // a second time, even when consume throws.
                    consumed[index] = true
                    // The first page that fails throws here. Records already gathered are dropped
                    // and nothing is emitted.
                    consume(networkResponse, tokenType, allRecords)
                }
            }

            // Example: a size of 20 with 45 hot records emits 20. A size of 50 with 12 hot records
            // emits all 12.
            emit(
                EventsAndMarketsResponse(
                    1,
                    allRecords.size,
                    150,
                    1,
                    allRecords.take(originalSize.coerceAtMost(allRecords.size))
                )
            )
        } finally {
            // Covers responses left unconsumed after a failure or cancellation.
            responses.forEachIndexed { index, networkResponse ->
                if (!consumed[index]) {
                    networkResponse?.let(::closeQuietly)
                }
            }
        }
    }
}

private fun consume(
    networkResponse: retrofit2.Response<FBHttpResult<EventsAndMarketsResponse>>,
    tokenType: TokenType,
    sink: MutableList<Record>
) {
    // Read before the try so the finally block can close it on every path.
    val errorBody = networkResponse.errorBody()
    try {
        val body = networkResponse.body()
        val errorBody = networkResponse.errorBody()

        if (!networkResponse.isSuccessful) {
            if (errorBody == null) {
                throw networkResponse.createSdkExceptionByFB(tokenType)
            }

            val payload = errorBody.string()
            // A non-empty error payload is parsed as the exception itself. Otherwise the exception
            // is built from the response.
            throw if (!TextUtils.isEmpty(payload)) {
                GsonUtils.fromJson(payload, SdkException::class.java)!!
            } else {
                networkResponse.createSdkExceptionByFB(tokenType)
            }
        }

        // A successful HTTP call still counts as a failure unless the body's code is 0.
        if (body == null || body.code != 0) {
            throw networkResponse.createSdkExceptionByFB(tokenType)
        }

        val eventsAndMarketsResponse = body.data as EventsAndMarketsResponse?
        val hotRecords = eventsAndMarketsResponse?.records
            ?.filter { it.lg.hot }

        if (!hotRecords.isNullOrEmpty()) {
            sink.addAll(hotRecords)
        }
    } finally {
        try {
            networkResponse.raw().body!!.close()
        } catch (e: Exception) {
            // Ignore close failures for response body.
        }

        try {
            if (errorBody != null) {
                errorBody.close()
            }
        } catch (e: Exception) {
            // Ignore close failures for error body.
        }
    }
}

private fun closeQuietly(networkResponse: retrofit2.Response<FBHttpResult<EventsAndMarketsResponse>>) {
    val errorBody = networkResponse.errorBody()
    try {
        networkResponse.raw().body!!.close()
    } catch (e: Exception) {
        // ignore close exceptions.
    }
    try {
        if (errorBody != null) {
            errorBody.close()
        }
    } catch (e: Exception) {
        // ignore close exceptions.
    }
}
