/*
 * Maps each value from a source flow into an EventsAndMarketsUiModel before passing it downstream.
 * The value is unwrapped from a DataWrapper, and its response is paired with the token type in an
 * FBResponseWrapper. That wrapper is then handed to the transformer together with the request.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.fb.transformer.FBResponseWrapper
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper
import kotlinx.coroutines.flow.FlowCollector

internal class EventsAndMarketsMappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
    private val eventsRequest: EventsAndMarketsRequest.Request,
    private val tokenType: TokenType
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Every value must be a non-null DataWrapper or the cast throws; only its data may be
        // null.
        val response = (value as DataWrapper<*>).data as EventsAndMarketsResponse?

        val data = response?.let {
            // The wrapper's fromNetwork flag is forwarded unchanged. A null response skips the
            // transformer and emits null downstream.
            transformer.transform(eventsRequest, FBResponseWrapper(it, tokenType), value.fromNetwork)
                    as EventsAndMarketsUiModel
        }

        downstream.emit(data)
    }
}
