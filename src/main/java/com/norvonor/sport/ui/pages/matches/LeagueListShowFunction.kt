/*
 * A function object that hands each received list of league UI models straight to the helper's
 * showLeagues for display.
 */
package com.norvonor.sport.ui.pages.matches

import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

/**
 * 联赛类别 UI 数据回调
 */
class LeagueListShowFunction(private val helper: MatchListUiHelper) : (List<LeagueUiModel>) -> Unit {
    /**
     * Passes the list on as received, with no filtering or copying.
     */
    override fun invoke(leagues: List<LeagueUiModel>) {
        helper.showLeagues(leagues)
    }
}
