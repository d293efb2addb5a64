/*
 * Turns an unsettled betting-slip response into a flow of UI models. A null response or null
 * record list yields a single default model. Otherwise, records whose co equals 1 decide whether a
 * cash-out status fetch is needed, and each fetched status list is merged into the same response
 * before it is transformed again.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal suspend fun InMemoryRepository.unSettledBettingSlipFlow(
    response: BettingSlipResponse?,
    transformer: ResponseTransformer<IBettingSlipRequest, Any, BettingSlipUiModel>,
    request: BettingSlipRequest.BettingSlipRequest,
    tokenType: TokenType
): Flow<BettingSlipUiModel> {
    if (response == null || response.records == null) {
        // 空响应时返回仅带平台标识的默认模型
        return flowOf(
            BettingSlipUiModel(
            platformIdentifier = PlatformIdentifier.FB,
        )
        )
    }

    // Keeps only records with co equal to 1, so records with co values 1, 0 and 1 give two ids in
    // record order.
    val cashOutIds =
        response.records!!
            .filter { it.co == 1 }
            .map { it.id }

    // With no matching ids, no status request is made and the flow emits exactly one transformed
    // model.
    return if (cashOutIds.isEmpty()) {
        flowOf(
            transformer.transform(request, response, true)
        )
    } else {
        val cashOutRequest =
            BettingSlipRequest.createCashOutStatusListRequest(cashOutIds)
        // The returned flow emits one UI model for each status list this call's flow yields.
        val cashOutFlow =
            fbDataSource.fetchCashOutStatusList(
                cashOutRequest,
                tokenType
            )

        // 将提前结算状态结果与注单响应一起转换为 UI 模型; each status replaces the previous one on
        // the shared response
        cashOutFlow.map { cashOutStatus ->
            response.cashOutStatusListResponse = cashOutStatus
            // The status is passed in only through the response object, so the assignment above
            // must happen before this transform.
            transformer.transform(request, response, true)
        }
    }
}
