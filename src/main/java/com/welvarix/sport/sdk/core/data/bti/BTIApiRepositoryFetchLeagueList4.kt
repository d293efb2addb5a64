package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag

/**
 * Same filter as the list that passes request.hasLive through, but skips 200 to fetch leagues 201
 * to 300.
 */
private suspend fun BTIApiRepository.fetchLeagueList4(request: LeaguesRequest.Filter) =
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
        lastSkip = 200,
        requestTag = RequestTag(module = "BTI"),
    )
