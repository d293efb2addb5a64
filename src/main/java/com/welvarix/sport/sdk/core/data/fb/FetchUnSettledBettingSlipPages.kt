package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * 获取未结算注单列表的分页数据
 */
internal suspend fun FBApiRepository.fetchUnSettledBettingSlipPages(
    page0to100Result: Ref.ObjectRef<Response<FBHttpResult<BettingSlipResponse>>?>,
    page100to200Result: Ref.ObjectRef<Response<FBHttpResult<BettingSlipResponse>>?>,
    page0to100Request: BettingSlipRequest.BettingSlipRequest,
    request: BettingSlipRequest.BettingSlipRequest,
    tokenType: TokenType,
    page100to200Request: BettingSlipRequest.BettingSlipRequest
) = withContext(dispatcherProvider.io) {
    // 获取分页数据
    fetchBothPages(
        this@fetchUnSettledBettingSlipPages,
        page0to100Result,
        page100to200Result,
        page0to100Request,
        request,
        tokenType,
        page100to200Request
    )
}
