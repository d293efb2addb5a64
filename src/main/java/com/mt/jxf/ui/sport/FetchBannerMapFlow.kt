/*
 * Turns a flow of events-and-markets models into a flow of event lists by collecting the source
 * through FetchBannerMapCollector. Nothing runs until collect is called.
 */
package com.mt.jxf.ui.sport

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取 Banner 赛事映射流
 */
class FetchBannerMapFlow(
    private val source: Flow<EventsAndMarketsUiModel>
) :
    Flow<List<EventUiModel>> {

    override suspend fun collect(collector: FlowCollector<List<EventUiModel>>) {
        source.collect(FetchBannerMapCollector(collector))
    }

}
