/*
 * Maps raw auth responses to ProductUiModel values for a downstream collector. It receives the
 * response directly, not a DataWrapper.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.data.bti.model.response.BTIAuthResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel

import kotlinx.coroutines.flow.FlowCollector

class ThirdPartyAuthCollector<T>(
    private val downstream: FlowCollector<ProductUiModel?>,
    private val transformer: ResponseTransformer<EmptyRequest, BTIAuthResponse, ProductUiModel>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Null input emits null without calling the transformer.
        downstream.emit((value as BTIAuthResponse?)?.let {
            // Without a wrapper there is no source flag, so fromNetwork is passed as true and
            // EmptyRequest as the request.
            transformer.transform(
                EmptyRequest,
                it,
                true
            )
        })
    }
}
