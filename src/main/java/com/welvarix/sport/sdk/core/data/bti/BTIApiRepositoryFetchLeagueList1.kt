package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag

/**
 * Always asks for leagues with live events, whatever request.hasLive says. Takes the first 100
 * leagues (lastSkip 0).
 */
private suspend fun BTIApiRepository.fetchLeagueList1(request: LeaguesRequest.Filter) =
    apiGsonConverterService.fetchLeagues(
        endPoint = baseUrl + "v1/sportsdata/leagues",
        leagueIDS = request.leagueIDs,
        sportIDS = request.sportIDs,
        regionCodeList = request.regionCode,
        hasLiveEvents = true,
        hasFixtureEvents = request.hasFixture,
        hasOutright = request.hasOutright,
        fromDate = request.fromDate,
        toDate = request.toDate,
        languageCode = request.locale,
        count = 100,
        lastSkip = 0,
        requestTag = RequestTag(module = "BTI"),
    )
