/*
 * Fetches the maximum video time for a virtual batch from the OB backend as a string-to-string
 * map.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal suspend fun OBApiRepository.fetchVideoMaxTime(
    vrReq: EventsAndMarketsRequest.VRRequest.VideoMaxTime,
    timestamp: Long
): Response<OBHttpResult<HashMap<String, String>>>? {
    // Only batchNo and tid are read from the request; rdm carries the caller's timestamp.
    val url =
        "${baseUrl}yewu11/v1/w/virtual/getVideoMaxTime?batchNo=${vrReq.batchNo}&tid=${vrReq.tid}&rdm=${timestamp}"
    // vrReq itself is not passed to the service, so the URL carries all of the request data.
    return apiGsonConverterService.getVirtualVideoMaxTime(
        url,
        RequestTag("OB")
    )
}
