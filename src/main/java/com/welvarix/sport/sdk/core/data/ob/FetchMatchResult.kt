/*
 * Loads match results as one list, the same way fetchMatchInfo loads match info, but using
 * fetchMatchResultResponse.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.response.MatchResultResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.singleOrNull

internal suspend fun fetchMatchResult(
    apiRepository: OBApiRepository,
    onError: (SdkException) -> Unit,
    matchResultUrl: String,
): List<MatchResultResponse?>? {
    // Passes empty lambdas as the second and third arguments and hands onError through unchanged.
    return apiRepository.fetchOBHttpResult(
        {
            apiRepository.fetchMatchResultResponse(matchResultUrl)
        },
        {},
        {},
        onError
    ).singleOrNull()
}
