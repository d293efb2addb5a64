/*
 * Fetches cash-out maximum amounts for pre-settled orders and emits the list to the collector. A
 * null response returns without emitting. An unsuccessful response throws an SdkException, parsed
 * from a non-empty error body or built from the response. A body whose code is not 0000000 also
 * throws. Raw and error bodies are closed on every path.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByOB
import android.text.TextUtils

import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.timestampMillis

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<CashOutStatusListResponse>>.fetchCashOutStatusList(
    repository: OBApiRepository,
    request: BettingSlipRequest.CashOutStatusListRequest
) {
    // For example, A1 and B2 become A1,B2; an empty list sends a blank orderNo.
    val orderNo = request.preSettledOrderNoList.joinToString(",")
    val response = repository.apiGsonConverterService.fetchCashOutStatusList(
        "${repository.baseUrl}yewu13/order/betRecord/getCashoutMaxAmountList?orderNo=$orderNo&t=${timestampMillis()}",
        RequestTag("OB")
    ) ?: return
    val errorBody = response.errorBody()
    try {
        val result = response.body()
        val error = response.errorBody()
        if (!response.isSuccessful) {
            if (error == null) {
                throw response.createSdkExceptionByOB()
            }
            val json = error.string()
            throw if (!TextUtils.isEmpty(json)) {
                GsonUtils.fromJson(json, SdkException::class.java)!!
            } else {
                response.createSdkExceptionByOB()
            }
        }
        // A null body also fails this check, because null never equals the expected code.
        if ("0000000" != result?.code) {
            throw response.createSdkExceptionByOB()
        }
        // A successful response with null data emits an empty list instead.
        emit(result?.data ?: emptyList())
    } finally {
        // Always release the raw and error bodies, ignoring failures while closing
        try {
            response.raw().body?.close()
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
