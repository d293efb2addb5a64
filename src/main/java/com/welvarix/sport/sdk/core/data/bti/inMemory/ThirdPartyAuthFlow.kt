/*
 * A cold Flow of ProductUiModel values over a flow of nullable auth responses. Each collect call
 * starts a new upstream collection through a ThirdPartyAuthCollector, so a null response comes out
 * as null.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.data.bti.model.response.BTIAuthResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThirdPartyAuthFlow(
    private val upstream: Flow<BTIAuthResponse?>,
    private val transformer: ResponseTransformer<EmptyRequest, BTIAuthResponse, ProductUiModel>
) : Flow<ProductUiModel?> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<ProductUiModel?>) {
        // There is no exception handling here, so a transformer failure ends the collection with
        // that exception.
        upstream.collect(ThirdPartyAuthCollector(collector, transformer))
    }
}
