/*
 * Converts the response to a combo bet placement into a flow of BetUiModel. It emits the
 * transformed model directly, or, when the repository asks for confirmation, waits and then hands
 * over to the crawler data source's confirmation flow.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.data.im.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class ComboPlaceBetHandler(
    private val transformer: ResponseTransformer<IPlaceBetRequest, BaseIMResponse, BetUiModel>,
    private val request: PlaceBetRequest.ComobPlaceBet,
    private val repository: InMemoryRepository
) {
    suspend operator fun invoke(baseIMResponse: BaseIMResponse?): Flow<BetUiModel?> {
        // A missing response is not treated as an error; the caller gets a one-item flow holding
        // null.
        if(baseIMResponse==null) return flowOf(null)
        val uiModel = transformer.transform(request, baseIMResponse, true)
        return if (repository.shouldConfirmWagerStatus(request.confirmationWagerStatus, uiModel)) {
            // Suspends 3000 ms before asking for confirmation, which is called with null as its
            // first argument.
            delay(3000)
            repository.imCrawlerDataSource.confirmationWagerStatus(null, uiModel)
        } else flowOf(uiModel)
    }
}
