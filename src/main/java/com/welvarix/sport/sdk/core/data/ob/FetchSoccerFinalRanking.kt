/*
 * Requests a virtual soccer tournament's final ranking from the OB backend, getting back ranking
 * lists keyed by string. The team-ranking request fills the query string, and the same request
 * object is also handed to the Gson-backed service call.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerFinalResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal suspend fun OBApiRepository.fetchSoccerFinalRanking(
    vrReq: EventsAndMarketsRequest.VRRequest.TeamRanking,
    timestamp: Long
): Response<OBHttpResult<MutableMap<String, List<VirtualTeamRankingSoccerFinalResponse>>>>? {
    // Each query value is inserted exactly as held in vrReq, and rdm carries the caller's
    // timestamp, so a new timestamp gives a new URL.
    val url =
        "${baseUrl}yewu11/v1/w/virtual/getMatchSorce?tid=${vrReq.tid}&batchNo=${vrReq.batchNo}&lod=${vrReq.lod}&mmp=${vrReq.mmp}&beginTime=${vrReq.beginTime}&rdm=${timestamp}"
    return apiGsonConverterService.getSoccerFinalRanking(
        url,
        vrReq,
        RequestTag("OB")
    )
}
