/*
 * Fetches the third block of up to 100 leagues for a filter, skipping the first 200.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag

/**
 * Matches fetchLeaguesSkip100 except for the offset, so both must change together if the call's
 * parameters change.
 */
internal suspend fun BTIApiRepository.fetchLeaguesSkip200(request: LeaguesRequest.Filter) =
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
        skip = 200,
        tag = RequestTag("BTI"),
    )
