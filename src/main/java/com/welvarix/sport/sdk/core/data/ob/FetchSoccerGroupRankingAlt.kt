/*
 * Fetches virtual soccer group standings from the OB backend using the same endpoint and service
 * method as fetchSoccerGroupRanking.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerGroupResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal suspend fun OBApiRepository.fetchSoccerGroupRankingAlt(
    vrReq: EventsAndMarketsRequest.VRRequest.TeamRanking
): Response<OBHttpResult<List<VirtualTeamRankingSoccerGroupResponse>>>? {
    // The URL, the arguments and the return type match fetchSoccerGroupRanking, so both functions
    // give the same result for the same request.
    val url = "${baseUrl}yewu11/v1/w/virtual/getVirtualSportXZTeamRanking"
    return apiGsonConverterService.getSoccerGroupRanking(
        url,
        vrReq,
        RequestTag("OB")
    )
}
