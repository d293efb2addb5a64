/*
 * Declares the BTI HTTP endpoints as a Retrofit interface, and each method describes one request.
 * Every method takes its address through @Url, so the caller supplies the endpoint on each call.
 * Every method also takes a RequestTag through @Tag, which Retrofit attaches to the outgoing
 * request where interceptors can read it by type. Most methods are suspend functions that return a
 * nullable Response, and only the synchronous authorization fetch returns a Call. No state is
 * shared between calls, and the methods can be called in any order.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.BTIAuthResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.CashOutUpdatesResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.ConfirmationWagerStatusResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.PlaceCashOutNewOfferResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.PurchasesResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url

interface BTIApiService : IKeepInProguard {

    @POST
    suspend fun fetchBetInfo(
        @Url url: String,
        @Body request: BetInfoRequest.Request,
        @Tag tag: RequestTag
    ): Response<BetInfoResponse>?

    @POST
    suspend fun placeCashOutNewOffer(
        @Url url: String,
        @Body request: BettingSlipRequest.PlaceNewOfferRequest,
        @Tag tag: RequestTag
    ): Response<PlaceCashOutNewOfferResponse>?

    @GET
    suspend fun fetchSportCategoryMenu(
        @Url url: String,
        @Query("sportIDs") sportIDs: String? = null,
        @Query("fromDate") fromDate: String? = null,
        @Query("toDate") toDate: String? = null,
        @Query("locale") locale: String = "zh",
        @Tag tag: RequestTag
    ): Response<CategoryListResponse>?

    @GET
    suspend fun fetchEvents(
        @Url url: String,
        @Query("eventIDs") eventIDs: String? = null,
        @Query("sportIDs") sportIDs: String? = null,
        @Query("leagueIDs") leagueIDs: String? = null,
        @Query("regionCode") regionCode: String? = null,
        @Query("eventType") eventType: String? = null,
        @Query("isLive") isLive: Boolean? = null,
        @Query("fromDate") fromDate: String? = null,
        @Query("toDate") toDate: String? = null,
        @Query("includeMarkets") includeMarkets: String? = null,
        @Query("isTopLeague") isTopLeague: Boolean? = null,
        @Query("take") take: Int? = null,
        @Query("skip") skip: Int? = null,
        @Query("orderBy") orderBy: String? = null,
        @Query("locale") locale: String? = null,
        @Tag tag: RequestTag
    ): Response<EventsAndMarketsResponse>?



    @GET
    suspend fun fetchMarkets(
        @Url url: String,
        @Query("id") id: String,
        @Query("includeMarkets") includeMarkets: String,
        @Query("locale") locale: String = "zh",
        @Tag tag: RequestTag
    ): Response<EventsAndMarketsResponse.Event>?

    @GET
    suspend fun fetchLeagues(
        @Url url: String,
        @Query("leagueIDs") leagueIDs: String? = null,
        @Query("sportIDs") sportIDs: String? = null,
        @Query("regionCode") regionCode: String? = null,
        @Query("hasLive") hasLive: Boolean? = null,
        @Query("hasFixture") hasFixture: Boolean? = null,
        @Query("hasOutright") hasOutright: Boolean? = null,
        @Query("fromDate") fromDate: String? = null,
        @Query("toDate") toDate: String? = null,
        @Query("Locale") locale: String? = null,
        @Query("take") take: Number? = null,
        @Query("skip") skip: Number? = null,
        @Tag tag: RequestTag
    ): Response<LeaguesResponse>?


    @GET
    suspend fun fetchBettingSlip(
        @Url url: String,
        @Query("status") status: String,
        @Query("cashout") cashOut: String? = null,
        @Query("take") take: Number,
        @Query("skip") skip: Number,
        @Query("fromDate") fromDate: String? = null,
        @Query("toDate") toDate: String? = null,
        @Tag tag: RequestTag
    ):Response<PurchasesResponse>?

    @POST
    suspend fun doPlaceBet(
        @Url url: String,
        @Body request: PlaceBetRequest.PlaceBet,
        @Tag tag: RequestTag
    ): Response<PlaceBetResponse>?


    @POST
    suspend fun submitCashOut(
        @Url url: String,
        @Body request: BettingSlipRequest.SubmitCashOutRequest,
        @Tag tag: RequestTag
    ): Response<SubmitCashOutResponse>?
    @POST
    suspend fun updatePurchases(
        @Url url: String,
        @Body request: PlaceBetRequest.UpdatePurchases,
        @Tag tag: RequestTag
    ): Response<ConfirmationWagerStatusResponse>?

    @GET
    suspend fun fetchPurchases(
        @Url url: String,
        @Query("Ids") ids: String,
        @Tag tag: RequestTag
    ): Response<ConfirmationWagerStatusResponse>?

    @GET
    fun fetchThirdPartyAuthorizationCodeSync(
        @Url url: String,
        @Query("configurationJWT") configurationJWT: String,
        @Tag tag: RequestTag
    ): Call<BTIAuthResponse>


    /**
     * This method hits the same endpoint with the same query as
     * fetchThirdPartyAuthorizationCodeSync but suspends instead. The sync variant hands back an
     * unexecuted Call, and the caller must execute or enqueue that Call before any request is
     * sent.
     */
    @GET
    suspend fun fetchThirdPartyAuthorizationCode(
        @Url url: String,
        @Query("configurationJWT") configurationJWT: String,
        @Tag tag: RequestTag
    ): Response<BTIAuthResponse>?

    @GET
    suspend fun fetchCashOutUpdates(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<List<CashOutUpdatesResponse>>?

    @GET
    suspend fun fetchCashOutStatusList(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<HashMap<String, CashOutStatusListResponse>>?

}
