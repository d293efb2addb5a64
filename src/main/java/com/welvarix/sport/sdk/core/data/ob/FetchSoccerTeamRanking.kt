/*
 * Fetches virtual soccer team standings from the OB backend and returns them as a list of team
 * ranking entries.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal suspend fun OBApiRepository.fetchSoccerTeamRanking(
    vrReq: EventsAndMarketsRequest.VRRequest.TeamRanking
): Response<OBHttpResult<List<VirtualTeamRankingSoccerResponse>>>? {
    // This endpoint differs from the group ranking one by path only; vrReq is passed to the
    // service as an argument, not written into the URL.
    val url = "${baseUrl}yewu11/v1/w/virtual/getVirtualSportTeamRanking"
    return apiGsonConverterService.getSoccerTeamRanking(
        url,
        vrReq,
        RequestTag("OB")
    )
}
