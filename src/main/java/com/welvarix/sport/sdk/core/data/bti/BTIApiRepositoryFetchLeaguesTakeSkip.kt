/*
 * Requests leagues from the same endpoint with the same filter mapping, but the caller picks the
 * page.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

suspend fun BTIApiRepository.fetchLeaguesTakeSkip(
    request: LeaguesRequest.Filter
): Response<LeaguesResponse>? {
    // Take and skip come from the request, so take 100 with skip 200 asks for the third page of
    // 100.
    return apiGsonConverterService.fetchLeagues(
        url = getBaseUrl() + "v1/sportsdata/leagues",
        leagueIDs = request.leagueIDs,
        sportIDs = request.sportIDs,
        regionCode = request.regionCode,
        hasLive = request.hasLive,
        hasFixture = request.hasFixture,
        hasOutright = request.hasOutright,
        fromDate = request.fromDate,
        toDate = request.toDate,
        locale = request.Locale,
        take = request.take,
        skip = request.skip,
        tag = RequestTag("BTI")
    )
}
