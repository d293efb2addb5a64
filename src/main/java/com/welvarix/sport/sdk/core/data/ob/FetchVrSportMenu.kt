/*
 * Requests the VR sport menu from the virtual menus endpoint under baseUrl, tags it "OB", and
 * parses it with the Gson-converter service rather than the Base64 one the regular menu uses.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.response.SportMenu
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import retrofit2.Response

/**
 * 获取 VR 菜单
 */
internal suspend fun OBApiRepository.fetchVrSportMenu(): Response<OBHttpResult<List<SportMenu>>>? {
    val url = "${baseUrl}yewu11/v1/w/virtual/menus?device=V1_H5&rdm=${timestampMillis()}"
    val tag = RequestTag("OB")
    return apiGsonConverterService.fetchVRSportCategoryMenu(url, tag)
}
