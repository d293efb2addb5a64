/*
 * Transforms each value from an upstream flow into an AnnouncementUiModel and hands it to a
 * downstream collector. The transformer and the AnnouncementListMapCollector request are fixed at
 * construction, so every value is transformed against the same request.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.fb.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class AnnouncementListMapCollector<T>(
    private val downstream: FlowCollector<AnnouncementUiModel?>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
    private val announcementRequest: AnnouncementRequest.Request
) : FlowCollector<T> {

    // A missing response is passed on as null without transforming it
    override suspend fun emit(value: T) {
        // The transformer must return an AnnouncementUiModel for this request; any other result
        // fails the cast and emit throws ClassCastException.
        downstream.emit(value?.let { transformer.transform(announcementRequest, it, true) as AnnouncementUiModel })
    }
}
