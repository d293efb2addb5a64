/*
 * Posts the betSelection part of the request to the max/min bet-money endpoint and returns the
 * Retrofit response, which may be null.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Response

internal suspend inline fun OBApiRepository.fetchBetInfoBetSelection(request: BetInfoRequest.Request):
    Response<OBHttpResult<List<BetInfoResponse.BetSelection>>>?
{
    // Uses the same OB tag and baseUrl concatenation as the bet query; only the endpoint and
    // payload differ.
    return apiGsonConverterService.queryMarketMaxMinBetMoney(
        "${baseUrl}yewu13/v1/betOrder/queryMarketMaxMinBetMoney",
        request.betSelection,
        RequestTag("OB")
    )
}
