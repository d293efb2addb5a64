/*
 * Fetches the league list for the platform DataManager reports as current, using the NFB token for
 * FB and the default token otherwise, and feeds each result to a LeagueTypeCollector bound to this
 * view model.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest

suspend fun MatchListViewModel.collectLeagueTypes(
    request: ILeaguesRequest,
) {
    val identifier = DataManager.getCurrentPlatformIdentifier()
    val tokenType = if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) {
        TokenType.NFB
    } else {
        TokenType.DEFAULT
    }
    App.serviceLocator.fetchLeagueList(
        identifier,
        request,
        tokenType,
    ).collect(LeagueTypeCollector(this))
}
