/*
 * Turns an untyped upstream flow into a typed flow of product UI models, converting each config
 * response only while it is being collected. Each call to collect starts a new collection of the
 * upstream flow. Each upstream value produces exactly one downstream emission, in the same order.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.data.im.model.response.IMConfigResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted [IMConfigResponse] to a [ProductUiModel] through the given transformer.
 * A null response is passed on as null.
 */
class AuthorizationCodeProductFlow(
    private val flow: Flow<Any?>,
    private val transformer: ResponseTransformer<EmptyRequest, IMConfigResponse, ProductUiModel>
) : Flow<ProductUiModel?> {
    override suspend fun collect(collector: FlowCollector<ProductUiModel?>) {
        flow.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // A non-null value of another type throws ClassCastException here, which ends the
                // collection; null passes the cast.
                val response = value as IMConfigResponse?
                val model = if (response != null) {
                    transformer.transform(
                        EmptyRequest,
                        response,
                        true
                    ) as ProductUiModel
                } else {
                    null
                }
                // Emitting suspends the upstream until the downstream collector has handled this
                // model.
                collector.emit(model)
            }
        })
    }
}
