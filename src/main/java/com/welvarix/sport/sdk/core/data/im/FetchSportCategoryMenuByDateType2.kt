/*
 * Asks the IM crawler endpoint for the sport category menu filtered by date, with type "2". The
 * repository supplies both the base URL and the service, and the raw Response goes back to the
 * caller.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal class FetchSportCategoryMenuByDateType2(
    private val repository: IMCrawlerApiRepository,
    private val startDate: String?,
    private val endDate: String?
) {
    suspend fun fetch(): Response<SportCategoryByDateResponse> {
        // The "IM_CRAWLER" tag goes with the request, and the path needs a trailing slash on
        // baseUrl. Either date may be null and is not checked here.
        return repository.apiGsonConverterService.fetchSportCategoryMenuByDate(
            repository.baseUrl + "api/Home/GetSportMenuByPage",
            SportCategoryRequest.FilterByDateRequest(
                "2",
                startDate,
                endDate
            ),
            RequestTag("IM_CRAWLER")
        )
    }
}
