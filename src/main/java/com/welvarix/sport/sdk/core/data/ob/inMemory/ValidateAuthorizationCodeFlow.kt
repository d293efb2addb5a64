/*
 * Wraps a source flow of OBUserInfo as a cold flow of ProductUiModel. Nothing runs until collect
 * is called, and each collection subscribes to the source again with a new
 * ValidateAuthorizationCodeCollector that converts every item.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.EmptyRequest

import com.welvarix.sport.sdk.core.data.ob.model.response.OBUserInfo
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ValidateAuthorizationCodeFlow(
    private val source: Flow<OBUserInfo?>,
    private val transformer: ResponseTransformer<EmptyRequest, OBUserInfo, ProductUiModel>,
) : Flow<ProductUiModel?> {
    override suspend fun collect(collector: FlowCollector<ProductUiModel?>) {
        source.collect(ValidateAuthorizationCodeCollector(collector, transformer))
    }
}
