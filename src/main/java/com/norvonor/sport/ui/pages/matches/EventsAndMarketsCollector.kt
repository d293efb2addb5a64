/*
 * Handles each events-and-markets model on the match list view model in order: it records the
 * model as current, lets the platform's sport storage preprocess it, then emits a Success that
 * carries the model with the nested-scroll flag.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.extension.event.Event
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.SportDataRepository
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.flow.FlowCollector

class EventsAndMarketsCollector(
    private val viewModel: MatchListViewModel,
    private val isOpenNestedScrollView: Boolean,
) : FlowCollector<EventsAndMarketsUiModel> {
    override suspend fun emit(value: EventsAndMarketsUiModel) {
        handleEventsAndMarkets(value)
    }

    private suspend fun handleEventsAndMarkets(uiModel: EventsAndMarketsUiModel) {
        with(viewModel) {
            // The model is stored before preprocessing and emitting, so code that reads
            // currentEventsAndMarketsUiModel during those steps already sees this model.
            currentEventsAndMarketsUiModel = uiModel
            // The IM crawler's versions of a full page are the deltas its next poll sends.
            val platform = DataManager.parsePlatformIdentifier(platformName)
            (DataManager.getOrCreate(platform).sportStorage as? SportDataRepository)?.dataPreprocessing(platform, uiModel)
            // The flag fixed at construction is paired with every model this collector emits.
            emitUiState(
                showSuccess = Event(
                    Success(
                        eventsAndMarkets = Pair(isOpenNestedScrollView, uiModel)
                    )
                )
            )
        }
    }
}
