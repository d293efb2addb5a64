/*
 * Requests leagues with the same URL, filter mapping and "BTI" tag as the skip-0 variant, changing
 * only the paging offset.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

suspend fun BTIApiRepository.fetchLeaguesSkip400(
    request: LeaguesRequest.Filter
): Response<LeaguesResponse>? {
    // Skip is fixed at 400 and the request's take and skip are ignored; with take 100, 400 / 100 =
    // 4 full pages come before this one.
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
        take = 100,
        skip = 400,
        tag = RequestTag("BTI")
    )
}
