/*
 * Fetches virtual soccer group standings from the OB backend as a list of group ranking entries,
 * tagging the call as OB.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerGroupResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal suspend fun OBApiRepository.fetchSoccerGroupRanking(
    vrReq: EventsAndMarketsRequest.VRRequest.TeamRanking
): Response<OBHttpResult<List<VirtualTeamRankingSoccerGroupResponse>>>? {
    // There is no query string; the request data goes to the service as the vrReq argument, not
    // through the URL.
    val url = "${baseUrl}yewu11/v1/w/virtual/getVirtualSportXZTeamRanking"
    return apiGsonConverterService.getSoccerGroupRanking(
        url,
        vrReq,
        RequestTag("OB")
    )
}
