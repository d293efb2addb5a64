/*
 * Converts each upstream value, expected to be a LiveStreamingUrlsResponse or null, into a
 * live-streaming UI model and forwards it.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.LiveStreamingUrlsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class LiveStreamingUrlsMappedCollector<T>(
    private val collector: FlowCollector<LiveStreamingUrlsUiModel?>,
    private val transformer: ResponseTransformer<ILiveStreamingUrlsRequest, LiveStreamingUrlsResponse, LiveStreamingUrlsUiModel>,
    private val request: ILiveStreamingUrlsRequest
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        // Null passes through as null without calling the transformer, and a non-null value of
        // another type makes the cast throw.
        collector.emit((value as LiveStreamingUrlsResponse?)?.let {
            // The flag passed to the transformer is always true here.
            transformer.transform(request, it, true) as LiveStreamingUrlsUiModel?
        })
    }

}
