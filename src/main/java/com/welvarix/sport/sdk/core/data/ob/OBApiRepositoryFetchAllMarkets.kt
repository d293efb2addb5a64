/*
 * Requests every market from a full URL supplied by the caller, going through the Base64-decoding
 * service, and returns the raw ApiResponse without changing it. fetchAllMarketsDeferred wraps that
 * call in repository.fetchOBHttpResult with no-op start and complete callbacks and passes failures
 * to onError. It then takes the flow's single value, which is null if the flow emits nothing or
 * more than one value.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsByCategoryIdResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.singleOrNull

/**
 * 获取所有盘口列表
 *
 * @param allMarketsUrl 完整的 All Markets URL
 * @return ApiResponse<OBHttpResult<List<MarketsByCategoryIdResponse>>>
 */
internal suspend fun OBApiRepository.fetchAllMarkets(allMarketsUrl: String): ApiResponse<OBHttpResult<List<MarketsByCategoryIdResponse>>>? {
    // The tag uses the same ExpertRecommendedBetOptions name as the match-info request.
    val apiRequestTag = RequestTag(
        platformIdentifier = "OB",
        name = "ExpertRecommendedBetOptions",
    )
    // 使用 Base64 响应处理的服务方法
    return apiBase64ConverterService.fetchMatchAllMarkets(
        url = allMarketsUrl,
        tag = apiRequestTag
    )
}

/**
 * 请求 AllMarkets 接口，返回所有盘口列表（无结果时为 null）
 */
internal suspend fun CoroutineScope.fetchAllMarketsDeferred(
    repository: OBApiRepository,
    onError: (SdkException) -> Unit,
    allMarketsUrl: String
)=
    repository.fetchOBHttpResult(
        fetchFunction = { repository.fetchAllMarkets(allMarketsUrl) },
        onStart = {},
        onComplete = {},
        onError = onError
    ).singleOrNull()
