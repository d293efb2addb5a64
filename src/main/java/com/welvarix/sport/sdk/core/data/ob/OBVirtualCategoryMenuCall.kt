/*
 * Fetches the virtual sport category menu through the repository's Gson-converter service, tagging
 * the request with the OB platform identifier and returning the service's nullable Retrofit
 * Response unchanged.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.response.SportMenu
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * OB VR 体育分类菜单调用
 */
internal class OBVirtualCategoryMenuCall(
    private val repository: OBApiRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): Response<OBHttpResult<List<SportMenu>>>? {
        // A millisecond timestamp as rdm makes the URL differ between calls.
        return repository.apiGsonConverterService.fetchVRSportCategoryMenu(
            "${repository.baseUrl}yewu11/v1/w/virtual/menus?device=V1_H5&rdm=${timestampMillis()}",
            RequestTag(platformIdentifier = "OB")
        )
    }
}
