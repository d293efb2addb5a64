/*
 * Converts each raw value from an upstream flow into an events-and-markets UI model and passes it
 * on to a downstream collector. It emits once per upstream value, in the same order.
 * FavouriteEventsFlow creates it for each collection, and it keeps no state between emissions.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.fb.transformer.FBResponseWrapper
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

import kotlinx.coroutines.flow.FlowCollector

class FavouriteEventsMapCollector(private val collector: FlowCollector<EventsAndMarketsUiModel?>,
                                  private val transformer: ResponseTransformer<EventsAndMarketsRequest.Request, Any?, EventsAndMarketsUiModel>,
                                  private val request: EventsAndMarketsRequest.Request,
                                  private val tokenType: TokenType) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The nullable cast lets null through and throws ClassCastException for any non-null value
        // that is not an EventsAndMarketsResponse. A null value skips the transformer entirely and
        // yields a null model.
        val uiModel = (value as EventsAndMarketsResponse?)?.let {
            // The response is wrapped together with the token type before it is transformed, so
            // the transformer receives both.
            transformer.transform(
                request,
                FBResponseWrapper(it, tokenType),
                true
            )
        }
        // Null is forwarded as well, so downstream gets exactly one emission for each upstream
        // value.
        collector.emit(uiModel)
    }
}
