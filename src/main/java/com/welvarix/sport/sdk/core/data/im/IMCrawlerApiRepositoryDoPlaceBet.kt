/*
 * Sends an IM crawler place-bet request and emits the parsed reply into a flow. emitPlaceBet picks
 * the endpoint by request subtype and posts to the repository's base URL with an "IM_CRAWLER" tag.
 * It then hands the raw response and the expected response class to emitPlaceBetResponse. That
 * helper emits the parsed object or null on success, throws an SdkException on failure, and closes
 * the bodies either way.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByPlatformIdentifier
import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.im.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.im.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun FlowCollector<Any?>.emitPlaceBet(
    repository: IMCrawlerApiRepository,
    request: IPlaceBetRequest
) {
    when(request) {
        is PlaceBetRequest.SinglePlaceBet -> {
            val response = repository.apiGsonConverterService.singlePlaceBetH5(
                repository.baseUrl + "api/PlaceBet/SinglePlaceBet", request,
                RequestTag("IM_CRAWLER")
            )
            emitPlaceBetResponse(response, PlaceBetResponse.SingleTicket::class.java)
        }

        is PlaceBetRequest.ComobPlaceBet -> {
            val response = repository.apiGsonConverterService.comboPlaceBetH5(
                repository.baseUrl + "api/PlaceBet/ComboPlaceBet", request,
                RequestTag("IM_CRAWLER")
            )
            emitPlaceBetResponse(response, PlaceBetResponse.ComboTickets::class.java)
        }

        else -> {
            // Any request that is neither single nor combo must be a
            // ConfirmationPendingWagerStatus, or this cast throws ClassCastException.
            request as PlaceBetRequest.ConfirmationPendingWagerStatus
            // The status endpoint takes a list of ids, so the one wagerId is sent as a one-element
            // list along with the combo flag.
            val realRequest = PlaceBetRequest.ConfirmationPendingWagerStatus.RealRequest(
                listOf(request.wagerId),
                request.isCombo()
            )
            val response = repository.apiGsonConverterService.getPendingWagerStatus(
                repository.baseUrl + "api/PlaceBet/GetPendingWagerStatus",
                realRequest,
                RequestTag("IM_CRAWLER")
            )
            emitPlaceBetResponse(response, PlaceBetResponse.ConfirmationPendingWagerStatus::class.java)
        }
    }
}

private suspend fun FlowCollector<Any?>.emitPlaceBetResponse(
    response: Response<ResponseBody>?,
    clazz: Class<*>
) {
    // A null response emits nothing and throws nothing, so the collector gets no value for this
    // call.
    response ?: return
    // This is read before the try so the finally block can close it.
    val errorBody = response.errorBody()
    try {
        if (response.isSuccessful) {
            val body = response.body()?.string()

            // A missing body and an empty body both emit null rather than failing.
            if (!body.isNullOrEmpty()) {
                val result = GsonUtils.fromJson(body, clazz)
                emit(result)
            } else {
                emit(null)
            }
        } else {
            if(errorBody != null) {
                val bodyErrorString = errorBody.string()
                if(!TextUtils.isEmpty(bodyErrorString)) {
                    // A non-empty error body is thrown as the SdkException parsed from it, and if
                    // the parse yields null, !! throws NullPointerException instead.
                    val bodyError = GsonUtils.fromJson(bodyErrorString, SdkException::class.java)!!
                    throw bodyError
                }else{
                    // An empty error body falls back to an exception built from the response for
                    // IM_CRAWLER with the default token type.
                    throw response.createSdkExceptionByPlatformIdentifier(PlatformIdentifier.IM_CRAWLER, TokenType.DEFAULT)
                }
            }else{
                throw response.createSdkExceptionByPlatformIdentifier(PlatformIdentifier.IM_CRAWLER, TokenType.DEFAULT)
            }
        }
    } finally {
        // Release the raw and error bodies, ignoring failures while closing.
        try {
            // This runs after a success and after any throw, including a JSON parse failure.
            val rawBody: ResponseBody? = response.raw().body
            rawBody?.close()
        } catch (_: Exception) {
        }
        try {
            errorBody?.close()
        } catch (_: Exception) {
        }
    }
}
