/*
 * Fetches detail counts for one virtual match from the OB backend, parsing them as a list of team
 * ranking entries.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal suspend fun OBApiRepository.fetchVirtualMatchDetailCount(
    vrReq: EventsAndMarketsRequest.VRRequest.TeamRanking, timestamp: Long
): Response<OBHttpResult<List<VirtualTeamRankingResponse>>>? {
    // Only mid is read from the team-ranking request, and the path is under m/matchDetail, not
    // w/virtual.
    val url = "${baseUrl}yewu11/v1/m/matchDetail/getVirtualMatchDetailCount?mid=${vrReq.mid}&rdm=${timestamp}"

    // This reuses the generic sport team-ranking service method, which gets only the URL and the
    // OB tag.
    return apiGsonConverterService.getSportTeamRanking(
        url,
        RequestTag("OB")
    )
}
