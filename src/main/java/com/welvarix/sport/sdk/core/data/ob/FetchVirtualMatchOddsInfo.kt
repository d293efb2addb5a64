/*
 * Fetches odds for one chosen category of a virtual match. The mcid parameter comes from the
 * selected odds category id and mid from the match id; cuid and rdm from the caller are appended
 * to the query.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsByCategoryIdResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal suspend fun OBApiRepository.fetchVirtualMatchOddsInfo(
    virtualMatches: EventsAndMarketsRequest.VRRequest.VirtualMatches,
    cuid: String,
    rdm: Long
): Response<OBHttpResult<MutableList<MarketsByCategoryIdResponse>>>? {
    // Unlike fetchVirtualMatchOddsInfoForDetail, which always sends mcid=0, this call narrows the
    // query to virtualMatches.selectedOddsCategoryId.
    return apiGsonConverterService.getVirtualMatchOddsInfo(
        url = baseUrl + "yewu11/v1/m/matchDetail/getVirtualMatchOddsInfo?mcid=" +
            virtualMatches.selectedOddsCategoryId + "&mid=" + virtualMatches.mid +
            "&cuid=" + cuid + "&rdm=" + rdm,
        RequestTag("OB")
    )
}
