/*
 * Wraps each league list it receives in a Success that sets only leagueCategory and pushes it into
 * the match list view model's UI state. collectLeagueTypes creates one of these for each league
 * fetch.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import kotlinx.coroutines.flow.FlowCollector

class LeagueTypeCollector(private val viewModel: MatchListViewModel) : FlowCollector<List<LeagueUiModel>>{
    override suspend fun emit(leagueUiModel: List<LeagueUiModel>) {
        handleLeagueTypes(leagueUiModel)
    }

    private suspend fun handleLeagueTypes(leagueUiModel: List<LeagueUiModel>) {
        with(viewModel) {
            emitUiState(
                showSuccess = Event(
                    Success(
                        leagueCategory = leagueUiModel
                    ),
                )
            )
        }
    }
}
