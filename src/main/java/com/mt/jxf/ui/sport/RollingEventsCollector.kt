/*
 * Receives each events-and-markets model from a flow, keeps it on the content model as the current
 * rolling events, and then publishes it as a one-off success state.
 */
package com.mt.jxf.ui.sport

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 滚球赛事
 */
class RollingEventsCollector(private val contentModel: HomeContentModel) :
    FlowCollector<EventsAndMarketsUiModel> {

    override suspend fun emit(value: EventsAndMarketsUiModel) {
        emitRollingEvents(value)
    }

    private suspend fun emitRollingEvents(eventsAndMarketsUiModel: EventsAndMarketsUiModel) {
        eventsAndMarketsUiModel.also {
            // The model is stored before the state is emitted. Code that reads
            // currentRollingEventsUiModel in response to this update therefore already sees the
            // new value.
            contentModel.currentRollingEventsUiModel = it
            contentModel.emitUiState(
                false,
                null,
                Event(
                    HomeContentModel.Success(
                        rollingEvents = it,
                    )
                )
            )
        }
    }

}
