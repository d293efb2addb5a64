/*
 * Fetches the IM crawler sport category menu for a start and end date with type "1". Nothing is
 * cached, so each fetch call sends a fresh request through the repository's Gson service.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal class FetchSportCategoryMenuByDateType1(
    private val repository: IMCrawlerApiRepository,
    private val startDate: String?,
    private val endDate: String?
) {
    suspend fun fetch(): Response<SportCategoryByDateResponse> {
        // Plain string concatenation: a baseUrl of "x/" gives "x/api/Home/GetSportMenuByPage",
        // while "x" would give "xapi/…". Null dates are forwarded as they are.
        return repository.apiGsonConverterService.fetchSportCategoryMenuByDate(
            repository.baseUrl + "api/Home/GetSportMenuByPage",
            SportCategoryRequest.FilterByDateRequest(
                "1",
                startDate,
                endDate
            ),
            RequestTag("IM_CRAWLER")
        )
    }
}
