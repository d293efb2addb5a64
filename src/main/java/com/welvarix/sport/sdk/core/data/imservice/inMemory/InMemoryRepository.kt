/*
 * Fetches IM betting slips and turns them into UI models. The request variant chooses the settled
 * or unsettled data-source call. Each response that the resulting Flow emits is passed, together
 * with the original request, through the transformer registered for IM under fetchBettingSlip.
 */
package com.welvarix.sport.sdk.core.data.imservice.inMemory

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.imservice.IMApiDataSource
import com.welvarix.sport.sdk.core.data.imservice.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.imservice.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.repo.BaseInMemoryRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class InMemoryRepository(
    private val IMDataSource: IMApiDataSource,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : BaseInMemoryRepository() {

    suspend fun fetchBettingSlip(request: IBettingSlipRequest): Flow<BettingSlipUiModel> {
        val functionName = "fetchBettingSlip"
        // Looks up the transformer by the same platform and name that
        // IMServiceTransformerInitializer.initialize registers it under, before the request type
        // is checked.
        val transformer = TransformerRegistry.get<IBettingSlipRequest, BettingSlipResponse?, BettingSlipUiModel>(PlatformIdentifier.IM, functionName)
        
        val dataSource = when (request) {
            is BettingSlipRequest.UnSettled -> IMDataSource.fetchUnSettledBettingSlip(request)
            is BettingSlipRequest.Settled -> IMDataSource.fetchSettledBettingSlip(request)
            else -> {
                // Any other IBettingSlipRequest type fails here, before any data-source call, with
                // a localized message that names the function and the request.
                throw IllegalArgumentException(App.context.getString(R.string.sdk_request_type_could_not_be_matched, functionName, request.toString()))
            }
        }
        
        // The mapping happens lazily for each emission, so nothing is transformed until the
        // returned Flow is collected.
        return dataSource.map { response -> transformer.transform(request, response, true) }
    }
}
