/*
 * Converts each upstream value, which must be a DataWrapper, into an EventsAndMarketsUiModel and
 * forwards it downstream. VR data goes through the transformer's toUiModel with the request cast
 * to the VR request type. A response or a cached match list goes through transform together with
 * the wrapper's fromNetwork flag.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.VREventsAndMarketsModel
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchEventsAndMarketsTransformer
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper

import kotlinx.coroutines.flow.FlowCollector

internal class EventsAndMarketsFlowMapCollector<T>(
    private val collector: FlowCollector<EventsAndMarketsUiModel?>,
    private val transformer: ResponseTransformer<IEventsAndMarketsRequest, EventsAndMarketsResponse, EventsAndMarketsUiModel>,
    private val request: IEventsAndMarketsRequest
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // Any value that is not a DataWrapper fails here with a ClassCastException, which ends the
        // collection.
        val dataWrapper = value as DataWrapper<*>
        // When the wrapper holds no data the chain yields null, so null is emitted downstream and
        // no transformer is called.
        val uiModel = dataWrapper.data?.let {
            when (it) {
                is VREventsAndMarketsModel -> {
                    // This bare cast only smart-casts the field for the next call, and it throws
                    // if a different transformer was injected alongside VR data.
                    this.transformer as FetchEventsAndMarketsTransformer
                    this.transformer.toUiModel(
                        request as EventsAndMarketsRequest.VRRequest,
                        it
                    )
                }
                else -> {
                    // Cached match lists are wrapped into a response before transforming
                    val res = when (it) {
                        is EventsAndMarketsResponse -> it
                        is List<*> -> EventsAndMarketsResponse("1", it as List<OBMatch>, "1")
                        else -> throw IllegalArgumentException(
                            App.context.getString(
                                R.string.sdk_request_type_could_not_be_matched,
                                "fetchEventsAndMarkets data type", request.toString()
                            )
                        )
                    }
                    // Data of any other type has already thrown before this point, with a message
                    // built from the string resource and the request's text.
                    this.transformer.transform(
                        request,
                        res,
                        dataWrapper.fromNetwork
                    )

                }
            }
        }
        // Exactly one emission follows each upstream value, including null results, so the
        // downstream sees the same number of items as the source.
        collector.emit(uiModel)
    }

}
