/*
 * Wraps the FB platform's HTTP endpoints behind FBApiDataSource, turning each Retrofit call made
 * through FBApiService into a cold Flow that emits one decoded value or throws an SdkException.
 * Most methods follow one path: read baseUrl when the flow is collected, append an endpoint path,
 * tag the call with RequestTag("FB", tokenType) and send it. An HTTP success whose body carries
 * code 0 emits its data, and any other outcome becomes an SdkException, parsed from the error body
 * when that body has text. Responses are closed in finally blocks that swallow close errors, and
 * most flows run on Dispatchers.IO. The banner call differs: it gathers three paged responses,
 * keeps some of their records and emits one synthetic page. A companion list of display sport ids,
 * shared by all instances, is filled from user storage on demand.
 */
package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByFB
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
import com.welvarix.sport.sdk.core.data.fb.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.FBHttpRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.AnnouncementResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.CashOutUpdatesResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.ConfirmationWagerStatusResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.LeaguesFilterResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.UserBalanceResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.UserPreferenceResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * Each override is a suspend function that only builds and returns a flow. No request is sent
 * until the flow is collected, and collecting the same flow twice sends the request twice.
 */
internal class FBApiRepository(internal val apiGsonConverterService: FBApiService,
                               internal val dispatcherProvider: CoroutinesDispatcherProvider) : BaseRepository(),
                                                                                               FBApiDataSource {
    /**
     * Recomputed on every read, so a base URL changed in App.appDataSource applies to the next
     * collected flow. A missing FB base URL becomes an empty string, which leaves only the
     * relative path, such as "v1/user/base". The paths appended below start without a slash, so
     * the stored value needs a trailing slash to form a valid URL.
     */
    internal val baseUrl: String
        get() = App.appDataSource.getBaseUrl(PlatformIdentifier.FB).orEmpty()

    /**
     * Checks a nullable Retrofit response: on an HTTP success it passes the possibly null body to
     * action, and otherwise it throws an SdkException. A null response does nothing, and action is
     * not called. A non-empty error body is parsed as JSON, and its code, message, data and
     * requestUrl are copied into a new exception tagged with the FB platform description. Text
     * that can't be parsed, or a read failure, gives an exception built from the HTTP code,
     * message and request URL instead. Both bodies are closed afterwards, whatever happened.
     */
    private inline fun <reified T> Response<T>?.isSuccessful(crossinline action: (body: T?) -> Unit) {
        this?.let {
            // Captured before the try so the finally block can close it even when reading or
            // parsing fails.
            var responseBody = it.errorBody()
            try {
                if (!it.isSuccessful) {
                    if (responseBody != null) {
                        try {
                            // string() consumes the whole error stream, so it can be read only
                            // once; the text is kept in errorStr for the emptiness check and for
                            // parsing.
                            val errorStr = responseBody.string()
                            if (!TextUtils.isEmpty(errorStr)) {
                                val error = GsonUtils.fromJson(errorStr, SdkException::class.java)
                                // The parsed exception is rebuilt rather than thrown as it is, so
                                // its third argument is always PlatformIdentifier.FB.description,
                                // whatever the JSON held.
                                throw SdkException(
                                    error.code,
                                    error.message,
                                    PlatformIdentifier.FB.description,
                                    error.data,
                                    error.requestUrl
                                )
                            }
                        } catch (e: SdkException) {
                            // Rethrown untouched. Without this clause, the parsed exception thrown
                            // just above would be caught by the Exception clause below and
                            // replaced by one built from the HTTP status.
                            throw e
                        } catch (e: Exception) {
                            // Reached when reading the body or parsing its JSON throws. For
                            // example, an HTTP 500 whose error body is an HTML page gives code
                            // "500" with the response's status message.
                            throw SdkException(
                                it.code().toString(),
                                it.message(),
                                PlatformIdentifier.FB.description,
                                requestUrl = it.raw().request.url.toString()
                            )
                        }
                    }
                    // Reached when the error body is null or its text is empty, because neither
                    // case throws inside the block above.
                    throw SdkException(
                        it.code().toString(),
                        it.message(),
                        PlatformIdentifier.FB.description,
                        requestUrl = it.raw().request.url.toString()
                    )
                } else {
                    // body() can be null even for a successful status, for example on a 204 reply,
                    // so action receives a nullable value.
                    action.invoke(it.body())
                }
            } finally {
                try {
                    // The !! throws when the raw body is null. That exception is swallowed here
                    // like any close failure, so the error body below is still closed.
                    it.raw().body!!.close()
                } catch (ignore: Exception) {
                }
                try {
                    // Closed in its own try, so a failure closing the raw body never skips this
                    // close, and no close error replaces the result or exception of the try block.
                    responseBody?.close()
                } catch (ignore: Exception) {
                }
            }
        }
    }

    /**
     * The error text parsed as an SdkException. Text that cannot be parsed into one falls back to
     * an exception built from the response.
     */
    private fun <T> Response<FBHttpResult<T>>.sdkExceptionOf(errorStr: String, tokenType: TokenType): SdkException =
        try {
            // A null result from GsonUtils.fromJson, and not only a thrown exception, reaches the
            // createSdkExceptionByFB fallback through the elvis operator. Unlike the inline check
            // above, the parsed exception is returned as parsed, without re-tagging its platform.
            GsonUtils.fromJson(errorStr, SdkException::class.java)
        } catch (e: Exception) {
            null
        } ?: createSdkExceptionByFB(tokenType)

    /**
     * Posts the combo request to v1/order/betMultiple and emits the placed-bet list once. The
     * error handling, closing and IO dispatching shown here are repeated almost unchanged by the
     * single-call methods below.
     */
    override suspend fun comboPlaceBet(
        request: PlaceBetRequest.Combo,
        tokenType: TokenType
    ): Flow<List<PlaceBetResponse>> {
        return flow {
            // baseUrl is read here, at collection time. If the service returns null, the whole
            // block is skipped, so the flow completes with no value and no error.
            apiGsonConverterService.comboPlaceBet("${baseUrl}v1/order/betMultiple", request, RequestTag("FB", tokenType))?.also { response ->
                var responseBody = response.errorBody()
                try {
                    val body = response.body()
                    val error = response.errorBody()
                    // Two levels of success are checked: the HTTP status must be 2xx and the
                    // decoded body must carry code 0. For example, HTTP 200 with code 1 still
                    // throws.
                    if (response.isSuccessful) {
                        if (body != null && body.code == 0) {
                            // A missing data list becomes an empty list, so collectors of this
                            // method never receive null.
                            emit(body.data ?: emptyList())
                        } else {
                            // Covers a 2xx reply with no decodable body or with a non-zero code.
                            // The exception is built by createSdkExceptionByFB from the response
                            // and the token type.
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        if (error != null) {
                            // The error stream is read once here, and its text decides between
                            // parsing it and building the exception from the response.
                            val errorStr = error.string()
                            // The throw applies to whichever value the if expression yields, so
                            // both branches end the flow with an SdkException.
                            throw if (TextUtils.isEmpty(errorStr)) {
                                response.createSdkExceptionByFB(tokenType)
                            } else {
                                // A non-empty error body is parsed straight into the thrown
                                // SdkException, so its code, message and data come from the server
                                // text, not from the HTTP status. Text that cannot be parsed into
                                // an SdkException falls back to one built from the response.
                                response.sdkExceptionOf(errorStr, tokenType)
                            }
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    }
                } finally {
                    try {
                        // Closing the raw body releases the response after the emit above returns
                        // or after a throw. Failures, including the !! on a null body, are
                        // swallowed so they cannot hide the real exception.
                        response.raw().body!!.close()
                    } catch (ignore: Exception) {
                    }
                    try {
                        responseBody?.close()
                    } catch (ignore: Exception) {
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Posts the pending-wager request to v1/order/getStakeOrderStatus and emits the status list,
     * which is empty when the reply has no data.
     */
    override suspend fun confirmationWagerStatus(
        request: PlaceBetRequest.ConfirmationPendingWagerStatus,
        tokenType: TokenType
    ): Flow<List<ConfirmationWagerStatusResponse>> {
        return flow {
            // RequestTag carries only the platform and token type here. The betting-slip and
            // cash-out calls further down add a third value.
            apiGsonConverterService.confirmationWagerStatus("${baseUrl}v1/order/getStakeOrderStatus", request, RequestTag("FB", tokenType))?.also { response ->
                var responseBody = response.errorBody()
                try {
                    val body = response.body()
                    val error = response.errorBody()
                    if (response.isSuccessful) {
                        if (body != null && body.code == 0) {
                            emit(body.data ?: emptyList())
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        if (error != null) {
                            val errorStr = error.string()
                            throw if (TextUtils.isEmpty(errorStr)) {
                                response.createSdkExceptionByFB(tokenType)
                            } else {
                                response.sdkExceptionOf(errorStr, tokenType)
                            }
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    }
                } finally {
                    try {
                        response.raw().body!!.close()
                    } catch (ignore: Exception) {
                    }
                    try {
                        responseBody?.close()
                    } catch (ignore: Exception) {
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Fetches one page of announcements from v1/bulletin/listPage and emits the decoded page
     * object.
     */
    override suspend fun fetchAnnouncementList(
        request: AnnouncementRequest.Request,
        tokenType: TokenType
    ): Flow<AnnouncementResponse> {
        return flow<AnnouncementResponse> {
            apiGsonConverterService.fetchAnnouncementList("${baseUrl}v1/bulletin/listPage", request, RequestTag("FB", tokenType))?.also { response ->
                var responseBody = response.errorBody()
                try {
                    val body = response.body()
                    val error = response.errorBody()
                    if (response.isSuccessful) {
                        // Below, the collector is cast to a nullable element type so body.data can
                        // be emitted as it is. The cast changes only the static type, so a
                        // collector of this Flow<AnnouncementResponse> can still receive null at
                        // runtime.
                        if (body != null && body.code == 0) {
                            // missing data is passed on as null
                            (this as FlowCollector<AnnouncementResponse?>).emit(body.data)
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        if (error != null) {
                            val errorStr = error.string()
                            throw if (TextUtils.isEmpty(errorStr)) {
                                response.createSdkExceptionByFB(tokenType)
                            } else {
                                response.sdkExceptionOf(errorStr, tokenType)
                            }
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    }
                } finally {
                    try {
                        response.raw().body!!.close()
                    } catch (ignore: Exception) {
                    }
                    try {
                        responseBody?.close()
                    } catch (ignore: Exception) {
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits the bulletin records from v1/bulletin/listTop. The body sent is a new FBHttpRequest
     * with its default fields, because the caller supplies only the token type.
     */
    override suspend fun fetchAnnouncementTop10(tokenType: TokenType): Flow<List<AnnouncementResponse.Record>> {
        return flow {
            // The list is emitted exactly as the server returns it; this method applies no count
            // limit or ordering of its own.
            apiGsonConverterService.fetchAnnouncementTop10("${baseUrl}v1/bulletin/listTop", FBHttpRequest(), RequestTag("FB", tokenType))?.also { response ->
                var responseBody = response.errorBody()
                try {
                    val body = response.body()
                    val error = response.errorBody()
                    if (response.isSuccessful) {
                        if (body != null && body.code == 0) {
                            emit(body.data ?: emptyList())
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        if (error != null) {
                            val errorStr = error.string()
                            throw if (TextUtils.isEmpty(errorStr)) {
                                response.createSdkExceptionByFB(tokenType)
                            } else {
                                response.sdkExceptionOf(errorStr, tokenType)
                            }
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    }
                } finally {
                    try {
                        response.raw().body!!.close()
                    } catch (ignore: Exception) {
                    }
                    try {
                        responseBody?.close()
                    } catch (ignore: Exception) {
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The banner call reuses the events-and-markets request and response types. Pages 1 to 3 of
     * the match list are loaded concurrently at 50 records each, and only records whose league is
     * hot are kept. Up to 150 records are fetched, and the result is cut to the caller's size.
     */
    override suspend fun fetchBanner(
        request: EventsAndMarketsRequest.Request,
        tokenType: TokenType
    ): Flow<EventsAndMarketsResponse> {
        // The record list lives inside the flow block, so every collection starts empty and
        // fetches all three pages again. This flow has no flowOn, so the page calls and the
        // filtering run in the collector's context.
        return flow {
            val allRecords = mutableListOf<EventsAndMarketsResponse.Record>()
            // Saved before any call so the cut at the end uses the caller's requested size.
            val originalSize = request.size
            // These holders are written by the five-argument fetchBanner overload, one response
            // per page.
            val page50Result = Ref.ObjectRef<Response<FBHttpResult<EventsAndMarketsResponse>>?>()
            val page100Result = Ref.ObjectRef<Response<FBHttpResult<EventsAndMarketsResponse>>?>()
            val page150Result = Ref.ObjectRef<Response<FBHttpResult<EventsAndMarketsResponse>>?>()
            // Marks responses handed to consumeBannerPage, which closes them itself.
            val consumed = BooleanArray(3)
            // Declared as three nulls before the try, so the finally block has an array to walk
            // even when the overload throws before the reassignment below.
            var responses = arrayOfNulls<Response<FBHttpResult<EventsAndMarketsResponse>>>(3)

            try {
                // A page whose call failed is left null and skipped below.
                fetchBanner(page50Result, page100Result, page150Result, request, tokenType)
                // Responses are kept by page, so records are appended in page order whatever the
                // completion order.
                responses = arrayOf(page50Result.element, page100Result.element, page150Result.element)

                // Pages are consumed in order, and the first failing page ends the loop. For
                // example, if page 2 throws, page 1's records are dropped with allRecords, nothing
                // is emitted, and page 3, still unconsumed, is closed by the finally block.
                responses.forEachIndexed { index, networkResponse ->
                    if (networkResponse != null) {
                        // Set before consuming, so the finally block never closes this response a
                        // second time, even when consumeBannerPage throws.
                        consumed[index] = true
                        consumeBannerPage(networkResponse, tokenType, allRecords)
                    }
                }

                // Emits one synthetic page: current and pageTotal are 1, size is fixed at 150,
                // total counts every kept record, and records holds at most request.size of them.
                // For example, 12, 8 and 3 kept records with a size of 10 give total 23 and ten
                // records, all from page 1. A negative size makes take throw.
                emit(
                    EventsAndMarketsResponse(
                        current = 1,
                        total = allRecords.size,
                        size = 150,
                        pageTotal = 1,
                        records = allRecords.take(originalSize.coerceAtMost(allRecords.size))
                    )
                )
            } finally {
                // Closes any response left unconsumed, such as later pages after a failure.
                // Consumed pages were already closed inside consumeBannerPage.
                responses.forEachIndexed { index, networkResponse ->
                    if (!consumed[index]) {
                        networkResponse?.let(::closeBannerPageQuietly)
                    }
                }
            }
        }
    }

    /**
     * Validates one banner page and appends its kept records to sink. The checks match the
     * single-call methods, but the order differs: a non-2xx status is rejected before the body is
     * looked at. The response is closed on every path before this returns or throws.
     */
    private fun consumeBannerPage(
        networkResponse: Response<FBHttpResult<EventsAndMarketsResponse>>,
        tokenType: TokenType,
        sink: MutableList<EventsAndMarketsResponse.Record>
    ) {
        // Retrofit fills this only for a non-2xx response, which is the only branch that reads it.
        val errorBody = networkResponse.errorBody()
        try {
            val body = networkResponse.body()

            if (!networkResponse.isSuccessful) {
                if (errorBody == null) {
                    throw networkResponse.createSdkExceptionByFB(tokenType)
                }

                // The error stream is read once. Empty text falls back to createSdkExceptionByFB,
                // and any other text goes through sdkExceptionOf.
                val payload = errorBody.string()
                throw if (!TextUtils.isEmpty(payload)) {
                    networkResponse.sdkExceptionOf(payload, tokenType)
                } else {
                    networkResponse.createSdkExceptionByFB(tokenType)
                }
            }

            // A 2xx reply still fails the whole banner when its body is missing or carries a
            // non-zero code.
            if (body == null || body.code != 0) {
                throw networkResponse.createSdkExceptionByFB(tokenType)
            }

            // Keeps only records whose lg.hot is true. A null data object or a null record list
            // yields null, and then nothing is appended.
            val hotRecords = body.data?.records?.filter { it.lg.hot }

            if (!hotRecords.isNullOrEmpty()) {
                sink.addAll(hotRecords)
            }
        } finally {
            // Runs after both success and a throw, so each consumed page is closed once here.
            closeBannerPageQuietly(networkResponse)
        }
    }

    /**
     * Closes the raw body and the error body of one page, each in its own try, so a failure on the
     * first, including the !! on a null raw body, still lets the second close. It is used after
     * consuming a page and by fetchBanner's finally block for pages never consumed.
     */
    private fun closeBannerPageQuietly(networkResponse: Response<FBHttpResult<EventsAndMarketsResponse>>) {
        val errorBody = networkResponse.errorBody()
        try {
            networkResponse.raw().body!!.close()
        } catch (e: Exception) {
            // ignore close exceptions.
        }
        try {
            errorBody?.close()
        } catch (e: Exception) {
            // ignore close exceptions.
        }
    }

    /**
     * Posts the bet-info request to v1/order/batchBetMatchMarketOfJumpLine and emits the decoded
     * object, or null when the reply has no data.
     */
    override suspend fun fetchBetInfo(request: BetInfoRequest.Request, tokenType: TokenType): Flow<BetInfoResponse> {
        return flow<BetInfoResponse> {
            apiGsonConverterService.fetchBetInfo("${baseUrl}v1/order/batchBetMatchMarketOfJumpLine", request, RequestTag("FB", tokenType))?.also { response ->
                var responseBody = response.errorBody()
                try {
                    val body = response.body()
                    val error = response.errorBody()
                    if (response.isSuccessful) {
                        if (body != null && body.code == 0) {
                            // missing data is passed on as null
                            (this as FlowCollector<BetInfoResponse?>).emit(body.data)
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        if (error != null) {
                            val errorStr = error.string()
                            throw if (TextUtils.isEmpty(errorStr)) {
                                response.createSdkExceptionByFB(tokenType)
                            } else {
                                response.sdkExceptionOf(errorStr, tokenType)
                            }
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    }
                } finally {
                    try {
                        response.raw().body!!.close()
                    } catch (ignore: Exception) {
                    }
                    try {
                        responseBody?.close()
                    } catch (ignore: Exception) {
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Posts the cash-out status request to v1/order/cashOut/price and emits the decoded object. A
     * reply without data is passed on as null, not replaced by a default.
     */
    override suspend fun fetchCashOutStatusList(
        request: BettingSlipRequest.CashOutStatusListRequest,
        tokenType: TokenType
    ): Flow<CashOutStatusListResponse> {
        return flow<CashOutStatusListResponse> {
            apiGsonConverterService.fetchCashOutStatusList("${baseUrl}v1/order/cashOut/price", request, RequestTag("FB", tokenType))?.also { response ->
                var responseBody = response.errorBody()
                try {
                    val body = response.body()
                    val error = response.errorBody()
                    if (response.isSuccessful) {
                        if (body != null && body.code == 0) {
                            // missing data is passed on as null
                            (this as FlowCollector<CashOutStatusListResponse?>).emit(body.data)
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        if (error != null) {
                            val errorStr = error.string()
                            throw if (TextUtils.isEmpty(errorStr)) {
                                response.createSdkExceptionByFB(tokenType)
                            } else {
                                response.sdkExceptionOf(errorStr, tokenType)
                            }
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    }
                } finally {
                    try {
                        response.raw().body!!.close()
                    } catch (ignore: Exception) {
                    }
                    try {
                        responseBody?.close()
                    } catch (ignore: Exception) {
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Posts to v1/order/getCashOutsByIds and emits the update list. An absent list is emitted as
     * empty, whereas fetchCashOutStatusList passes a missing object on as null.
     */
    override suspend fun fetchCashOutUpdates(
        request: BettingSlipRequest.CashOutUpdatesRequest,
        tokenType: TokenType
    ): Flow<List<CashOutUpdatesResponse>> {
        return flow {
            apiGsonConverterService.fetchCashOutUpdates("${baseUrl}v1/order/getCashOutsByIds", request, RequestTag("FB", tokenType))?.also { response ->
                var responseBody = response.errorBody()
                try {
                    val body = response.body()
                    val error = response.errorBody()
                    if (response.isSuccessful) {
                        if (body != null && body.code == 0) {
                            emit(body.data ?: emptyList())
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        if (error != null) {
                            val errorStr = error.string()
                            throw if (TextUtils.isEmpty(errorStr)) {
                                response.createSdkExceptionByFB(tokenType)
                            } else {
                                response.sdkExceptionOf(errorStr, tokenType)
                            }
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    }
                } finally {
                    try {
                        response.raw().body!!.close()
                    } catch (ignore: Exception) {
                    }
                    try {
                        responseBody?.close()
                    } catch (ignore: Exception) {
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Loads one page of matches from v1/match/getList and emits it as the server paged it.
     * fetchBanner uses the same request and response types but assembles its own page.
     */
    override suspend fun fetchEventsAndMarkets(
        request: EventsAndMarketsRequest.Request,
        tokenType: TokenType
    ): Flow<EventsAndMarketsResponse> {
        return flow<EventsAndMarketsResponse> {
            apiGsonConverterService.fetchEventsAndMarkets("${baseUrl}v1/match/getList", request, RequestTag("FB", tokenType))?.also { response ->
                var responseBody = response.errorBody()
                try {
                    val body = response.body()
                    val error = response.errorBody()
                    if (response.isSuccessful) {
                        if (body != null && body.code == 0) {
                            // missing data is passed on as null
                            (this as FlowCollector<EventsAndMarketsResponse?>).emit(body.data)
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        if (error != null) {
                            val errorStr = error.string()
                            throw if (TextUtils.isEmpty(errorStr)) {
                                response.createSdkExceptionByFB(tokenType)
                            } else {
                                response.sdkExceptionOf(errorStr, tokenType)
                            }
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    }
                } finally {
                    try {
                        response.raw().body!!.close()
                    } catch (ignore: Exception) {
                    }
                    try {
                        responseBody?.close()
                    } catch (ignore: Exception) {
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Searches through v1/match/queryMatchByRecommend with an EventsBySearchRequest.Search body.
     * fetchMatchesBySearch posts to the same path with a LeaguesRequest.Search body through a
     * different service method. A missing list is emitted as empty.
     */
    override suspend fun fetchEventsBySearch(
        request: EventsBySearchRequest.Search,
        tokenType: TokenType
    ): Flow<List<EventsAndMarketsResponse.Record>> {
        return flow {
            apiGsonConverterService.fetchMatchesBySearchWithTitles("${baseUrl}v1/match/queryMatchByRecommend", request, RequestTag("FB", tokenType))?.also { response ->
                var responseBody = response.errorBody()
                try {
                    val body = response.body()
                    val error = response.errorBody()
                    if (response.isSuccessful) {
                        if (body != null && body.code == 0) {
                            emit(body.data ?: emptyList())
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        if (error != null) {
                            val errorStr = error.string()
                            throw if (TextUtils.isEmpty(errorStr)) {
                                response.createSdkExceptionByFB(tokenType)
                            } else {
                                response.sdkExceptionOf(errorStr, tokenType)
                            }
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    }
                } finally {
                    try {
                        response.raw().body!!.close()
                    } catch (ignore: Exception) {
                    }
                    try {
                        responseBody?.close()
                    } catch (ignore: Exception) {
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits the league list from v1/match/getOnSaleLeagues for the given filter, or an empty list
     * when the reply carries none.
     */
    override suspend fun fetchLeagueList(
        request: LeaguesRequest.Filter,
        tokenType: TokenType
    ): Flow<List<LeaguesFilterResponse>> {
        return flow {
            apiGsonConverterService.fetchLeagueList("${baseUrl}v1/match/getOnSaleLeagues", request, RequestTag("FB", tokenType))?.also { response ->
                var responseBody = response.errorBody()
                try {
                    val body = response.body()
                    val error = response.errorBody()
                    if (response.isSuccessful) {
                        if (body != null && body.code == 0) {
                            emit(body.data ?: emptyList())
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        if (error != null) {
                            val errorStr = error.string()
                            throw if (TextUtils.isEmpty(errorStr)) {
                                response.createSdkExceptionByFB(tokenType)
                            } else {
                                response.sdkExceptionOf(errorStr, tokenType)
                            }
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    }
                } finally {
                    try {
                        response.raw().body!!.close()
                    } catch (ignore: Exception) {
                    }
                    try {
                        responseBody?.close()
                    } catch (ignore: Exception) {
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Fetches one match from v1/match/getMatchDetail and emits it as a single Record, the same
     * element type the list calls use, or null when no data came back.
     */
    override suspend fun fetchMarkets(
        request: MarketsRequest.Request,
        tokenType: TokenType
    ): Flow<EventsAndMarketsResponse.Record> {
        return flow<EventsAndMarketsResponse.Record> {
            apiGsonConverterService.fetchMarkets("${baseUrl}v1/match/getMatchDetail", request, RequestTag("FB", tokenType))?.also { response ->
                var responseBody = response.errorBody()
                try {
                    val body = response.body()
                    val error = response.errorBody()
                    if (response.isSuccessful) {
                        if (body != null && body.code == 0) {
                            // missing data is passed on as null
                            (this as FlowCollector<EventsAndMarketsResponse.Record?>).emit(body.data)
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        if (error != null) {
                            val errorStr = error.string()
                            throw if (TextUtils.isEmpty(errorStr)) {
                                response.createSdkExceptionByFB(tokenType)
                            } else {
                                response.sdkExceptionOf(errorStr, tokenType)
                            }
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    }
                } finally {
                    try {
                        response.raw().body!!.close()
                    } catch (ignore: Exception) {
                    }
                    try {
                        responseBody?.close()
                    } catch (ignore: Exception) {
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same endpoint as fetchEventsBySearch with a different request type. The result is a Record
     * list, which is empty when data is missing.
     */
    override suspend fun fetchMatchesBySearch(
        request: LeaguesRequest.Search,
        tokenType: TokenType
    ): Flow<List<EventsAndMarketsResponse.Record>> {
        return flow {
            apiGsonConverterService.fetchMatchesBySearch("${baseUrl}v1/match/queryMatchByRecommend", request, RequestTag("FB", tokenType))?.also { response ->
                var responseBody = response.errorBody()
                try {
                    val body = response.body()
                    val error = response.errorBody()
                    if (response.isSuccessful) {
                        if (body != null && body.code == 0) {
                            emit(body.data ?: emptyList())
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        if (error != null) {
                            val errorStr = error.string()
                            throw if (TextUtils.isEmpty(errorStr)) {
                                response.createSdkExceptionByFB(tokenType)
                            } else {
                                response.sdkExceptionOf(errorStr, tokenType)
                            }
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    }
                } finally {
                    try {
                        response.raw().body!!.close()
                    } catch (ignore: Exception) {
                    }
                    try {
                        responseBody?.close()
                    } catch (ignore: Exception) {
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Lists bets from v1/order/bet/list. The third RequestTag value follows request.isSettled, so
     * this method tags settled and unsettled queries alike.
     */
    override suspend fun fetchSettledBettingSlip(
        request: BettingSlipRequest.BettingSlipRequest,
        tokenType: TokenType
    ): Flow<BettingSlipResponse> {
        return flow<BettingSlipResponse> {
            // For example, isSettled true tags the call "settled" and false tags it "unSettled".
            // The request body sent is the same object in both cases.
            val requestType = if (request.isSettled) { "settled" } else { "unSettled" }
            apiGsonConverterService.fetchBettingSlip(
                "${baseUrl}v1/order/bet/list",
                request,
                RequestTag("FB", tokenType, requestType)
            )?.also { response ->
                var responseBody = response.errorBody()
                try {
                    val body = response.body()
                    val error = response.errorBody()
                    if (response.isSuccessful) {
                        if (body != null && body.code == 0) {
                            // missing data is passed on as null
                            (this as FlowCollector<BettingSlipResponse?>).emit(body.data)
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        if (error != null) {
                            val errorStr = error.string()
                            throw if (TextUtils.isEmpty(errorStr)) {
                                response.createSdkExceptionByFB(tokenType)
                            } else {
                                response.sdkExceptionOf(errorStr, tokenType)
                            }
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    }
                } finally {
                    try {
                        response.raw().body!!.close()
                    } catch (ignore: Exception) {
                    }
                    try {
                        responseBody?.close()
                    } catch (ignore: Exception) {
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits the sport category statistics from v1/match/statistical, or null when the reply has no
     * data.
     */
    override suspend fun fetchSportCategoryMenu(
        request: SportCategoryRequest.Request,
        tokenType: TokenType
    ): Flow<CategoryListResponse> {
        return flow<CategoryListResponse> {
            // The body posted is a fresh RealRequest built with its defaults.
            val rqt = SportCategoryRequest.Request.RealRequest()
            apiGsonConverterService.fetchSportCategoryMenu("${baseUrl}v1/match/statistical", rqt, RequestTag("FB", tokenType))?.also { response ->
                var responseBody = response.errorBody()
                try {
                    val body = response.body()
                    val error = response.errorBody()
                    if (response.isSuccessful) {
                        if (body != null && body.code == 0) {
                            // missing data is passed on as null
                            (this as FlowCollector<CategoryListResponse?>).emit(body.data)
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        if (error != null) {
                            val errorStr = error.string()
                            throw if (TextUtils.isEmpty(errorStr)) {
                                response.createSdkExceptionByFB(tokenType)
                            } else {
                                response.sdkExceptionOf(errorStr, tokenType)
                            }
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    }
                } finally {
                    try {
                        response.raw().body!!.close()
                    } catch (ignore: Exception) {
                    }
                    try {
                        responseBody?.close()
                    } catch (ignore: Exception) {
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Posts to the same v1/order/bet/list path as fetchSettledBettingSlip but always tags the call
     * "unSettled", whatever request.isSettled holds. This flow has no flowOn, so the call runs in
     * the collector's context.
     */
    override suspend fun fetchUnSettledBettingSlip(
        request: BettingSlipRequest.BettingSlipRequest,
        tokenType: TokenType
    ): Flow<BettingSlipResponse> {
        return flow<BettingSlipResponse> {
            apiGsonConverterService.fetchBettingSlip(
                "${baseUrl}v1/order/bet/list",
                request,
                RequestTag("FB", tokenType, "unSettled")
            )?.also { response ->
                var responseBody = response.errorBody()
                try {
                    val body = response.body()
                    val error = response.errorBody()
                    if (response.isSuccessful) {
                        if (body != null && body.code == 0) {
                            // missing data is passed on as null
                            (this as FlowCollector<BettingSlipResponse?>).emit(body.data)
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        if (error != null) {
                            val errorStr = error.string()
                            throw if (TextUtils.isEmpty(errorStr)) {
                                response.createSdkExceptionByFB(tokenType)
                            } else {
                                response.sdkExceptionOf(errorStr, tokenType)
                            }
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    }
                } finally {
                    try {
                        response.raw().body!!.close()
                    } catch (ignore: Exception) {
                    }
                    try {
                        responseBody?.close()
                    } catch (ignore: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Reads the balance from v1/user/base with a default FBHttpRequest body and emits it, or null
     * when no data came back.
     */
    override suspend fun fetchUserBalance(tokenType: TokenType): Flow<UserBalanceResponse> {
        return flow<UserBalanceResponse> {
            apiGsonConverterService.fetchUserBalance("${baseUrl}v1/user/base", FBHttpRequest(), RequestTag("FB", tokenType))?.also { response ->
                var responseBody = response.errorBody()
                try {
                    val body = response.body()
                    val error = response.errorBody()
                    if (response.isSuccessful) {
                        if (body != null && body.code == 0) {
                            // missing data is passed on as null
                            (this as FlowCollector<UserBalanceResponse?>).emit(body.data)
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        if (error != null) {
                            val errorStr = error.string()
                            throw if (TextUtils.isEmpty(errorStr)) {
                                response.createSdkExceptionByFB(tokenType)
                            } else {
                                response.sdkExceptionOf(errorStr, tokenType)
                            }
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    }
                } finally {
                    try {
                        response.raw().body!!.close()
                    } catch (ignore: Exception) {
                    }
                    try {
                        responseBody?.close()
                    } catch (ignore: Exception) {
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits the reply from v1/merchant/detail, decoded as a UserPreferenceResponse. The body sent
     * is a default FBHttpRequest.
     */
    override suspend fun fetchUserPreference(tokenType: TokenType): Flow<UserPreferenceResponse> {
        return flow<UserPreferenceResponse> {
            apiGsonConverterService.fetchUserPreference("${baseUrl}v1/merchant/detail", FBHttpRequest(), RequestTag("FB", tokenType))?.also { response ->
                var responseBody = response.errorBody()
                try {
                    val body = response.body()
                    val error = response.errorBody()
                    if (response.isSuccessful) {
                        if (body != null && body.code == 0) {
                            // missing data is passed on as null
                            (this as FlowCollector<UserPreferenceResponse?>).emit(body.data)
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        if (error != null) {
                            val errorStr = error.string()
                            throw if (TextUtils.isEmpty(errorStr)) {
                                response.createSdkExceptionByFB(tokenType)
                            } else {
                                response.sdkExceptionOf(errorStr, tokenType)
                            }
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    }
                } finally {
                    try {
                        response.raw().body!!.close()
                    } catch (ignore: Exception) {
                    }
                    try {
                        responseBody?.close()
                    } catch (ignore: Exception) {
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Places a single bet through v1/order/bet/singlePass and emits the placed-bet list, which is
     * empty when the reply carries none. comboPlaceBet follows the same steps for combo requests.
     */
    override suspend fun singlePlaceBet(
        request: PlaceBetRequest.Single,
        tokenType: TokenType
    ): Flow<List<PlaceBetResponse>> {
        return flow {
            apiGsonConverterService.singlePlaceBet("${baseUrl}v1/order/bet/singlePass", request, RequestTag("FB", tokenType))?.also { response ->
                var responseBody = response.errorBody()
                try {
                    val body = response.body()
                    val error = response.errorBody()
                    if (response.isSuccessful) {
                        if (body != null && body.code == 0) {
                            emit(body.data ?: emptyList())
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        if (error != null) {
                            val errorStr = error.string()
                            throw if (TextUtils.isEmpty(errorStr)) {
                                response.createSdkExceptionByFB(tokenType)
                            } else {
                                response.sdkExceptionOf(errorStr, tokenType)
                            }
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    }
                } finally {
                    try {
                        response.raw().body!!.close()
                    } catch (ignore: Exception) {
                    }
                    try {
                        responseBody?.close()
                    } catch (ignore: Exception) {
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Submits a cash-out to v1/order/cashOut/bet. The order id travels in the request body and
     * also as the third RequestTag value.
     */
    override suspend fun submitCashOut(
        request: BettingSlipRequest.SubmitCashOutRequest,
        tokenType: TokenType
    ): Flow<SubmitCashOutResponse> {
        return flow<SubmitCashOutResponse> {
            apiGsonConverterService.submitCashOut(
                "${baseUrl}v1/order/cashOut/bet",
                request,
                RequestTag("FB", tokenType, request.orderId)
            )?.also { response ->
                var responseBody = response.errorBody()
                try {
                    val body = response.body()
                    val error = response.errorBody()
                    if (response.isSuccessful) {
                        if (body != null && body.code == 0) {
                            // missing data is passed on as null
                            (this as FlowCollector<SubmitCashOutResponse?>).emit(body.data?.also {
                                // Stamps the returned object with the order id it was submitted
                                // for, before it is emitted. A null data object skips the stamp
                                // and is emitted as null.
                                it.purchaseId = request.orderId
                            })
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        if (error != null) {
                            val errorStr = error.string()
                            throw if (TextUtils.isEmpty(errorStr)) {
                                response.createSdkExceptionByFB(tokenType)
                            } else {
                                response.sdkExceptionOf(errorStr, tokenType)
                            }
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    }
                } finally {
                    try {
                        response.raw().body!!.close()
                    } catch (ignore: Exception) {
                    }
                    try {
                        responseBody?.close()
                    } catch (ignore: Exception) {
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Companion state is held once per process, so every FBApiRepository instance sees the same
     * list.
     */
    companion object {
        /**
         * Public and mutable, so code elsewhere can fill or clear it directly. displaySportIds
         * reads storage only while this list is empty.
         */
        var _displaySportIds: MutableList<Int> = mutableListOf()
        val displaySportIds: List<Int>
            get() {
                // Storage is read only while the list is empty. When the stored data is null or
                // empty, the list stays empty and the next access reads storage again. For
                // example, a stored [1, 2] fills the list on first access, and later reads return
                // it without touching storage.
                if (_displaySportIds.isEmpty()) {
                    // Reads the entry under the key "fb_display_sport_ids" from user storage,
                    // passing the raw class taken from a TypeToken of List<Int> as the type.
                    val data = App.storageManager.userStorage().getEntity<List<Int>>(
                        "fb_display_sport_ids",
                        object : TypeToken<List<Int>>() {}.rawType
                    )
                    if (!data.isNullOrEmpty()) {
                        _displaySportIds.addAll(data)
                    }
                }
                // Returns the backing mutable list itself, typed as List, so later changes to
                // _displaySportIds show through any reference a caller keeps.
                return _displaySportIds
            }
    }

}
