/*
 * Requests one page from the match/getList endpoint under baseUrl, tagged "FB" with the caller's
 * token type, and returns the raw Retrofit Response.
 */
package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal suspend fun FBApiRepository.fetchBannerPage100(
    request: EventsAndMarketsRequest.Request,
    tokenType: TokenType
): Response<FBHttpResult<EventsAndMarketsResponse>> {
    return apiGsonConverterService.fetchEventsAndMarkets(
        "${baseUrl}v1/match/getList",
        request.copy(
            size = 50,
            current = 2
        ),
        requestTag = RequestTag(
            "FB",
            tokenType
        )
    )
}
