/*
 * Sends each list of leagues from a flow to the home content model as a one-off success state that
 * carries only the league category field.
 */
package com.mt.jxf.ui.sport

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 联赛种类
 */
class LeagueCategoryCollector(private val contentModel: HomeContentModel) :
    FlowCollector<List<LeagueUiModel>> {

    override suspend fun emit(value: List<LeagueUiModel>) {
        emitLeagueCategories(value)
    }

    private suspend fun emitLeagueCategories(leagueCategories: List<LeagueUiModel>) {
        // Lists are passed on without filtering, so an empty list is published too.
        contentModel.emitUiState(
            false,
            null,
            Event(
                HomeContentModel.Success(
                    leagueCategory = leagueCategories,
                )
            )
        )
    }

}
