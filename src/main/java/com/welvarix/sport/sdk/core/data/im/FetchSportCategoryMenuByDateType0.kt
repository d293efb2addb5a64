/*
 * Requests the sport category menu for a date range from the IM crawler backend, sending type "0".
 * Each call to fetch issues one new request; the caller reads the status and body from the
 * returned Response.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal class FetchSportCategoryMenuByDateType0(
    private val repository: IMCrawlerApiRepository,
    private val startDate: String?,
    private val endDate: String?
) {
    suspend fun fetch(): Response<SportCategoryByDateResponse> {
        // The path is appended with no separator, so baseUrl must end in "/"; startDate and
        // endDate pass through unchanged, including when null.
        return repository.apiGsonConverterService.fetchSportCategoryMenuByDate(
            repository.baseUrl + "api/Home/GetSportMenuByPage",
            SportCategoryRequest.FilterByDateRequest(
                "0",
                startDate,
                endDate
            ),
            RequestTag("IM_CRAWLER")
        )
    }
}
