/*
 * Builds the category-list URL for one virtual match from its csid and mid plus the caller's rdm.
 * It passes that URL to the Gson service with an "OB" request tag and returns the Retrofit
 * response, which may be null.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal suspend fun OBApiRepository.fetchVirtualCategoryList(
    categoryList: EventsAndMarketsRequest.VRRequest.MatchDetail,
    rdm: Long
): Response<OBHttpResult<MutableList<CategoryListResponse>>>? {
    // The path is joined straight onto baseUrl with no leading slash, so baseUrl needs a trailing
    // one. Values are inserted as plain string text, with no encoding done here.
    return apiGsonConverterService.getVirtualCategoryList(
        url = baseUrl + "yewu11/v1/m/category/getCategoryList?sportId=" + categoryList.csid +
            "&mid=" + categoryList.mid + "&rdm=" + rdm,
        RequestTag("OB")
    )
}
