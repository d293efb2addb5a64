/*
 * Queries the status of pending wager orders and emits the bet model updated with the result. The
 * order numbers come from the request, or from the model's selection wager ids when the request is
 * null. An HTTP failure or an unexpected result code throws an SdkException. Otherwise each
 * returned entry sets the model status and updates the selection with the matching wager id. Both
 * response bodies are closed in a finally block.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.request.PlaceBetRequest

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByOB
import android.text.TextUtils
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun OBApiRepository.confirmationWagerStatusBody(
    collector: FlowCollector<BetUiModel?>,
    request: PlaceBetRequest.ConfirmationPendingWagerStatus?,
    betUiModel: BetUiModel?,
) {
    val response = if (request != null) {
        apiGsonConverterService.confirmationWagerStatus(
            "${baseUrl}yewu13/v1/betOrder/queryOrderStatus?orderNos=${request.orderNos}&rdm=${timestampMillis()}",
            RequestTag("OB"),
        )
    } else {
        // Without a request the order numbers are the wager ids of the bet selections
        val orderNos = StringBuilder()
        // Joins the ids with commas but none after the last, so ids A, B, C give "A,B,C"; a null
        // model or list leaves the string empty.
        betUiModel?.betSelectionItems?.forEachIndexed { index, bet ->
            orderNos.append(bet.wagerId)
            if (index != betUiModel.betSelectionItems!!.size - 1)
                orderNos.append(",")
        }
        apiGsonConverterService.confirmationWagerStatus(
            "${baseUrl}yewu13/v1/betOrder/queryOrderStatus?orderNos=${orderNos}&rdm=${timestampMillis()}",
            RequestTag("OB"),
        )
    } ?: return
    // Taken before the try so the finally block can close it even after a throw.
    val errorBody = response.errorBody()
    try {
        val result = response.body()
        val failureBody = response.errorBody()
        if (!response.isSuccessful) {
            if (failureBody == null) {
                throw response.createSdkExceptionByOB()
            }
            val json = failureBody.string()
            // A non-empty error body is parsed into the thrown SdkException; an empty one falls
            // back to the exception built from the response.
            throw if (!TextUtils.isEmpty(json)) {
                GsonUtils.fromJson(json, SdkException::class.java)!!
            } else {
                response.createSdkExceptionByOB()
            }
        }
        if (result == null || result.code != "0000000") {
            throw response.createSdkExceptionByOB()
        }
        val data = result.data ?: emptyList()
        val uiModel = request?.betUiModel ?: betUiModel
        data.forEach { model ->
            val betItems = uiModel?.betSelectionItems
            // Maps the order status to the confirmation status string
            val createConfirmationPendingWagerStatus = when (model.status) {
                2, 4 -> "1"
                1, 0 -> "0"
                else -> "2"
            }
            // Overwritten for each entry, so the model ends with the status of the last entry in
            // data, matched or not.
            uiModel?.status = createConfirmationPendingWagerStatus
            betItems?.firstOrNull {
                it.wagerId == model.orderNo
            }?.also {
                // Status 2 or 4, which maps to "1", also sets the model message from the refuse
                // code.
                if (model.status == 2 || model.status == 4) {
                    uiModel?.message = model.getErrorMessage(model.refuseCode)
                }
                it.updateBetConfirmationStatus(createConfirmationPendingWagerStatus)
            }
        }
        // Emitted even when null, and unchanged when data is empty.
        collector.emit(uiModel)
    } finally {
        try {
            response.raw().body?.close()
        } catch (ignore: Exception) {
        }
        if (errorBody != null) {
            try {
                errorBody.close()
            } catch (ignore: Exception) {
            }
        }
    }
}
