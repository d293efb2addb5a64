/*
 * Takes each list of banner events it collects and passes it to the match list view model's
 * emitUiState, wrapped in an Event around a Success that sets only banner.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import kotlinx.coroutines.flow.FlowCollector

class BannerCollector(private val viewModel: MatchListViewModel) : FlowCollector<List<EventUiModel>> {
    override suspend fun emit(value: List<EventUiModel>) {
        handleBanner(value)
    }

    /**
     * An empty list is passed on unchanged, so the UI state gets an empty banner rather than none.
     */
    private suspend fun handleBanner(uiModel: List<EventUiModel>) {
        with(viewModel) {
            emitUiState(
                showSuccess = Event(
                    Success(
                        banner = uiModel
                    )
                )
            )
        }
    }
}
