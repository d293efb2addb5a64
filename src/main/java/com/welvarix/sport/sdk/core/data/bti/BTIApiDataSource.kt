/*
 * Declares the contract for a remote data source covering sport category menus, events and
 * markets, bet info, leagues, third-party authorization codes, bet placement, betting slips and
 * cash-out actions. Most calls are suspend functions that hand back a nullable Flow, so callers
 * must check for null before collecting. League lists and wager confirmation instead return a
 * single nullable value. The authorization code can also be fetched through a Retrofit Call, which
 * the caller executes or enqueues outside a coroutine.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.common.IKeepInProguard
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

import kotlinx.coroutines.flow.Flow

import retrofit2.Call

/**
 * Internal, so only code in this module can implement or call it. Each method takes its own typed
 * request model and returns its own response model.
 */
internal interface BTIApiDataSource : IKeepInProguard {
    /**
     * A null return means there is no stream to collect, which is different from a Flow that emits
     * nothing.
     */
    suspend fun fetchSportCategoryMenu(request: SportCategoryRequest.Request): Flow<CategoryListResponse>?
    suspend fun fetchEventsAndMarkets(request: EventsAndMarketsRequest.Request): Flow<EventsAndMarketsResponse>?
    suspend fun fetchMarkets(request: MarketsRequest.Request): Flow<EventsAndMarketsResponse.Event>?
    suspend fun fetchBetInfo(request: BetInfoRequest.Request): Flow<BetInfoResponse>?
    suspend fun fetchLeagueList(request: LeaguesRequest.Filter): LeaguesResponse?
    suspend fun fetchThirdPartyAuthorizationCode(): Flow<BTIAuthResponse>?
    fun fetchThirdPartyAuthorizationCodeSync(): Call<BTIAuthResponse>
    /**
     * Bet placement spans three calls with different return shapes. doPlaceBet emits non-null
     * responses. updatePurchases may emit null items inside its Flow. confirmationWagerStatus
     * takes only a waiting bet id string and suspends until it returns a single nullable response.
     */
    suspend fun doPlaceBet(request: PlaceBetRequest.PlaceBet): Flow<PlaceBetResponse>?
    suspend fun updatePurchases(request: PlaceBetRequest.UpdatePurchases): Flow<PlaceBetResponse?>?
    suspend fun confirmationWagerStatus(waitingBetId: String): PlaceBetResponse?
    suspend fun fetchUnSettledBettingSlip(request: BettingSlipRequest.BettingSlipRequest): Flow<BettingSlipResponse>?
    suspend fun fetchSettledBettingSlip(request: BettingSlipRequest.BettingSlipRequest): Flow<BettingSlipResponse>?
    suspend fun fetchCashOutStatusList(request: BettingSlipRequest.CashOutStatusListRequest): Flow<BettingSlipResponse>?
    suspend fun fetchCashOutUpdates(request: BettingSlipRequest.CashOutUpdatesRequest): Flow<BettingSlipResponse>?
    suspend fun placeCashOutNewOffer(request: BettingSlipRequest.PlaceNewOfferRequest): Flow<BettingSlipResponse>?
    suspend fun submitCashOut(request: BettingSlipRequest.SubmitCashOutRequest): Flow<BettingSlipResponse>?
}
