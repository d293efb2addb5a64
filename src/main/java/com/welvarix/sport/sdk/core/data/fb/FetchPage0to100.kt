/*
 * Posts the first-page bet-list request to the repository's bet list endpoint and returns the raw
 * Retrofit response without checking it.
 */
package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

/**
 * 获取第一页数据（0-100条）
 */
internal suspend fun FBApiRepository.fetchPage0to100(
    request: BettingSlipRequest.BettingSlipRequest,
    page0to100Request: BettingSlipRequest.BettingSlipRequest,
    tokenType: TokenType
): Response<FBHttpResult<BettingSlipResponse>> {
    // Only page0to100Request is sent as the body; request only sets the tag's third field, giving
    // "settled" when isSettled is true and "unSettled" otherwise.
    return apiGsonConverterService.fetchBettingSlip(
        "${baseUrl}v1/order/bet/list",
        page0to100Request,
        RequestTag(
            "FB",
            tokenType,
            if (request.isSettled) "settled" else "unSettled"
        )
    )
}
