@file:JvmName("LineupAnalysisResponseKT")
@file:JvmMultifileClass

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis

/**
 * Match and team fields always come from the request, so a result is built even when the response
 * is null.
 */
fun SoccerLineupAnalysisResponse?.toUiModel(request: NanoDataSourcesRequest.LineupAnalysisRequest): LineupAnalysis {
    // Plain let rather than ?.let, so the block also runs for a null receiver and every response
    // field becomes null.
    return this.let {
        LineupAnalysis(
            matchId = request.matchId,
            sportId = request.sportId,
            homeTeamId = request.homeTeamId,
            homeTeamName = request.homeTeamName,
            homeTeamNameEn = request.homeTeamNameEn,
            awayTeamId = request.awayTeamId,
            awayTeamName = request.awayTeamName,
            awayTeamNameEn = request.awayTeamNameEn,
            alternativeBeginTime = request.alternativeBeginTime,
            guestHeadLine = it?.guestHeadLine,
            guestTitleList = it?.guestTitleList,
            homeHeadLine = it?.homeHeadLine,
            matchStanding = it?.matchStanding,
            matchType = it?.matchType,
            homeTitleList = it?.homeTitleList,
            posMap = it?.posMap,
        )
    }
}

/**
 * The basketball response carries no headline, standing or position data, so those fields are
 * always null.
 */
fun List<BasketballLineupAnalysisResponse>?.toUiModel(request: NanoDataSourcesRequest.LineupAnalysisRequest): LineupAnalysis {
    // find keeps only the first entry per flag; later duplicates and other flag values are
    // ignored, and no match gives null.
    val successEvent=this?.find { it.flagPro==1 }
    val alterRatio=this?.find { it.flagPro==0 }
    return LineupAnalysis(
            matchId = request.matchId,
            sportId = request.sportId,
            homeTeamId = request.homeTeamId,
            homeTeamName = request.homeTeamName,
            homeTeamNameEn = request.homeTeamNameEn,
            awayTeamId = request.awayTeamId,
            awayTeamName = request.awayTeamName,
            awayTeamNameEn = request.awayTeamNameEn,
            alternativeBeginTime = request.alternativeBeginTime,
            guestHeadLine = null,
            guestTitleList = null,
            homeHeadLine = null,
            matchStanding = null,
            matchType = null,
            homeTitleList = null,
            posMap = null,
            successEvent=successEvent,
            alterRatio=alterRatio
        )
}

/**
 * A null list gives a default OddsAnalysis(), while an empty list is passed through as an empty
 * companyList.
 */
fun List<OddsAnalysisResponse>?.toUiModel(): OddsAnalysis {
    return this?.let {
        OddsAnalysis(
            companyList = it
        )
    }?: OddsAnalysis()
}
