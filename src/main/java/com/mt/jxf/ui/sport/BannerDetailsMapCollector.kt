/*
 * Adapts a downstream event-list collector so that it accepts events-and-markets models. Each
 * model is reduced with getAllEvents and the result is passed on.
 */
package com.mt.jxf.ui.sport

import com.norvonor.sport.ui.pages.matches.getAllEvents
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取某个 Banner 赛事详情映射关系
 */
class BannerDetailsMapCollector(
    private val collector: FlowCollector<List<EventUiModel>>
) : FlowCollector<EventsAndMarketsUiModel> {

    override suspend fun emit(value: EventsAndMarketsUiModel) {
        // Each upstream value produces one downstream emission, even when the resulting list is
        // empty.
        collector.emit(getAllEvents(value))
    }

}
