/*
 * Maps each upstream TimeInfoByMatchIdResponse, or null, to a match timing UI model and forwards
 * it downstream, one emission per value.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.TimeInfoByMatchIdResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IMatchTimingInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.MatchTimingInfoUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class MatchTimingInfoMappedCollector<T>(
    private val collector: FlowCollector<MatchTimingInfoUiModel?>,
    private val transformer: ResponseTransformer<IMatchTimingInfoRequest, TimeInfoByMatchIdResponse, MatchTimingInfoUiModel>,
    private val request: IMatchTimingInfoRequest
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Null is forwarded as null without transforming, any non-null value of another type fails
        // the cast, and the transformer always receives true as its flag.
        collector.emit((value as TimeInfoByMatchIdResponse?)?.let {
            transformer.transform(request, it, true) as MatchTimingInfoUiModel?
        })
    }

}
