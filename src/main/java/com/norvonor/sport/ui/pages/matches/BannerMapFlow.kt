package com.norvonor.sport.ui.pages.matches

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each events-and-markets model of the input flow to its banner events.
class BannerMapFlow(
    private val input: Flow<EventsAndMarketsUiModel>
) : Flow<List<EventUiModel>> {
    /**
     * Nothing is read from the input until collected, and each collect collects the input again.
     */
    override suspend fun collect(collector: FlowCollector<List<EventUiModel>>) {
        input.collect(BannerMapCollector(collector))
    }
}
