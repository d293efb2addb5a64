package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsByCategoryIdResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import retrofit2.Response

/**
 * Results come back through the Ref holders. A null element means that request failed, so
 * callers must handle each of the three on its own.
 */
internal suspend fun CoroutineScope.fetchMarketsCoroutine(
    repository: OBApiRepository,
    detailResult: Ref.ObjectRef<Response<OBHttpResult<MarketsResponse>>?>,
    categoriesResult: Ref.ObjectRef<Response<OBHttpResult<List<CategoryListResponse>>>?>,
    allMarketsResult: Ref.ObjectRef<Response<OBHttpResult<List<MarketsByCategoryIdResponse>>>?>,
    request: MarketsRequest.Request,
    cuid: String,
    timestampMillis: Long,
) {
    // All three requests start before any await, so they run at the same time. Sharing
    // timestampMillis gives every URL the same rdm value.
    val detail = async {
        repository.apiBase64ConverterService.fetchMarketsInfo(
            url = "${repository.baseUrl}yewu11/v1/m/matchDetail/getMatchDetailPB?mid=${request.eventId}&cuid=$cuid&rdm=$timestampMillis",
            tag = RequestTag("OB")
        )
    }
    // The category list uses the Gson service and leaves out cuid, unlike the two base64-decoded
    // PB calls.
    val categories = async {
        repository.apiGsonConverterService.fetchMarketsCategoryList(
            url = "${repository.baseUrl}yewu11/v1/m/category/getCategoryList?sportId=${request.sportId}&mid=${request.eventId}&rdm=$timestampMillis",
            tag = RequestTag("OB")
        )
    }
    val allMarkets = async {
        repository.apiBase64ConverterService.fetchMarkets(
            url = "${repository.baseUrl}yewu11/v1/m/matchDetail/getMatchOddsInfo1PB?mcid=0&mid=${request.eventId}&cuid=$cuid&rdm=$timestampMillis",
            tag = RequestTag("OB")
        )
    }

    // Each result falls back to null when its await fails
    detailResult.element = try {
        detail.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null // Return null on failure
    }

    categoriesResult.element = try {
        categories.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    // CancellationException is rethrown here, and other failures fall back to null
    // just like the other two.
    allMarketsResult.element = try {
        allMarkets.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
