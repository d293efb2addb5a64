/*
 * Fetches the sport category menu for the stored cuid through the repository's Base64-converter
 * service, tagging the request with the OB platform identifier.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * OB 体育分类菜单调用
 */
internal class OBCategoryMenuCall(
    private val repository: OBApiRepository,
    private val cuid: String
) {
    /**
     * The URL combines the repository base URL, the cuid and a fresh millisecond timestamp as rdm,
     * so calls in different milliseconds build different URLs; the nullable Response is returned
     * as is.
     */
    suspend operator fun invoke(scope: CoroutineScope): Response<OBHttpResult<List<SportCategoryResponse>>>? = repository.apiBase64ConverterService.fetchSportCategoryMenu(
        "${repository.baseUrl}yewu11/v1/m/menu/initPB?cuid=$cuid&sys=7&disabled=2&rdm=${timestampMillis()}",
        RequestTag(platformIdentifier = "OB")
    )
}
