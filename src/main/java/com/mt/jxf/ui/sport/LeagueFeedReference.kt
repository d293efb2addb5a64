/*
 * Function wrapper that forwards each received league list unchanged to the helper's showLeagues.
 */
package com.mt.jxf.ui.sport

import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

private class LeagueFeedReference(
    private val helper: RollingBallUiHelper,
) : Function1<List<LeagueUiModel>, Unit> {
    override fun invoke(list: List<LeagueUiModel>) {
        helper.showLeagues(list)
    }
}
