/*
 * Loads the date-filtered sport category menu from the IM crawler backend using type "3". The
 * class holds only the repository and the two dates, so repeated fetch calls send identical
 * requests.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal class FetchSportCategoryMenuByDateType3(
    private val repository: IMCrawlerApiRepository,
    private val startDate: String?,
    private val endDate: String?
) {
    suspend fun fetch(): Response<SportCategoryByDateResponse> {
        // The first argument to FilterByDateRequest is the type; both date bounds are forwarded
        // without validation. The URL joins baseUrl and the path directly.
        return repository.apiGsonConverterService.fetchSportCategoryMenuByDate(
            repository.baseUrl + "api/Home/GetSportMenuByPage",
            SportCategoryRequest.FilterByDateRequest(
                "3",
                startDate,
                endDate
            ),
            RequestTag("IM_CRAWLER")
        )
    }
}
