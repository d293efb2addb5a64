package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * A class implementing [FlowCollector] for transforming third-party authorization code responses into [ProductUiModel].
 *
 * @param T The type of data being collected.
 * @property collector The collector to which the transformed data will be emitted.
 * @property transformer The transformer responsible for converting raw data into UI models.
 */
internal class ThirdPartyAuthCodeFlowCollector<T>(
    private val collector: FlowCollector<ProductUiModel?>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>
) : FlowCollector<Any?> {

    /**
     * Transforms the emitted value and sends it to the collector.
     *
     * @param value The value emitted by the source flow.
     */
    override suspend fun emit(value: Any?) {
        // A non-null value must be a String or it throws. A null transform result is passed on
        // unchanged.
        val data: ProductUiModel? = value?.let { transformer.transform(EmptyRequest, it as String,true) as ProductUiModel?  }

        // A null source value is forwarded as null without calling the transformer.
        collector.emit(data)
    }
}
