/*
 * Requests the regular sport category menu (initPB) for the given cuid under baseUrl, tags the
 * request "OB", and decodes it through the Base64-converter service, passing back that call's
 * nullable Response.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import retrofit2.Response

/**
 * 获取常规菜单
 */
internal suspend fun OBApiRepository.fetchSportCategoryMenuInitPb(
    cuid: String,
): Response<OBHttpResult<List<SportCategoryResponse>>>? {
    // rdm is filled from timestampMillis() each time the URL is built; cuid is inserted as given.
    val url = "${baseUrl}yewu11/v1/m/menu/initPB?cuid=${cuid}&sys=7&disabled=2&rdm=${timestampMillis()}"
    val tag = RequestTag("OB")
    return apiBase64ConverterService.fetchSportCategoryMenu(url, tag)
}
