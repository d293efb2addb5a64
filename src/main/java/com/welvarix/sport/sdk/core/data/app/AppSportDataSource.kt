/*
 * Declares the suspend network calls for uploading stored SSL error logs and for fetching match
 * analysis data. Every fetch takes a PlatformIdentifier and returns a nullable ApiResponse
 * wrapping an AppHttpResult, so callers must handle a null result before unwrapping the response
 * and then the AppHttpResult inside it. The soccer and basketball lineup calls share one request
 * type and differ only in whether the payload is a single object or a list. The category and
 * event-status calls take plain string ids instead of request objects.
 */
package com.welvarix.sport.sdk.core.data.app

import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.app.request.SSLErrorLogger
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.response.BasketballLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusBasketballAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusSoccerAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.FundamentalsResponse
import com.welvarix.sport.sdk.core.network.entities.response.HandicapResponse
import com.welvarix.sport.sdk.core.network.entities.response.MatchAnalysisCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.response.OddsAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.SoccerLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.TechnicalResponse
import kotlinx.coroutines.flow.Flow

/**
 * It extends the same IKeepInProguard marker as AppDataSource, and all ten of its methods are
 * suspend functions, so they must be called from a coroutine.
 */
interface AppSportDataSource : IKeepInProguard {
    /**
     * Returns a nullable Flow whose elements are typed Any, so a caller must null-check it before
     * collecting and must cast each emitted value itself.
     */
    suspend fun uploadStoredLogs(logger: SSLErrorLogger): Flow<Any>?

    suspend fun fetchHandicap(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Handicap,
        platformIdentifier: PlatformIdentifier
    ): ApiResponse<AppHttpResult<List<HandicapResponse>>>?

    suspend fun fetchTechnical(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Technical,
        platformIdentifier: PlatformIdentifier
    ): ApiResponse<AppHttpResult<List<TechnicalResponse>>>?

    suspend fun fetchFundamentals(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Fundamentals,
        platformIdentifier: PlatformIdentifier
    ): ApiResponse<AppHttpResult<FundamentalsResponse>>?

    suspend fun fetchSoccerLineupAnalysis(
        request: NanoDataSourcesRequest.LineupAnalysisRequest,
        platformIdentifier: PlatformIdentifier,
    ): ApiResponse<AppHttpResult<SoccerLineupAnalysisResponse>>?

    suspend fun fetchBasketballLineupAnalysis(
        request: NanoDataSourcesRequest.LineupAnalysisRequest,
        platformIdentifier: PlatformIdentifier,
    ): ApiResponse<AppHttpResult<List<BasketballLineupAnalysisResponse>>>?

    suspend fun fetchMatchAnalysisCategories(
        sportId: String,
        matchId: String,
        type: String,
        platformIdentifier: PlatformIdentifier
    ): ApiResponse<AppHttpResult<List<MatchAnalysisCategoryResponse>>>?

    suspend fun fetchOddsAnalysis(
        request: NanoDataSourcesRequest.OddsAnalysisRequest,
        platformIdentifier: PlatformIdentifier
    ): ApiResponse<AppHttpResult<List<OddsAnalysisResponse>>>?

    suspend fun fetchEventStatusBasketballAnalysis(
        matchId: String,
        platformIdentifier: PlatformIdentifier
    ): ApiResponse<AppHttpResult<EventStatusBasketballAnalysisResponse>>?

    suspend fun fetchEventStatusSoccerAnalysis(
        matchId: String,
        platformIdentifier: PlatformIdentifier
    ): ApiResponse<AppHttpResult<EventStatusSoccerAnalysisResponse>>?
}
