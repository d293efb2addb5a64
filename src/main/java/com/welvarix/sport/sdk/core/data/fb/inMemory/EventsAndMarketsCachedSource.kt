/*
 * Picks one of two fetches on the repository's fb data source according to the request. It wraps
 * the returned data in a FlowResult, so callers receive an ApiResult.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.repo.ApiResult
import com.welvarix.sport.sdk.core.network.repo.FlowResult

internal class EventsAndMarketsCachedSource(
    private val eventsRequest: EventsAndMarketsRequest.Request,
    private val repository: InMemoryRepository,
    private val tokenType: TokenType
) {
    suspend operator fun invoke(): ApiResult<EventsAndMarketsResponse> {

        // When fetchBanner is true only fetchBanner runs; otherwise fetchEventsAndMarkets runs.
        // Both get the same request and token type.
        val data = if(eventsRequest.fetchBanner) {
            repository.fbDataSource.fetchBanner(eventsRequest, tokenType)
        } else {
            repository.fbDataSource.fetchEventsAndMarkets(eventsRequest, tokenType)
        }

        return FlowResult(data)
    }
}
