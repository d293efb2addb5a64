/*
 * Sends betting, sports-data, cash-out and authorization requests to the BTI platform through a
 * Retrofit service, building each URL as getBaseUrl plus a fixed path. Most methods return a cold
 * Flow that runs on Dispatchers.IO and emits at most one mapped body. On failure the error text is
 * parsed into an SdkException by sdkExceptionOf. Code 50044, or any code in
 * ApiStatus.tokenHasExpiredCodeList, calls reLogin and the flow completes without emitting; every
 * other code is thrown to the collector. confirmationWagerStatus and fetchUnSettledBettingSlip
 * send responses through isSuccessful instead, which throws on every failure, and the companion's
 * lazily cached jwt is shared by both authorization calls.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByBTi
import android.text.TextUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.app.AppApiRepository
import com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.BTIAuthResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.PurchasesResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.time.ZoneId
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Call
import retrofit2.Response

/**
 * Implements BTIApiDataSource on top of BaseRepository; each Flow method is cold, so a request is
 * sent only when the flow is collected and is sent again on every new collection.
 */
class BTIApiRepository(
    internal val apiGsonConverterService: BTIApiService,
    private val appRepository: AppApiRepository,
    internal val dispatcherProvider: CoroutinesDispatcherProvider
) : BTIApiDataSource, BaseRepository() {

    /**
     * Posts the bet request to calculateBets and emits the parsed body; its error handling and
     * cleanup follow the same pattern as the other single-request flows below.
     */
    override suspend fun fetchBetInfo(request: BetInfoRequest.Request): Flow<BetInfoResponse> = flow {
        // A null response from the service ends the flow with no emission and no error, so the
        // collector just completes.
        val response = apiGsonConverterService.fetchBetInfo(
            getBaseUrl() + "v1/betting/calculateBets",
            request,
            RequestTag("BTI")
        ) ?: return@flow
        // Captured before the try so the finally can close it whichever branch ran; Retrofit
        // returns the same stored error body when errorBody() is called again in the else branch.
        val errorBody = response.errorBody()
        try {
            if (response.isSuccessful) {
                // If a 2xx response has no body, the !! throws a NullPointerException into the
                // collector instead of emitting.
                emit(response.body()!!)
            } else {
                // When there is no error body, or its text is empty just below, the exception is
                // built from the response itself rather than from parsed error JSON.
                val errorResponse = response.errorBody() ?: throw response.createSdkExceptionByBTi()
                val errorString = errorResponse.string()
                if (TextUtils.isEmpty(errorString)) {
                    throw response.createSdkExceptionByBTi()
                }
                // Either the server's own code and message, or the response-based fallback when
                // the text does not parse.
                val sdkException = response.sdkExceptionOf(errorString)
                // Expired-token errors trigger a re-login instead of failing the flow
                if (sdkException.code() != 50044 && !ApiStatus.tokenHasExpiredCodeList.contains(sdkException.code())) {
                    throw sdkException
                }
                // If internalApis is null this call is skipped; either way the flow then completes
                // with no value and no error, so collectors must not count on an emission.
                App.internalApis?.reLogin(sdkException.code(), sdkException.message)
            }
        } finally {
            // Both closes sit in their own try blocks so a failing or null raw body, where the !!
            // throws, cannot stop the error body from being closed or hide the original exception.
            try {
                response.raw().body!!.close()
            } catch (ex: Exception) {
            }
            try {
                errorBody?.close()
            } catch (ex: Exception) {
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Returns the first purchase reported for the waiting bet id, or null when the response is
     * null, the body is null, or the purchase list is empty.
     */
    override suspend fun confirmationWagerStatus(waitingBetId: String): PlaceBetResponse? {
        var result: PlaceBetResponse? = null
        withContext(dispatcherProvider.io) {
            val response = apiGsonConverterService.fetchPurchases(
                getBaseUrl() + "v1/betting/getPurchases",
                waitingBetId,
                RequestTag("BTI")
            )
            // On a failed response isSuccessful throws an SdkException, which propagates out of
            // withContext to the caller instead of returning null.
            isSuccessful(response) {
                result = it?.Purchases?.firstOrNull()
            }
        }
        return result
    }

    /**
     * Emits the first updated purchase, which may be null when the body or its Purchases list is
     * null or empty; the error path matches fetchBetInfo.
     */
    override suspend fun updatePurchases(request: PlaceBetRequest.UpdatePurchases): Flow<PlaceBetResponse?> = flow {
        val response = apiGsonConverterService.updatePurchases(
            getBaseUrl() + "v1/betting/updatePurchases",
            request,
            RequestTag("BTI")
        ) ?: return@flow
        val errorBody = response.errorBody()
        try {
            if (response.isSuccessful) {
                emit(response.body()?.Purchases?.firstOrNull())
            } else {
                val errorResponse = response.errorBody() ?: throw response.createSdkExceptionByBTi()
                val errorString = errorResponse.string()
                if (TextUtils.isEmpty(errorString)) {
                    throw response.createSdkExceptionByBTi()
                }
                val sdkException = response.sdkExceptionOf(errorString)
                if (sdkException.code() != 50044 && !ApiStatus.tokenHasExpiredCodeList.contains(sdkException.code())) {
                    throw sdkException
                }
                App.internalApis?.reLogin(sdkException.code(), sdkException.message)
            }
        } finally {
            try {
                response.raw().body!!.close()
            } catch (ex: Exception) {
            }
            try {
                errorBody?.close()
            } catch (ex: Exception) {
            }
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Posts the bets to placeBets and emits the full response body; a token-expiry error triggers
     * reLogin and emits nothing, so the caller sees no placement result.
     */
    override suspend fun doPlaceBet(request: PlaceBetRequest.PlaceBet): Flow<PlaceBetResponse> = flow {
        val response = apiGsonConverterService.doPlaceBet(
            getBaseUrl() + "v1/betting/placeBets",
            request,
            RequestTag("BTI")
        ) ?: return@flow
        val errorBody = response.errorBody()
        try {
            if (response.isSuccessful) {
                emit(response.body()!!)
            } else {
                val errorResponse = response.errorBody() ?: throw response.createSdkExceptionByBTi()
                val errorString = errorResponse.string()
                if (TextUtils.isEmpty(errorString)) {
                    throw response.createSdkExceptionByBTi()
                }
                val sdkException = response.sdkExceptionOf(errorString)
                if (sdkException.code() != 50044 && !ApiStatus.tokenHasExpiredCodeList.contains(sdkException.code())) {
                    throw sdkException
                }
                App.internalApis?.reLogin(sdkException.code(), sdkException.message)
            }
        } finally {
            try {
                response.raw().body!!.close()
            } catch (ex: Exception) {
            }
            try {
                errorBody?.close()
            } catch (ex: Exception) {
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Picks the anonymous or the login endpoint from App's login state when the flow is collected,
     * not when it is created, and sends the cached jwt.
     */
    override suspend fun fetchThirdPartyAuthorizationCode(): Flow<BTIAuthResponse> = flow {
        val response = apiGsonConverterService.fetchThirdPartyAuthorizationCode(
            getBaseUrl() + (if (!App.get().isLoggedIn) {
                "v1/auth/anonymous"
            } else {
                "v1/auth/login"
            }),
            jwt,
            RequestTag("BTI")
        ) ?: return@flow

        // The success and error handling below is the same as in fetchBetInfo.
        val errorBody = response.errorBody()
        try {
            if (response.isSuccessful) {
                emit(response.body()!!)
            } else {
                val errorResponse = response.errorBody() ?: throw response.createSdkExceptionByBTi()
                val errorString = errorResponse.string()
                if (TextUtils.isEmpty(errorString)) {
                    throw response.createSdkExceptionByBTi()
                }
                val sdkException = response.sdkExceptionOf(errorString)
                if (sdkException.code() != 50044 && !ApiStatus.tokenHasExpiredCodeList.contains(sdkException.code())) {
                    throw sdkException
                }
                App.internalApis?.reLogin(sdkException.code(), sdkException.message)
            }
        } finally {
            try {
                response.raw().body!!.close()
            } catch (ex: Exception) {
            }
            try {
                errorBody?.close()
            } catch (ex: Exception) {
            }
        }

    }.flowOn(Dispatchers.IO)

    /**
     * Requests the sports menu for a time window computed in UTC at collection time.
     */
    override suspend fun fetchSportCategoryMenu(request: SportCategoryRequest.Request): Flow<CategoryListResponse> = flow {
        val zoneId = ZoneId.of("UTC")
        // TimeZoneHelper returns a pair used as the window: first becomes fromDate and second
        // becomes toDate, both formatted as ISO-8601 UTC timestamps with milliseconds.
        val currentTime = TimeZoneHelper.getTimePeriod("今天", zoneId, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val response = apiGsonConverterService.fetchSportCategoryMenu(
            getBaseUrl() + "v1/sportsdata/sports",
            fromDate = currentTime.first,
            toDate = currentTime.second,
            tag = RequestTag("BTI")
        ) ?: return@flow

        val errorBody = response.errorBody()
        try {
            if (response.isSuccessful) {
                emit(response.body()!!)
            } else {
                val errorResponse = response.errorBody() ?: throw response.createSdkExceptionByBTi()
                val errorString = errorResponse.string()
                if (TextUtils.isEmpty(errorString)) {
                    throw response.createSdkExceptionByBTi()
                }
                val sdkException = response.sdkExceptionOf(errorString)
                if (sdkException.code() != 50044 && !ApiStatus.tokenHasExpiredCodeList.contains(sdkException.code())) {
                    throw sdkException
                }
                App.internalApis?.reLogin(sdkException.code(), sdkException.message)
            }
        } finally {
            try {
                response.raw().body!!.close()
            } catch (ex: Exception) {
            }
            try {
                errorBody?.close()
            } catch (ex: Exception) {
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits one response once every page the request needs has been read; see
     * fetchEventsAndMarketsPage for which pages those are.
     */
    override suspend fun fetchEventsAndMarkets(request: EventsAndMarketsRequest.Request): Flow<EventsAndMarketsResponse> = flow {
        // Passes this FlowCollector so emitEventsAndMarkets emits directly into this flow; no
        // flowOn is applied here.
        emitEventsAndMarkets(request, this)
    }

    /**
     * Returns the leagues of every section fetchLeagueListBody reads, with the summed event count
     * of the leagues kept.
     */
    override suspend fun fetchLeagueList(request: LeaguesRequest.Filter): LeaguesResponse {
        // Filled in place by fetchLeagueListBody on the IO dispatcher and read only after
        // withContext returns, so no other coroutine touches them afterward.
        val leagues = mutableListOf<LeaguesResponse.League>()
        // The IntRef starts at 0, so if no league is added the response reports a count of 0.
        val totalLeaguesCount = Ref.IntRef()
        withContext(dispatcherProvider.io) {
            fetchLeagueListBody(this, request, leagues, totalLeaguesCount)
        }
        return LeaguesResponse(leagues, totalLeaguesCount.element)
    }

    /**
     * Requests every market of one event by passing the event id and the fixed selector "all".
     */
    override suspend fun fetchMarkets(request: MarketsRequest.Request) = flow {
        val response = apiGsonConverterService.fetchMarkets(
            getBaseUrl() + "v1/sportsdata/event", request.eventId, "all",
            tag = RequestTag("BTI")
        ) ?: return@flow

        val errorBody = response.errorBody()
        try {
            if (response.isSuccessful) {
                emit(response.body()!!)
            } else {
                val errorResponse = response.errorBody() ?: throw response.createSdkExceptionByBTi()
                val errorString = errorResponse.string()
                if (TextUtils.isEmpty(errorString)) {
                    throw response.createSdkExceptionByBTi()
                }
                val sdkException = response.sdkExceptionOf(errorString)
                if (sdkException.code() != 50044 && !ApiStatus.tokenHasExpiredCodeList.contains(sdkException.code())) {
                    throw sdkException
                }
                App.internalApis?.reLogin(sdkException.code(), sdkException.message)
            }
        } finally {
            try {
                response.raw().body!!.close()
            } catch (ex: Exception) {
            }
            try {
                errorBody?.close()
            } catch (ex: Exception) {
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The request tag name is "unSettled" when status is "open" and "settled" for any other
     * status, including null.
     */
    override suspend fun fetchSettledBettingSlip(request: BettingSlipRequest.BettingSlipRequest): Flow<BettingSlipResponse> = flow {
        val response = apiGsonConverterService.fetchBettingSlip(
            getBaseUrl() + "v1/betsreporting/purchases",
            status = request.status,
            cashOut = request.cashOut,
            take = request.take,
            skip = request.skip,
            fromDate = request.fromDate,
            toDate = request.toDate,
            tag = RequestTag("BTI", name = if (request.status == "open") "unSettled" else "settled")
        ) ?: return@flow

        val errorBody = response.errorBody()
        try {
            if (response.isSuccessful) {
                // The body is wrapped as it is, so a null body still emits a BettingSlipResponse.
                emit(BettingSlipResponse(response.body()))
            } else {
                val errorResponse = response.errorBody() ?: throw response.createSdkExceptionByBTi()
                val errorString = errorResponse.string()
                if (TextUtils.isEmpty(errorString)) {
                    throw response.createSdkExceptionByBTi()
                }
                val sdkException = response.sdkExceptionOf(errorString)
                if (sdkException.code() != 50044 && !ApiStatus.tokenHasExpiredCodeList.contains(sdkException.code())) {
                    throw sdkException
                }
                App.internalApis?.reLogin(sdkException.code(), sdkException.message)
            }
        } finally {
            try {
                response.raw().body!!.close()
            } catch (ex: Exception) {
            }
            try {
                errorBody?.close()
            } catch (ex: Exception) {
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Only builds the Call; nothing is sent until the caller executes or enqueues it. The endpoint
     * is chosen from the login state at the moment this method runs.
     */
    override fun fetchThirdPartyAuthorizationCodeSync(): Call<BTIAuthResponse> {
        return apiGsonConverterService.fetchThirdPartyAuthorizationCodeSync(
            getBaseUrl() + (if (!App.get().isLoggedIn) {
                "v1/auth/anonymous"
            } else {
                "v1/auth/login"
            }),
            jwt,
            RequestTag("BTI")
        )
    }

    /**
     * Fetches the first two hundred open purchases as two pages of one hundred in parallel and
     * emits one merged response. Example: page counts 3 and 2 emit 5 bets, the first page first,
     * with purchasesCount 5. There is no flowOn, so this runs in the collector's context.
     */
    override suspend fun fetchUnSettledBettingSlip(request: BettingSlipRequest.BettingSlipRequest) = flow {
        // Sums PurchasesCount only from pages whose Purchases list is non-empty, so a page with an
        // empty list adds nothing even if its count is non-zero.
        var betRespCount = 0
        val betRespStorage: MutableList<PurchasesResponse.Bet> = mutableListOf()
        var purchasesPage1: Response<PurchasesResponse>? = null
        var purchasesPage2: Response<PurchasesResponse>? = null
        var page1Done = false
        var page2Done = false
        try {
            // A page that fails to load stays null; the outer finally closes any response that
            // was assigned.
            val page0to100 = Ref.ObjectRef<Response<PurchasesResponse>?>()
            val page100to200 = Ref.ObjectRef<Response<PurchasesResponse>?>()
            // Fills the two refs; whatever each ref holds afterward is copied into the page vars
            // so the outer finally can still reach it.
            fetchUnSettledBettingSlipBlock(page0to100, page100to200, request)
            purchasesPage1 = page0to100.element
            purchasesPage2 = page100to200.element

            purchasesPage1?.let {
                val errorBody = it.errorBody()
                try {
                    // Set before isSuccessful runs, because isSuccessful and the inner finally
                    // both close this response, and the outer finally must not close it a second
                    // time.
                    page1Done  = true
                    // A failed page makes isSuccessful throw, which skips the emit and leaves the
                    // collector with the SdkException.
                    isSuccessful(it) { purchasesResponse ->
                        if (purchasesResponse != null && !purchasesResponse.Purchases.isNullOrEmpty()) {
                            betRespCount += purchasesResponse.PurchasesCount
                            betRespStorage.addAll(purchasesResponse.Purchases)
                        }
                    }
                } finally {
                    try {
                        it.raw().body!!.close()
                    } catch (ex: Exception) {
                    }
                    try {
                        errorBody?.close()
                    } catch (ex: Exception) {
                    }
                }
            }

            purchasesPage2?.let {
                val errorBody = it.errorBody()
                try {
                    // If the first page above threw, this flag stays false and the outer finally
                    // closes the second page.
                    page2Done = true
                    isSuccessful(it) { purchasesResponse ->
                        if (purchasesResponse != null && !purchasesResponse.Purchases.isNullOrEmpty()) {
                            betRespCount += purchasesResponse.PurchasesCount
                            betRespStorage.addAll(purchasesResponse.Purchases)
                        }
                    }
                } finally {
                    try {
                        it.raw().body!!.close()
                    } catch (ex: Exception) {
                    }
                    try {
                        errorBody?.close()
                    } catch (ex: Exception) {
                    }
                }
            }

            // Emits even when both pages are null or empty, giving an empty list with
            // PurchasesCount 0.
            emit(
                BettingSlipResponse(
                    PurchasesResponse(
                        Purchases = betRespStorage,
                        PurchasesCount = betRespCount
                    )
                )
            )
        } finally {
            // Responses that were never handed to isSuccessful still need their bodies closed
            if (!page1Done) {
                // Reached only when the page was assigned but its block never ran, for example
                // because of an exception earlier in the try.
                purchasesPage1?.let {
                    val errorBody = it.errorBody()
                    try {
                        it.raw().body!!.close()
                    } catch (ex: Exception) {
                    }
                    try {
                        errorBody?.close()
                    } catch (ex: Exception) {
                    }
                }
            }
            if (!page2Done) {
                purchasesPage2?.let {
                    val errorBody = it.errorBody()
                    try {
                        it.raw().body!!.close()
                    } catch (ex: Exception) {
                    }
                    try {
                        errorBody?.close()
                    } catch (ex: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Emits the cash-out status map; the request argument is not read, and the call sends only the
     * URL and the tag.
     */
    override suspend fun fetchCashOutStatusList(request: BettingSlipRequest.CashOutStatusListRequest)= flow {
        val response = apiGsonConverterService.fetchCashOutStatusList(
            getBaseUrl() + "v1/cashout/getInfo",
            RequestTag("BTI")
        ) ?: return@flow
        val errorBody = response.errorBody()
        try {
            if (response.isSuccessful) {
                // A null body becomes an empty HashMap, so collectors never see a null status
                // map.
                emit(BettingSlipResponse(CashOutStatusListResponse = response.body() ?: HashMap()))
            } else {
                val errorResponse = response.errorBody() ?: throw response.createSdkExceptionByBTi()
                val errorString = errorResponse.string()
                if (TextUtils.isEmpty(errorString)) {
                    throw response.createSdkExceptionByBTi()
                }
                val sdkException = response.sdkExceptionOf(errorString)
                if (sdkException.code() != 50044 && !ApiStatus.tokenHasExpiredCodeList.contains(sdkException.code())) {
                    throw sdkException
                }
                App.internalApis?.reLogin(sdkException.code(), sdkException.message)
            }
        } finally {
            try {
                response.raw().body!!.close()
            } catch (ex: Exception) {
            }
            try {
                errorBody?.close()
            } catch (ex: Exception) {
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * A null body becomes an empty list, so collectors always receive a non-null update list.
     */
    override suspend fun fetchCashOutUpdates(request: BettingSlipRequest.CashOutUpdatesRequest)= flow {
        val response = apiGsonConverterService.fetchCashOutUpdates(
            getBaseUrl() + "v1/cashout/getUpdates",
            RequestTag("BTI")
        ) ?: return@flow
        val errorBody = response.errorBody()
        try {
            if (response.isSuccessful) {
                emit(BettingSlipResponse(CashOutUpdatesResponse = response.body() ?: emptyList()))
            } else {
                val errorResponse = response.errorBody() ?: throw response.createSdkExceptionByBTi()
                val errorString = errorResponse.string()
                if (TextUtils.isEmpty(errorString)) {
                    throw response.createSdkExceptionByBTi()
                }
                val sdkException = response.sdkExceptionOf(errorString)
                if (sdkException.code() != 50044 && !ApiStatus.tokenHasExpiredCodeList.contains(sdkException.code())) {
                    throw sdkException
                }
                App.internalApis?.reLogin(sdkException.code(), sdkException.message)
            }
        } finally {
            try {
                response.raw().body!!.close()
            } catch (ex: Exception) {
            }
            try {
                errorBody?.close()
            } catch (ex: Exception) {
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The tag name is the purchase id, so each submission is tagged separately from the others.
     */
    override suspend fun submitCashOut(request: BettingSlipRequest.SubmitCashOutRequest) = flow {
        val response = apiGsonConverterService.submitCashOut(
            getBaseUrl() + "v1/cashout/place",
            request,
            RequestTag("BTI", name = request.PurchaseId)
        ) ?: return@flow
        val errorBody = response.errorBody()
        try {
            if (response.isSuccessful) {
                val submitCashOutResponse = response.body()
                // Copies the purchase id from the request onto the response so collectors can
                // match the result to its purchase; a null body is emitted as null.
                submitCashOutResponse?.purchaseId = request.PurchaseId
                emit(BettingSlipResponse(SubmitCashOutResponse = submitCashOutResponse))
            } else {
                val errorResponse = response.errorBody() ?: throw response.createSdkExceptionByBTi()
                val errorString = errorResponse.string()
                if (TextUtils.isEmpty(errorString)) {
                    throw response.createSdkExceptionByBTi()
                }
                val sdkException = response.sdkExceptionOf(errorString)
                if (sdkException.code() != 50044 && !ApiStatus.tokenHasExpiredCodeList.contains(sdkException.code())) {
                    throw sdkException
                }
                App.internalApis?.reLogin(sdkException.code(), sdkException.message)
            }
        } finally {
            try {
                response.raw().body!!.close()
            } catch (ex: Exception) {
            }
            try {
                errorBody?.close()
            } catch (ex: Exception) {
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Same flow as submitCashOut, for a new offer, with the purchase id copied onto the response;
     * unlike submitCashOut the tag carries no name.
     */
    override suspend fun placeCashOutNewOffer(request: BettingSlipRequest.PlaceNewOfferRequest) = flow {
        val response = apiGsonConverterService.placeCashOutNewOffer(
            getBaseUrl() + "v1/cashout/placeNewOffer",
            request,
            RequestTag("BTI")
        ) ?: return@flow
        val errorBody = response.errorBody()
        try {
            if (response.isSuccessful) {
                val newOfferResponse = response.body()
                newOfferResponse?.purchaseId = request.PurchaseId
                emit(BettingSlipResponse(PlaceCashOutNewOfferResponse = newOfferResponse))
            } else {
                val errorResponse = response.errorBody() ?: throw response.createSdkExceptionByBTi()
                val errorString = errorResponse.string()
                if (TextUtils.isEmpty(errorString)) {
                    throw response.createSdkExceptionByBTi()
                }
                val sdkException = response.sdkExceptionOf(errorString)
                if (sdkException.code() != 50044 && !ApiStatus.tokenHasExpiredCodeList.contains(sdkException.code())) {
                    throw sdkException
                }
                App.internalApis?.reLogin(sdkException.code(), sdkException.message)
            }
        } finally {
            try {
                response.raw().body!!.close()
            } catch (ex: Exception) {
            }
            try {
                errorBody?.close()
            } catch (ex: Exception) {
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Read on every call, so a base URL changed in appDataSource applies to the next request
     * without rebuilding this repository.
     */
    internal fun getBaseUrl() = App.appDataSource.getBaseUrl(PlatformIdentifier.BTI)

    /**
     * The error text parsed as an SdkException. Text that cannot be parsed into one falls back to
     * an exception built from the response.
     */
    private fun <T> Response<T>.sdkExceptionOf(errorString: String): SdkException =
        try {
            // A parse failure becomes null here, and so does a null result from the parse; either
            // one falls through to the response-based exception.
            GsonUtils.fromJson(errorString, SdkException::class.java)
        } catch (e: Exception) {
            null
        } ?: createSdkExceptionByBTi()

    /**
     * Calls mapper with the parsed body on success. On failure it throws an SdkException built
     * from the error JSON, or from the HTTP code, message and URL when there is no error body, the
     * text is empty or the parse fails. A null response does nothing and never calls mapper. Both
     * bodies are closed afterward in every case.
     */
    internal fun <T> isSuccessful(response: Response<T>?, mapper: (T?) -> Unit) {
        response?.apply {
            val errorBody = errorBody()
            try {
                if (isSuccessful) {
                    mapper(body())
                } else {
                    if (errorBody != null) {
                        try {
                            val errorResponseString = errorBody.string()
                            if (!TextUtils.isEmpty(errorResponseString)) {
                                val sdkException = GsonUtils.fromJson(errorResponseString, SdkException::class.java)
                                // Rebuilt so that the platform description is always BTI, whatever
                                // the parsed JSON contained, while code, message, data and request
                                // URL are kept from the parse.
                                throw SdkException(sdkException.code, sdkException.message, PlatformIdentifier.BTI.description, sdkException.data, sdkException.requestUrl)
                            }
                        } catch (e: SdkException) {
                            // Rethrown here so the generic catch below does not replace the parsed
                            // server error with a bare HTTP-status exception.
                            throw e
                        } catch (e: Exception) {
                            // Example: a 500 response whose error text is not valid JSON gives
                            // code "500" with the HTTP reason message.
                            val sdkException = SdkException(code().toString(), message(), PlatformIdentifier.BTI.description, requestUrl = raw().request.url.toString())
                            throw sdkException
                        }
                    }
                    // Reached when the error body is null, or its text is empty so no exception
                    // was thrown inside the if.
                    val sdkException = SdkException(code().toString(), message(), PlatformIdentifier.BTI.description, requestUrl = raw().request.url.toString())
                    throw sdkException
                }
            } finally {
                try {
                    raw().body!!.close()
                } catch (ex: Exception) {
                }
                try {
                    errorBody?.close()
                } catch(ex: Exception) {
                }
            }
        }
    }

    companion object {
        /**
         * Empty means not loaded yet; because it is internal and mutable, other code in the module
         * can reset or replace the cached token.
         */
        internal var _jwt: String = ""

        // Falls back to the token kept in user storage when none is cached yet
        val jwt: String
            get() {
                if (_jwt.isEmpty()) {
                    // A missing stored value becomes an empty string, so the cache stays empty and
                    // storage is read again on the next access.
                    _jwt = App.storageManager.userStorage().getString("jwt_from_service") ?: ""
                }
                return _jwt
            }

    }
}
