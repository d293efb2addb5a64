/*
 * Fetches the category list for a match described by a VirtualMatches request object, building the
 * query from its csid and mid plus the caller's rdm.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal suspend fun OBApiRepository.requestVirtualCategoryListForMatches(
    matches: EventsAndMarketsRequest.VRRequest.VirtualMatches,
    rdm: Long,
): Response<OBHttpResult<MutableList<CategoryListResponse>>>? {
    // This is the same service call, endpoint and OB tag as the VRMatch version; only where csid
    // and mid come from differs.
    return apiGsonConverterService.getVirtualCategoryList(
            url= "${baseUrl}yewu11/v1/m/category/getCategoryList?sportId=${matches.csid}&mid=${matches.mid}&rdm=$rdm",
            tag=RequestTag("OB")
    )
}
