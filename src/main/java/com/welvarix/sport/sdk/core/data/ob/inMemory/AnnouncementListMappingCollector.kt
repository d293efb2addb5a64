/*
 * Maps each untyped upstream value to an announcement model for one request and forwards it
 * downstream, passing null straight through without calling the transformer.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import kotlinx.coroutines.flow.FlowCollector

class AnnouncementListMappingCollector(
    private val collector: FlowCollector<AnnouncementUiModel?>,
    private val transformer: ResponseTransformer<IAnnouncementRequest, Any, AnnouncementUiModel>,
    private val request: IAnnouncementRequest
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(
            value?.let {
                // Every value is mapped against the same stored request, and the result is cast to
                // a nullable model.
                transformer.transform(request, it, true) as AnnouncementUiModel?
            }
        )
    }


}
