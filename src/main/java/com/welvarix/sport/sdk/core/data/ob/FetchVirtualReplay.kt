/*
 * Two overloads reach the same virtual replay endpoint. One takes a ready VirtualReplay request;
 * the other builds that request from a VRMatch and then makes the identical service call.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchesResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response
import com.welvarix.sport.sdk.core.data.ob.model.response.VRMatch


internal suspend fun OBApiRepository.fetchVirtualReplay(
    virtualReplay: EventsAndMarketsRequest.VRRequest.VirtualReplay
): Response<OBHttpResult<VirtualMatchesResponse>>? {
    return apiGsonConverterService.fetchVirtualReplay(
        url = baseUrl + "yewu11/v1/w/virtualReplay",
        virtualReplay,
        RequestTag("OB")
    )
}

internal suspend fun OBApiRepository.fetchVirtualReplay(
    match: VRMatch,
): Response<OBHttpResult<VirtualMatchesResponse>>? {

    // This repeats the path used by the overload above, so both must be changed together.
    val url = "${baseUrl}yewu11/v1/w/virtualReplay"

    // The constructor arguments are positional: csid, tid, batchNo and orderNo must stay in the
    // order of the VirtualReplay constructor's parameters, or the wrong values are sent.
    val vrReq = EventsAndMarketsRequest.VRRequest.VirtualReplay(
        match.csid,
        match.tid,
        match.batchNo,
        match.orderNo,
    )

    return apiGsonConverterService.fetchVirtualReplay(
        url,
        vrReq,
        RequestTag("OB")
    )

}
