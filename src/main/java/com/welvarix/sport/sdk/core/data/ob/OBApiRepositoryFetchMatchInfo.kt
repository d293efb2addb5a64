/*
 * Requests match information from a full URL supplied by the caller, through the Base64-decoding
 * service, and returns the service's ApiResponse wrapping a MarketsResponse unchanged, or null.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

/**
 * 获取赛事信息
 */
internal suspend fun OBApiRepository.fetchMatchInfoResponse(matchInfoUrl: String): ApiResponse<OBHttpResult<MarketsResponse>>? {
    val apiRequestTag = RequestTag(
        platformIdentifier = "OB",
        name = "ExpertRecommendedBetOptions",
    )
    // 使用 Base64 响应处理的服务方法
    return apiBase64ConverterService.fetchMatchInfo(
        url = matchInfoUrl,
        tag = apiRequestTag
    )

}
