/*
 * Forwards each announcement model received from a flow to the match list view model, wrapped in
 * an Event around a Success that sets only the announcement field, through emitUiState.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import kotlinx.coroutines.flow.FlowCollector

class AnnouncementCollector(private val viewModel: MatchListViewModel) :
    FlowCollector<AnnouncementUiModel> {
    override suspend fun emit(value: AnnouncementUiModel) {
        handleAnnouncement(value)
    }

    private suspend fun handleAnnouncement(uiModel: AnnouncementUiModel) {
        with(viewModel) {
            // Each emission reports the announcement alone, because no other Success field is
            // named here.
            emitUiState(
                showSuccess = Event(
                    Success(
                        announcement = uiModel
                    )
                )
            )
        }
    }
}
