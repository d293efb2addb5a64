package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultBasketballResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

/**
 * Basketball results come back as a HashMap keyed by String, not as a list, so callers look
 * results up by key.
 */
internal suspend fun OBApiRepository.fetchVirtualMatchResultForBasketball(
    virtualResult: EventsAndMarketsRequest.VRRequest.MatchResult
) : Response<OBHttpResult<HashMap<String, VirtualMatchResultBasketballResponse>>>? {
    return apiGsonConverterService.getVirtualMatchResultForBasketball(
        url = baseUrl + "yewu11/v1/w/virtual/getMatchScore",
        virtualResult,
        RequestTag("OB")
    )
}
