/*
 * Fetches the result of a single virtual match. It puts the first entry of the request's mids and
 * rdm into the query and expects one result object back, not a list.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultOthersResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal suspend fun OBApiRepository.fetchVirtualMatchResult(
    virtualResult: EventsAndMarketsRequest.VRRequest.MatchResult,
    rdm:Long
) : Response<OBHttpResult<VirtualMatchResultOthersResponse>>? {
    // Only mids[0] is sent, so further ids are ignored. An empty mids makes this index throw
    // before any request is made.
    return apiGsonConverterService.getVirtualMatchResult(
        url = baseUrl + "yewu11/v1/m/matchDetail/getVirtualMatchResult?mid=" +
            virtualResult.mids[0] + "&rdm=" + rdm,
        RequestTag("OB")
    )
}
