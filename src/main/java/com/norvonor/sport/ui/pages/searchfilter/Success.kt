/*
 * Holds one result snapshot for the search and filter page: two search results, each paired with a
 * String, the sport list, the hot league list and the filter league list. Any of them may be null
 * when it was not supplied.
 */
package com.norvonor.sport.ui.pages.searchfilter

import com.welvarix.sport.sdk.core.data.ob.model.response.Sport
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

data class Success(

    private val searchForOB:Pair<String,EventsAndMarketsUiModel>? =null,
    private val search: Pair<String,EventsAndMarketsUiModel>? = null,

    private val allSports: List<Sport>? = null,
    private val hotLeagues: List<LeagueUiModel>? = null,
    private val filterLeagues: List<LeagueUiModel>? = null
) {
    fun getSportList():List<Sport>? = allSports

    fun getFilterLeagueList():List<LeagueUiModel>? = filterLeagues

    fun getHotLeagueList():List<LeagueUiModel>? = hotLeagues

    fun getSearchList():Pair<String,EventsAndMarketsUiModel>? = search

    fun getSearchForOBList():Pair<String,EventsAndMarketsUiModel>? = searchForOB
}
