/*
 * Loads three pages of the match list concurrently and hands each result back through a
 * caller-owned holder instead of a return value. Each holder receives its page's response, or null
 * if that request threw, and the function returns only once all three have settled.
 */
package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun FBApiRepository.fetchBanner(
    page50Result: Ref.ObjectRef<Response<FBHttpResult<EventsAndMarketsResponse>>?>,
    page100Result: Ref.ObjectRef<Response<FBHttpResult<EventsAndMarketsResponse>>?>,
    page150Result: Ref.ObjectRef<Response<FBHttpResult<EventsAndMarketsResponse>>?>,
    request: EventsAndMarketsRequest.Request,
    tokenType: TokenType
) {
    withContext(Dispatchers.IO) {
        // Unlike coroutineScope, this keeps one failing child from cancelling the other two.
        supervisorScope {
        val page50 = async {
            fetchBannerPage50(request, tokenType)
        }

        val page100 = async {
            fetchBannerPage100(request, tokenType)
        }

        val page150 = async {
            fetchBannerPage150(request, tokenType)
        }

        // Awaiting in order only fixes the write order, since all three requests already run in
        // parallel. A Retrofit Response with an error status is stored, not nulled.
        try {
            page50Result.element = page50.await()
        } catch (error: Exception) {
            page50Result.element = null
        }

        try {
            page100Result.element = page100.await()
        } catch (error: Exception) {
            page100Result.element = null
        }

        try {
            page150Result.element = page150.await()
        } catch (error: Exception) {
            page150Result.element = null
        }
        }
    }
}
