/*
 * Adapts an upstream flow of untyped responses into a flow of announcement models by routing each
 * collection through AnnouncementListMappingCollector, which applies the transformer with the
 * stored request.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnnouncementListMappedFlow(
    private val flow: Flow<Any?>, private val transformer: ResponseTransformer<IAnnouncementRequest, Any, AnnouncementUiModel>,
    private val request: IAnnouncementRequest
) : Flow<AnnouncementUiModel?> {
    override suspend fun collect(collector: FlowCollector<AnnouncementUiModel?>) {
        // Collection is cold: every collect call starts the upstream anew with a fresh mapping
        // collector.
        flow.collect(
            AnnouncementListMappingCollector(
                collector,
                transformer, request
            )
        )
    }
}
