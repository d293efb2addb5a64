/*
 * Declares the Retrofit endpoints for the FB sport data source as suspend POST calls. No method
 * has a path in its annotation: each takes its address from the @Url argument, so the caller
 * chooses the full or relative URL on every call. The request model is sent as the body through
 * whatever converter the Retrofit instance has. The RequestTag is attached to the OkHttp request,
 * where interceptors can read it with tag(). Every result is wrapped as Response<FBHttpResult<T>>,
 * so HTTP status and headers stay visible and a non-2xx code comes back as a Response instead of
 * being thrown, while transport failures still throw from the suspend call.
 */
package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.IKeepInProguard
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

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

interface FBApiService : IKeepInProguard {

    /**
     * Balance and preference, like fetchAnnouncementTop10, send the generic FBHttpRequest body
     * instead of a request type made for the endpoint.
     */
    @POST
    suspend fun fetchUserBalance(
        @Url url:String,
        @Body params:FBHttpRequest,
        @Tag requestTag: RequestTag
    ): Response<FBHttpResult<UserBalanceResponse>>

    @POST
    suspend fun fetchUserPreference(
        @Url url:String,
        @Body params:FBHttpRequest,
        @Tag requestTag: RequestTag
    ): Response<FBHttpResult<UserPreferenceResponse>>

    @POST
    suspend fun fetchSportCategoryMenu(
        @Url url:String,
        @Body params:SportCategoryRequest.Request.RealRequest,
        @Tag requestTag: RequestTag
    ): Response<FBHttpResult<CategoryListResponse>>

    @POST
    suspend fun fetchEventsAndMarkets(
        @Url url:String,
        @Body params:EventsAndMarketsRequest.Request,
        @Tag requestTag: RequestTag
    ): Response<FBHttpResult<EventsAndMarketsResponse>>

    /**
     * Unlike fetchEventsAndMarkets, the decoded payload here is a single
     * EventsAndMarketsResponse.Record, not the enclosing response type.
     */
    @POST
    suspend fun fetchMarkets(
        @Url url:String,
        @Body params:MarketsRequest.Request,
        @Tag requestTag: RequestTag
    ): Response<FBHttpResult<EventsAndMarketsResponse.Record>>

    @POST
    suspend fun fetchLeagueList(
        @Url url:String,
        @Body params:LeaguesRequest.Filter,
        @Tag requestTag: RequestTag
    ): Response<FBHttpResult<List<LeaguesFilterResponse>>>

    /**
     * Both search calls declare the inner list nullable, so callers must handle null data as well
     * as an empty list; this one takes LeaguesRequest.Search, while the next takes
     * EventsBySearchRequest.Search.
     */
    @POST
    suspend fun fetchMatchesBySearch(
        @Url url:String,
        @Body params:LeaguesRequest.Search,
        @Tag requestTag: RequestTag
    ): Response<FBHttpResult<List<EventsAndMarketsResponse.Record>?>>

    @POST
    suspend fun fetchMatchesBySearchWithTitles(
        @Url url:String,
        @Body params:EventsBySearchRequest.Search,
        @Tag requestTag: RequestTag
    ): Response<FBHttpResult<List<EventsAndMarketsResponse.Record>?>>

    @POST
    suspend fun fetchBetInfo(
        @Url url:String,
        @Body params: BetInfoRequest.Request,
        @Tag requestTag: RequestTag
    ): Response<FBHttpResult<BetInfoResponse>>

    /**
     * Single and combo bets differ only in body type, PlaceBetRequest.Single versus
     * PlaceBetRequest.Combo, and both decode to a list of PlaceBetResponse.
     */
    @POST
    suspend fun singlePlaceBet(
        @Url url:String,
        @Body params:PlaceBetRequest.Single,
        @Tag requestTag: RequestTag
    ): Response<FBHttpResult<List<PlaceBetResponse>>>

    @POST
    suspend fun comboPlaceBet(
        @Url url:String,
        @Body params:PlaceBetRequest.Combo,
        @Tag requestTag: RequestTag
    ): Response<FBHttpResult<List<PlaceBetResponse>>>

    @POST
    suspend fun fetchBettingSlip(
        @Url url:String,
        @Body params:BettingSlipRequest.BettingSlipRequest,
        @Tag requestTag: RequestTag
    ): Response<FBHttpResult<BettingSlipResponse>>

    /**
     * Takes a PlaceBetRequest.ConfirmationPendingWagerStatus body and decodes a list of
     * ConfirmationWagerStatusResponse.
     */
    @POST
    suspend fun confirmationWagerStatus(
        @Url url:String,
        @Body params:PlaceBetRequest.ConfirmationPendingWagerStatus,
        @Tag requestTag: RequestTag
    ): Response<FBHttpResult<List<ConfirmationWagerStatusResponse>>>

    @POST
    suspend fun fetchAnnouncementList(
        @Url url:String,
        @Body params: AnnouncementRequest.Request,
        @Tag requestTag: RequestTag
    ): Response<FBHttpResult<AnnouncementResponse>>

    /**
     * All three cash-out calls take nested BettingSlipRequest types; of them, only
     * fetchCashOutUpdates decodes a list.
     */
    @POST
    suspend fun submitCashOut(
        @Url url:String,
        @Body params: BettingSlipRequest.SubmitCashOutRequest,
        @Tag requestTag: RequestTag
    ): Response<FBHttpResult<SubmitCashOutResponse>>

    @POST
    suspend fun fetchCashOutStatusList(
        @Url url:String,
        @Body params: BettingSlipRequest.CashOutStatusListRequest,
        @Tag requestTag: RequestTag
    ): Response<FBHttpResult<CashOutStatusListResponse>>

    @POST
    suspend fun fetchCashOutUpdates(
        @Url url:String,
        @Body params: BettingSlipRequest.CashOutUpdatesRequest,
        @Tag requestTag: RequestTag
    ): Response<FBHttpResult<List<CashOutUpdatesResponse>>>

    /**
     * Yields bare AnnouncementResponse.Record items instead of the AnnouncementResponse wrapper
     * that fetchAnnouncementList returns.
     */
    @POST
    suspend fun fetchAnnouncementTop10(
        @Url url: String,
        @Body params: FBHttpRequest,
        @Tag requestTag: RequestTag
    ): Response<FBHttpResult<List<AnnouncementResponse.Record>>>
}
