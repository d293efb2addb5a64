/*
 * Builds the category-list query for one virtual match from its csid and mid plus the caller's
 * rdm, then sends it through the Gson-converting service tagged OB.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VRMatch
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal suspend fun OBApiRepository.requestVirtualCategoryListForMatch(
    match: VRMatch?,
    rdm: Long,
): Response<OBHttpResult<MutableList<CategoryListResponse>>>? {
    // A null match still sends the request, since Kotlin's string template writes null for sportId
    // and mid.
    return apiGsonConverterService.getVirtualCategoryList(
            url="${baseUrl}yewu11/v1/m/category/getCategoryList?sportId=${match?.csid}&mid=${match?.mid}&rdm=$rdm",
            tag= RequestTag("OB")
    )
}
