/*
 * Fetches the second block of up to 100 leagues for a filter, skipping the first 100.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag

/**
 * Every filter field is forwarded unchanged; only take, skip and the BTI request tag are fixed.
 */
internal suspend fun BTIApiRepository.fetchLeaguesSkip100(request: LeaguesRequest.Filter) =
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
        skip = 100,
        tag = RequestTag("BTI"),
    )
