/*
 * Works like loadBasicInfo: it fetches web game favorites through fetchHttpResult and writes the
 * result into the shared response's webGameFavoritesResponse field.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.norvonor.runtime.components.network.data.response.QYHomePageMultipleResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.singleOrNull

internal suspend fun AESApiRepository.loadWebGameFavorites(
    response: QYHomePageMultipleResponse,
    onError: (SdkException) -> Unit,
    webGameFavoritesUrl: String,
    platformIdentifier: String
) {
    // Errors reach only the caller's onError; the start and complete hooks do nothing.
    val webGameFavoritesFlow = fetchHttpResult(
        fetchFunction = {
            requestWebGameFavorites(
                webGameFavoritesUrl = webGameFavoritesUrl,
                platformIdentifier = platformIdentifier
            )
        },
        onStart = WebGameFavoritesSuccessNoOp,
        onComplete = WebGameFavoritesFailureNoOp,
        onError = onError
    )
    // singleOrNull suspends until the flow ends, and leaves null if no single value came.
    response.webGameFavoritesResponse = webGameFavoritesFlow.singleOrNull()
}
