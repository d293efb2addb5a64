/*
 * Issues the web game favorites call on apiService and returns its ApiResponse unchanged;
 * loadWebGameFavorites wraps it in fetchHttpResult.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.norvonor.runtime.components.network.data.response.QYWebGameFavoriteResponse
import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag

internal suspend fun AESApiRepository.requestWebGameFavorites(
    webGameFavoritesUrl: String,
    platformIdentifier: String
): ApiResponse<AppHttpResult<QYWebGameFavoriteResponse>> {
    // Only the URL and a tag from platformIdentifier are passed, with no request body.
    return apiService.fetchWebGameFavorite(
        url = webGameFavoritesUrl,
        tag = RequestTag(platformIdentifier)
    )
}
