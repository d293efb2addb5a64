package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag

/**
 * Same filter as the list that passes request.hasLive through, but skips 100 to fetch leagues 101
 * to 200.
 */
private suspend fun BTIApiRepository.fetchLeagueList3(request: LeaguesRequest.Filter) =
    apiGsonConverterService.fetchLeagues(
        endPoint = baseUrl + "v1/sportsdata/leagues",
        leagueIDS = request.leagueIDs,
        sportIDS = request.sportIDs,
        regionCodeList = request.regionCode,
        hasLiveEvents = request.hasLive,
        hasFixtureEvents = request.hasFixture,
        hasOutright = request.hasOutright,
        fromDate = request.fromDate,
        toDate = request.toDate,
        languageCode = request.locale,
        count = 100,
        lastSkip = 100,
        requestTag = RequestTag(module = "BTI"),
    )
