/*
 * Lets a collector of banner event lists accept events-and-markets models by passing each incoming
 * model through getSampleEvents and emitting that result downstream, once per input.
 */
package com.norvonor.sport.ui.pages.matches

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.flow.FlowCollector

class BannerMapCollector(
    private val collector: FlowCollector<List<EventUiModel>>
) : FlowCollector<EventsAndMarketsUiModel> {
    override suspend fun emit(value: EventsAndMarketsUiModel) {
        collector.emit(getSampleEvents(value))
    }
}
