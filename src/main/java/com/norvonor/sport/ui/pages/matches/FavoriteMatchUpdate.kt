/*
 * Sends an add-or-remove favourite request for the given platform through the service locator,
 * picking the token type by platform, and reports each result through FavoriteResultCollector.
 */
package com.norvonor.sport.ui.pages.matches

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest

suspend fun addOrRemoveFavoriteMatchAndCollect(
    identifier: PlatformIdentifier,
    request: IFavouriteRequest
) {
    // FB platform requests are authorised with the NFB token
    val tokenType = if (identifier == PlatformIdentifier.FB) {
        TokenType.NFB
    } else {
        // Every platform other than FB, OB included, uses the default token.
        TokenType.DEFAULT
    }
    App.serviceLocator.addOrRemoveFavoriteMatch(
        identifier,
        request,
        tokenType,
    ).collect(FavoriteResultCollector)
}
