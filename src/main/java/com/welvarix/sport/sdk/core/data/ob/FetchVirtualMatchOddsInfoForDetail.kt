/*
 * Requests odds for a virtual match from a MatchDetail request. It uses the same service method as
 * fetchVirtualMatchOddsInfo, but the category is fixed rather than chosen.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsByCategoryIdResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal suspend fun OBApiRepository.fetchVirtualMatchOddsInfoForDetail(
    virtualMatches: EventsAndMarketsRequest.VRRequest.MatchDetail,
    cuid: String,
    rdm: Long
): Response<OBHttpResult<MutableList<MarketsByCategoryIdResponse>>>? {
    // Because mcid is hard-coded to 0, two calls with the same mid, cuid and rdm build identical
    // URLs.
    return apiGsonConverterService.getVirtualMatchOddsInfo(
        url = baseUrl + "yewu11/v1/m/matchDetail/getVirtualMatchOddsInfo?mcid=0&mid=" +
            virtualMatches.mid + "&cuid=" + cuid + "&rdm=" + rdm,
        RequestTag("OB")
    )
}
