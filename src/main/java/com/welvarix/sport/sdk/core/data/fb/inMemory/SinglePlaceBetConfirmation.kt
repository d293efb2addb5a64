/*
 * Turns the responses to a single-bet placement into a one-value flow of a bet UI model. When a
 * confirmation applies, it first runs one follow-up wager-status query through the repository's FB
 * data source. All the work, including the delay and the query, runs inside invoke. The flow is
 * built from the finished result, so collecting it triggers no further work.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class SinglePlaceBetConfirmation(private val transformer: ResponseTransformer<IPlaceBetRequest, Any, BetUiModel>,
                                 private val request: PlaceBetRequest.Single,
                                 private val repository: InMemoryRepository,
                                 private val tokenType: TokenType) {
    suspend operator fun invoke(value: List<PlaceBetResponse>?): Flow<BetUiModel?> {
        // A null list returns at once with a flow that emits a single null. An empty list is still
        // passed to the transformer.
        val data = value ?: return flowOf(null)
        val uiModel = transformer.transform(
            request,
            data,
            true
        )
        val confirmationPendingWagerStatusRequests =
            uiModel.platform.fb?.confirmationPendingWagerStatusRequest
        // The follow-up runs only if all three hold: the request asked for it, the model reports
        // that it needs one, and there is at least one pending order id. Otherwise the first model
        // is the result.
        if (!request.confirmationWagerStatus || !uiModel.checkIfNeedConfirmationWagerStatus() ||
            confirmationPendingWagerStatusRequests.isNullOrEmpty()
        ) return flowOf(uiModel)
        // Wait before querying the status of the pending wagers
        delay(1000)
        // The status request carries the first model, so the second transform can build on it.
        val confirmationWagerStatusRequest = PlaceBetRequest.ConfirmationPendingWagerStatus(
            orderIds = confirmationPendingWagerStatusRequests,
            betUiModel = uiModel
        )
        // first() takes only the first value the data source emits. It suspends until that value
        // arrives and throws NoSuchElementException if the flow completes empty.
        val placedConfirmation = repository.fbDataSource
            .confirmationWagerStatus(confirmationWagerStatusRequest, tokenType).first()
        // A null status answer falls back to the model from the placement responses.
        return flowOf(placedConfirmation?.let {
            transformer.transform(
                confirmationWagerStatusRequest,
                it,
                true
            )
        } ?: uiModel)
    }
}
