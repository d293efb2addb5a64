/*
 * Adapts a downstream event-list collector so that it accepts events-and-markets models. Unlike
 * the details mapper, it reduces each model with getSampleEvents before passing it on.
 */
package com.mt.jxf.ui.sport

import com.norvonor.sport.ui.pages.matches.getSampleEvents
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取 Banner 赛事映射关系
 */
class FetchBannerMapCollector(
    private val collector: FlowCollector<List<EventUiModel>>
) : FlowCollector<EventsAndMarketsUiModel> {

    override suspend fun emit(value: EventsAndMarketsUiModel) {
        collector.emit(getSampleEvents(value))
    }

}
