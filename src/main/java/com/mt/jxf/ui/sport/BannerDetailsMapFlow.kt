/*
 * Exposes a flow of events-and-markets models as a flow of event lists. Nothing runs until collect
 * is called, and each call collects the source again.
 */
package com.mt.jxf.ui.sport

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取某个 Banner 赛事详情映射流
 */
class BannerDetailsMapFlow(
    private val source: Flow<EventsAndMarketsUiModel>
) : Flow<List<EventUiModel>> {

    override suspend fun collect(collector: FlowCollector<List<EventUiModel>>) {
        source.collect(BannerDetailsMapCollector(collector))
    }

}
