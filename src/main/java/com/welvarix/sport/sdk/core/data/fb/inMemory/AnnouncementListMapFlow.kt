/*
 * Exposes an untyped source flow as a flow of nullable AnnouncementUiModel values. Nothing is
 * transformed until collect is called. Collecting this flow collects the source through an
 * AnnouncementListMapCollector.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.fb.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class AnnouncementListMapFlow(
    private val source: Flow<Any?>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
    private val announcementRequest: AnnouncementRequest.Request
) : Flow<AnnouncementUiModel?> {

    override suspend fun collect(collector: FlowCollector<AnnouncementUiModel?>) {
        // A new collector wraps each caller, and each collect call collects the source again, so
        // transformed results are not shared between callers.
        source.collect(AnnouncementListMapCollector(collector, transformer, announcementRequest))
    }
}
