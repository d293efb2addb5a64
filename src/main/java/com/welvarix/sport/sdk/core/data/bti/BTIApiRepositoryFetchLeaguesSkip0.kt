/*
 * Requests the first page of leagues from v1/sportsdata/leagues under the repository's base URL,
 * copying every filter field of the request unchanged.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag

/**
 * Paging is fixed at take 100 and skip 0, so the request's own take and skip are ignored; the
 * return type is inferred from fetchLeagues.
 */
internal suspend fun BTIApiRepository.fetchLeaguesSkip0(request: LeaguesRequest.Filter) =
    apiGsonConverterService.fetchLeagues(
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
        skip = 0,
        tag = RequestTag("BTI"),
    )
