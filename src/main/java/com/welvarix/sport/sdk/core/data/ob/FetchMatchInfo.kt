/*
 * Loads match info as a single value from the flow that fetchOBHttpResult builds around
 * fetchMatchInfoResponse.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.singleOrNull

internal suspend fun fetchMatchInfo(
    apiRepository: OBApiRepository,
    onError: (SdkException) -> Unit,
    matchInfoUrl: String
): MarketsResponse? {
    // singleOrNull gives null when the flow emits nothing or more than one item.
    return apiRepository.fetchOBHttpResult(
        {
            apiRepository.fetchMatchInfoResponse(matchInfoUrl)
        },
        {},
        {},
        onError
    ).singleOrNull()
}
