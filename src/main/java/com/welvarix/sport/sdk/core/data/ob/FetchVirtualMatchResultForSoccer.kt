/*
 * Sends the whole MatchResult request to the virtual soccer results endpoint instead of encoding
 * ids in the URL. Results come back as nested lists.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultSoccerResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal suspend fun OBApiRepository.fetchVirtualMatchResultForSoccer(
    virtualResult: EventsAndMarketsRequest.VRRequest.MatchResult
) : Response<OBHttpResult<List<List<VirtualMatchResultSoccerResponse>>>>? {
    // Unlike fetchVirtualMatchResult, no rdm is appended, so the URL is constant and only the
    // request object varies between calls.
    return apiGsonConverterService.getVirtualMatchResultForSoccer(
        url = baseUrl + "yewu11/v1/m/virtualMatchesResult",
        virtualResult,
        RequestTag("OB")
    )
}
