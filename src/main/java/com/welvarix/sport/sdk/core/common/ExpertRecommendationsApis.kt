/*
 * Declares how the SDK fetches expert recommendations for a given platform identifier and request.
 * The result comes back as a Flow of ExpertRecommendationsUiModel.
 */
package com.welvarix.sport.sdk.core.common

import com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendationsUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException

import kotlinx.coroutines.flow.Flow

/**
 * The start, completion and error callbacks default to no-ops, and tokenType defaults to
 * TokenType.DEFAULT. Callers may therefore pass only the platform identifier and the request.
 */
interface ExpertRecommendationsApis {
    /**
     * 获取专家推荐内容
     *
     * @param platformIdentifier 平台标识
     * @param request 专家推荐请求参数
     * @param tokenType 令牌类型
     * @return 专家推荐详情
     */
    fun fetchExpertRecommendations(
        platformIdentifier: PlatformIdentifier,
        request: IExpertRecommendationsRequest,
        onStart: () -> Unit = {},
        onComplete: () -> Unit = {},
        onError: (SdkException) -> Unit = { },
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<ExpertRecommendationsUiModel>
}
