/*
 * Asks the IM crawler's pending-wager-status endpoint about a bet and emits the bet's UI model
 * with its status rewritten, or emits null when a successful reply has an empty body. When no
 * request is given, one is built from the first selection's wagerId. The model's status is updated
 * only when the parsed reply's uws flag is true and pwsl has entries. A failed reply becomes a
 * thrown SdkException, and once a response exists its bodies are closed on every path.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByPlatformIdentifier
import android.text.TextUtils

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.im.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.im.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils

import kotlinx.coroutines.flow.FlowCollector

import okhttp3.ResponseBody

internal suspend fun FlowCollector<BetUiModel?>.emitConfirmationWagerStatus(
    repository: IMCrawlerApiRepository,
    confirmationPendingWagerStatusRequest: PlaceBetRequest.ConfirmationPendingWagerStatus.RealRequest?,
    betOptionUiModel: BetUiModel
) {
    // The fallback reads betSelectionItems[0], so an empty selection list throws here before any
    // network call is made.
    val confirmationPendingWagerStatusRequest = confirmationPendingWagerStatusRequest ?: PlaceBetRequest.ConfirmationPendingWagerStatus.RealRequest(
        listOf(betOptionUiModel.betSelectionItems[0].wagerId),
        betOptionUiModel.isWagerComboType
    )
    val response = repository.apiGsonConverterService.getPendingWagerStatus(
        repository.baseUrl + "api/PlaceBet/GetPendingWagerStatus",
        confirmationPendingWagerStatusRequest,
        RequestTag("IM_CRAWLER"),
    )
    // A null response ends the function without emitting anything.
    if (response == null) return
    // Captured before the try block so that the finally block can close it.
    val errorBody: ResponseBody? = response.errorBody()
    val platformIdentifier = PlatformIdentifier.IM_CRAWLER
    val tokenType = TokenType.DEFAULT
    try {
        if (response.isSuccessful){
            val json = response.body()?.string()
            if (json !=null && json.isNotEmpty()){
                val confirmation = GsonUtils.fromJson(json, PlaceBetResponse.ConfirmationPendingWagerStatus::class.java)
                if (confirmation.uws){
                    val pwsl = confirmation.pwsl
                    if (!pwsl.isNullOrEmpty()) {
                        // Only the first status entry is read. For example, bcs 2 becomes "0", bcs
                        // 1 becomes "2", and any other value, 0 included, becomes "1".
                        val betConfirmationStatus = pwsl[0]
                        // Maps the platform's confirmation code to the UI status code
                        val status = when (betConfirmationStatus.bcs) {
                            2 -> "0"
                            1 -> "2"
                            else -> "1"
                        }
                        betOptionUiModel.status = status
                        // Only the first selection whose wagerId equals the returned wid is
                        // updated. If none matches, only the model-level status changes.
                        betOptionUiModel.betSelectionItems.firstOrNull { it.wagerId == betConfirmationStatus.wid }?.updateBetConfirmationStatus(status)
                    }
                }
                // The model is emitted unchanged when uws is false or pwsl is empty.
                emit(betOptionUiModel)
            }else{
                emit(null)
            }
        } else {
            // A missing or empty error body yields the exception from
            // createSdkExceptionByPlatformIdentifier. Otherwise the error JSON itself is
            // deserialized into the SdkException that is thrown.
            val errorResponseBody = response.errorBody()
                ?: throw response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
            val returnedEntity = errorResponseBody.string()
            if (!TextUtils.isEmpty(returnedEntity)) {
                throw GsonUtils.fromJson(returnedEntity, SdkException::class.java)!!
            } else {
                throw response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
            }
        }
    } finally {
        try {
            // Errors from closing are swallowed, so they cannot replace an exception already
            // thrown from the try block.
            response.raw().body!!.close()
        } catch (e: java.lang.Exception) {
        }
        errorBody?.let {
            try {
                errorBody?.close()
            } catch (ignored: java.lang.Exception) {
            }
        }
    }
}
