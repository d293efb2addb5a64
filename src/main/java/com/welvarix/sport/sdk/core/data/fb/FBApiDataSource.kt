/*
 * Declares the contract for a data source that fetches sports events, markets, leagues, search
 * results, category menus and announcements, places single and combo bets, checks pending wagers,
 * and reads betting slips, user settings, balance and cash-out data. Every method is a suspend
 * function that takes a TokenType and returns a Flow, so callers must be in a coroutine and must
 * collect the returned Flow to get results.
 */
package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsBySearchRequest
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

import kotlinx.coroutines.flow.Flow

/**
 * Implementations supply the actual requests; nothing here fixes how many values a returned Flow
 * emits or how errors reach the collector.
 */
interface FBApiDataSource : IKeepInProguard {

    /**
     * Returns the whole EventsAndMarketsResponse for the request, whereas fetchMarkets returns a
     * single Record.
     */
    suspend fun fetchEventsAndMarkets(
        request: EventsAndMarketsRequest.Request,
        tokenType: TokenType
    ): Flow<EventsAndMarketsResponse>

    /**
     * Takes a MarketsRequest but returns only one EventsAndMarketsResponse.Record, not a full
     * response or a list.
     */
    suspend fun fetchMarkets(request: MarketsRequest.Request, tokenType: TokenType): Flow<EventsAndMarketsResponse.Record>

    /**
     * Uses the same request and response types as fetchEventsAndMarkets, so a banner request is
     * built and read just like an events-and-markets request.
     */
    suspend fun fetchBanner(
        request: EventsAndMarketsRequest.Request,
        tokenType: TokenType
    ): Flow<EventsAndMarketsResponse>

    suspend fun fetchLeagueList(request: LeaguesRequest.Filter, tokenType: TokenType): Flow<List<LeaguesFilterResponse>>

    /**
     * Returns the same Record list type as fetchEventsBySearch but takes a LeaguesRequest.Search
     * instead of an EventsBySearchRequest.Search.
     */
    suspend fun fetchMatchesBySearch(
        request: LeaguesRequest.Search,
        tokenType: TokenType
    ): Flow<List<EventsAndMarketsResponse.Record>>

    suspend fun fetchEventsBySearch(
        request: EventsBySearchRequest.Search,
        tokenType: TokenType
    ): Flow<List<EventsAndMarketsResponse.Record>>

    suspend fun fetchSportCategoryMenu(
        request: SportCategoryRequest.Request,
        tokenType: TokenType
    ): Flow<CategoryListResponse>

    suspend fun fetchAnnouncementList(request: AnnouncementRequest.Request, tokenType: TokenType): Flow<AnnouncementResponse>

    /**
     * Takes no request object, so the token type is its only input.
     */
    suspend fun fetchAnnouncementTop10(tokenType: TokenType): Flow<List<AnnouncementResponse.Record>>

    /**
     * Returns a list of PlaceBetResponse, the same type that comboPlaceBet returns.
     */
    suspend fun singlePlaceBet(
        request: PlaceBetRequest.Single,
        tokenType: TokenType
    ): Flow<List<PlaceBetResponse>>

    /**
     * Same result type as singlePlaceBet; only the request type differs.
     */
    suspend fun comboPlaceBet(
        request: PlaceBetRequest.Combo,
        tokenType: TokenType
    ): Flow<List<PlaceBetResponse>>

    /**
     * Takes a PlaceBetRequest type, which ties it to the bet-placing requests above, and returns
     * one status per entry in the resulting list.
     */
    suspend fun confirmationWagerStatus(
        request: PlaceBetRequest.ConfirmationPendingWagerStatus,
        tokenType: TokenType
    ): Flow<List<ConfirmationWagerStatusResponse>>

    suspend fun fetchBetInfo(
        request: BetInfoRequest.Request,
        tokenType: TokenType
    ): Flow<BetInfoResponse>

    /**
     * Shares its request and response types with fetchSettledBettingSlip, so a single request type
     * serves both slip queries.
     */
    suspend fun fetchUnSettledBettingSlip(
        request: BettingSlipRequest.BettingSlipRequest,
        tokenType: TokenType
    ): Flow<BettingSlipResponse>

    suspend fun fetchSettledBettingSlip(
        request: BettingSlipRequest.BettingSlipRequest,
        tokenType: TokenType
    ): Flow<BettingSlipResponse>

    /**
     * Like fetchCashOutStatusList and submitCashOut, takes a request type nested in
     * BettingSlipRequest.
     */
    suspend fun fetchCashOutUpdates(
        request: BettingSlipRequest.CashOutUpdatesRequest,
        tokenType: TokenType
    ): Flow<List<CashOutUpdatesResponse>>

    /**
     * Like fetchUserBalance, takes only a token type and no request object.
     */
    suspend fun fetchUserPreference(tokenType: TokenType): Flow<UserPreferenceResponse>

    suspend fun fetchUserBalance(tokenType: TokenType): Flow<UserBalanceResponse>

    suspend fun fetchCashOutStatusList(
        request: BettingSlipRequest.CashOutStatusListRequest,
        tokenType: TokenType
    ): Flow<CashOutStatusListResponse>

    /**
     * Returns one SubmitCashOutResponse rather than a list.
     */
    suspend fun submitCashOut(
        request: BettingSlipRequest.SubmitCashOutRequest,
        tokenType: TokenType
    ): Flow<SubmitCashOutResponse>
}
