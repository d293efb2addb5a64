/*
 * Posts the second-page bet-list request to the same endpoint as the first page and returns the
 * raw Retrofit response without checking it.
 */
package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

/**
 * 获取第二页数据（100-200条）
 */
internal suspend fun FBApiRepository.fetchPage100to200(
    request: BettingSlipRequest.BettingSlipRequest,
    page100to200Request: BettingSlipRequest.BettingSlipRequest,
    tokenType: TokenType
): Response<FBHttpResult<BettingSlipResponse>> {
    // The body is page100to200Request, and the tag is built exactly as for the first page, so both
    // pages of one listing carry the same "FB", token type and settled label.
    return apiGsonConverterService.fetchBettingSlip(
        "${baseUrl}v1/order/bet/list",
        page100to200Request,
        RequestTag(
            "FB",
            tokenType,
            if (request.isSettled) "settled" else "unSettled"
        )
    )
}
