/*
 * Requests the sport category menu through the repository's Base64 converter service, tagged as an
 * OB fetchMenu request.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

/**
 * allMenu is passed as the whole request URL, with no repository baseUrl prepended, and the
 * service's nullable response is returned as is.
 */
internal suspend fun fetchAllMenu(
    repository: OBApiRepository,
    allMenu: String
): ApiResponse<OBHttpResult<List<SportCategoryResponse>>>? = repository.apiBase64ConverterService.fetchMenu(
    url = allMenu,
    tag = RequestTag("OB", name = "fetchMenu")
)
