/*
 * Starts both bet-list page requests concurrently in the receiver scope, then awaits each in turn
 * and stores its response in the caller's Ref holder, so the caller reads both results after this
 * returns.
 */
package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import retrofit2.Response

/**
 * 并发获取两页数据（0-100和100-200）
 */
internal suspend fun CoroutineScope.fetchBothPages(
    repository: FBApiRepository,
    page0to100Result: Ref.ObjectRef<Response<FBHttpResult<BettingSlipResponse>>?>,
    page100to200Result: Ref.ObjectRef<Response<FBHttpResult<BettingSlipResponse>>?>,
    page0to100Request: BettingSlipRequest.BettingSlipRequest,
    request: BettingSlipRequest.BettingSlipRequest,
    tokenType: TokenType,
    page100to200Request: BettingSlipRequest.BettingSlipRequest
) {
    // 1. 获取第一页数据（0-100条）
    val page0to100Deferred = async {
        repository.fetchPage0to100(request, page0to100Request, tokenType)
    }
    // 2. 获取第二页数据（100-200条）
    val page100to200Deferred = async {
        repository.fetchPage100to200(request, page100to200Request, tokenType)
    }
    // 请求异常时结果置为 null
    page0to100Result.element = try {
        // Both requests were launched before this first await, so the total wait is about the
        // slower request, not the sum of both.
        page0to100Deferred.await()
    } catch (e: Exception) {
        null
    }
    // Each holder is filled on its own, so a first page that throws and becomes null does not stop
    // the second page's response from being stored.
    page100to200Result.element = try {
        page100to200Deferred.await()
    } catch (e: Exception) {
        null
    }
}
