package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Response

internal suspend inline fun OBApiRepository.fetchBetInfoBet(request: BetInfoRequest.Request):
    Response<OBHttpResult<List<BetInfoResponse.BetInfo>>>? {
    // Sends only the bet part of the request; baseUrl must end with a slash, since the path
    // is appended directly.
    return apiGsonConverterService.queryLatestMarketInfo(
        "${baseUrl}yewu13/v1/betOrder/queryLatestMarketInfo",
        request.bet,
        RequestTag("OB")
    )
}
