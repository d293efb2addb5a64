/*
 * Adapts a ProductUiModel collector to receive OBUserInfo: each emitted value goes through the
 * transformer and the result is forwarded downstream, in order and in the same coroutine.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.OBUserInfo
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel

import kotlinx.coroutines.flow.FlowCollector

internal class ValidateAuthorizationCodeCollector(
    private val downstream: FlowCollector<ProductUiModel?>,
    private val transformer: ResponseTransformer<EmptyRequest, OBUserInfo, ProductUiModel>,
) : FlowCollector<OBUserInfo?> {
    override suspend fun emit(value: OBUserInfo?) {
        // A null input is forwarded as null without calling the transformer.
        val tRes = value?.let {
            transformer.transform(EmptyRequest, it, true) as ProductUiModel
        }
        downstream.emit(tRes)
    }
}
