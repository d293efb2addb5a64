/*
 * Requests a virtual replay for one match by copying four identifying fields of the VRMatch into a
 * VirtualReplay body and sending that body, tagged OB, to a fixed URL.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VRMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchesResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal suspend fun OBApiRepository.requestVirtualReplay(
    match: VRMatch,
): Response<OBHttpResult<VirtualMatchesResponse>>? {
    // Unlike the category and odds requests, this URL has no query string, because all match data
    // travels in the body.
    val url="${baseUrl}yewu11/v1/w/virtualReplay"

    // csid, tid, batchNo and orderNo are the only VRMatch fields passed on, and no rdm value is
    // added here.
    val body= EventsAndMarketsRequest.VRRequest.VirtualReplay(
            csid = match.csid,
            tid = match.tid,
            batchNo = match.batchNo,
            orderNo = match.orderNo
    )
    return apiGsonConverterService.fetchVirtualReplay(
            url = url,
            request = body,
            tag = RequestTag("OB")
    )
}
