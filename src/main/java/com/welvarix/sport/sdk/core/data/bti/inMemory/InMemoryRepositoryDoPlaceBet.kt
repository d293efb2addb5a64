/*
 * Turns a place-bet response into a one-value flow of BetUiModel. A null response echoes the UI
 * model carried by the request, or null for other request types. Otherwise the transformer builds
 * the model. A PlaceBet that asks for confirmation and comes back with status "2" then gets one
 * wager-status lookup on the repository's BTI data source. That lookup either marks the bet
 * declined or is transformed again through a ConfirmationPendingWagerStatus request.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.data.bti.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class InMemoryRepositoryDoPlaceBet(
    private val request: IPlaceBetRequest,
    private val transformer: ResponseTransformer<IPlaceBetRequest, PlaceBetResponse, BetUiModel>,
    private val repository: InMemoryRepository
) : suspend (PlaceBetResponse?) -> Flow<BetUiModel?> {

    override suspend fun invoke(response: PlaceBetResponse?): Flow<BetUiModel?> {

        if(response == null) {
            return when (request) {
                is PlaceBetRequest.PlaceBet -> {
                    flowOf(request.betUiModel)
                }
                is PlaceBetRequest.ConfirmationPendingWagerStatus -> {
                    flowOf(request.uiModel)
                }
                else -> {
                    flowOf(null)
                }
            }
        }
        val model =
            transformer.transform(request, response, true)

        // Only this combination triggers the follow-up lookup; other statuses or requests return
        // the transformed model as it is.
        if (request is PlaceBetRequest.PlaceBet
            && request.confirmationWagerStatus
            && model.status == "2"
        ) {
            // Give the pending wager time to settle before asking for its status
            delay(3000)

            // Without a waiting bet id the lookup cannot be made, so the model from the first
            // response is returned.
            val waitingBetId = model.platform.bti?.waitingBetId ?: return flowOf(model)
            val confirmationWagerStatusResponse = repository.btiDataSource.confirmationWagerStatus(waitingBetId)

            // A lookup that yields nothing keeps status "2" and clears the message instead of
            // failing the bet.
            if(confirmationWagerStatusResponse == null) {
                model.status = "2"
                model.message = ""
                return flowOf(model)
            }

            // The match ignores case, and the raw status is copied onto the BTI platform data.
            if(confirmationWagerStatusResponse.Status.equals("Declined", true)) {
                model.status = "1"
                model.message = "\u6295\u6ce8\u5931\u8d25\uff0c\n\u60a8\u6240\u9009\u6295\u6ce8\u7684\u8d54\u7387\uff0c\u76d8\u53e3\u53ca\u6709\u6548\u6027\u4ea7\u751f\u53d8\u5316\u3002"
                model.platform.bti?.status = confirmationWagerStatusResponse.Status
                return flowOf(model)
            }
            else {

                val confirmationPending = PlaceBetRequest.ConfirmationPendingWagerStatus(waitingBetId, model)
                return flowOf(transformer.transform(confirmationPending, confirmationWagerStatusResponse, true))
            }
        }
        else {
            return flowOf(model)
        }
    }

}
