/*
 * Turns the response list of a combo bet placement into a one-element flow of the bet model. If
 * the request asks for confirmation, the model says it needs one and pending wager data exists,
 * one status request goes through the repository's data source with the stored token type, and its
 * transformed answer is emitted instead.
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

internal class HandleComboPlaceBetLambda(
    private val transformer: ResponseTransformer<IPlaceBetRequest, Any, BetUiModel>,
    private val request: PlaceBetRequest.Combo,
    private val repository: InMemoryRepository,
    private val tokenType: TokenType,
) {

    /**
     * The wait and the status request run while invoke suspends, not when the returned flow is
     * collected; a null list yields a flow that emits null.
     */
    suspend operator fun invoke(list: List<PlaceBetResponse?>?) =
        if (list != null) {
            val uiModel = (transformer.transform(request, list, true))
            val pendingWagerStatus = uiModel.platform.fb?.confirmationPendingWagerStatusRequest
            if (request.confirmationWagerStatus && uiModel.checkIfNeedConfirmationWagerStatus()) {
                if (pendingWagerStatus.isNullOrEmpty()) {
                    flowOf(uiModel)
                } else {
                    // Give the pending wagers time to settle before asking for their status
                    delay(3_000)
                    with(PlaceBetRequest.ConfirmationPendingWagerStatus(pendingWagerStatus, uiModel)) {
                        // first() keeps only the first reply and throws NoSuchElementException if
                        // none arrives; a null reply keeps the original model.
                        repository.fbDataSource.confirmationWagerStatus(
                            this,
                            tokenType,
                        ).first()?.let {
                            flowOf(transformer.transform(this, it, true))
                        } ?: flowOf(uiModel)
                    }
                }
            } else {
                flowOf(uiModel)
            }
        } else {
            flowOf(null)
        }
}
