/*
 * Adapts an upstream flow of untyped values into a flow of ProductUiModel? by collecting it
 * through a ThirdPartyAuthCodeFlowCollector, which receives the downstream collector and the
 * shared transformer.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FetchThirdPartyAuthorizationCodeFlow(
    private val flow: Flow<Any?>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
) : Flow<ProductUiModel?> {

    /**
     * Nothing runs until collect is called, and each call collects the upstream again.
     */
    override suspend fun collect(collector: FlowCollector<ProductUiModel?>) {
        flow.collect(
            ThirdPartyAuthCodeFlowCollector<Any?>(
                collector = collector,
                transformer = transformer,
            ),
        )
    }
}
