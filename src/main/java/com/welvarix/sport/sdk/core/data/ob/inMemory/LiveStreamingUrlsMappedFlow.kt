/*
 * Exposes an untyped upstream flow as a flow of nullable live-streaming UI models by routing every
 * collection through LiveStreamingUrlsMappedCollector.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.LiveStreamingUrlsResponse

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LiveStreamingUrlsMappedFlow(
    private val flow: Flow<Any?>,
    private val transformer: ResponseTransformer<ILiveStreamingUrlsRequest, LiveStreamingUrlsResponse, LiveStreamingUrlsUiModel>,
    private val request: ILiveStreamingUrlsRequest
) : Flow<LiveStreamingUrlsUiModel?> {
    override suspend fun collect(collector: FlowCollector<LiveStreamingUrlsUiModel?>) {
        // A new collector is built for each collect call, and it emits one downstream value for
        // each upstream value, in the same order, sharing only the transformer and request.
        flow.collect(
            LiveStreamingUrlsMappedCollector(
                collector,
                transformer,
                request
            )
        )
    }
}
