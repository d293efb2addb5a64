/*
 * Retrieves the sport category menu for a date window from the IM crawler API, passing type "4".
 * It shares the same endpoint and tag as the other type variants; only the type string differs.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal class FetchSportCategoryMenuByDateType4(
    private val repository: IMCrawlerApiRepository,
    private val startDate: String?,
    private val endDate: String?
) {
    suspend fun fetch(): Response<SportCategoryByDateResponse> {
        // The type literal is the only difference from the sibling classes. A baseUrl lacking a
        // trailing "/" yields a malformed path, and null dates go out unchanged.
        return repository.apiGsonConverterService.fetchSportCategoryMenuByDate(
            repository.baseUrl + "api/Home/GetSportMenuByPage",
            SportCategoryRequest.FilterByDateRequest(
                "4",
                startDate,
                endDate
            ),
            RequestTag("IM_CRAWLER")
        )
    }
}
