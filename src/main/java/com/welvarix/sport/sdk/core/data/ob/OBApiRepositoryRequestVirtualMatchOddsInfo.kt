/*
 * Fetches the odds markets of one virtual match for a given cuid by building the URL first, then
 * passing it with an OB tag to the Gson-converting service.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsByCategoryIdResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VRMatch
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal suspend fun OBApiRepository.requestVirtualMatchOddsInfo(
    match: VRMatch?,
    cuid: String,
    rdm: Long,
): Response<OBHttpResult<MutableList<MarketsByCategoryIdResponse>>>? {
    // mcid is fixed at 0, and a null match puts mid=null into the query.
    val url="${baseUrl}yewu11/v1/m/matchDetail/getVirtualMatchOddsInfo?mcid=0&mid=${match?.mid}&cuid=$cuid&rdm=$rdm"
    return apiGsonConverterService.getVirtualMatchOddsInfo(
            url=url,
            tag= RequestTag("OB")
    )

}
