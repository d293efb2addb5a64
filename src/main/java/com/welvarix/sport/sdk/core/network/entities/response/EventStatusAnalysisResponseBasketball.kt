@file:JvmMultifileClass
@file:JvmName("EventStatusAnalysisResponseBasketball")

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis

/**
 * A null receiver still yields a model; only the total-based analysis is then null.
 */
fun EventStatusBasketballAnalysisResponse?.toUiModel(request: NanoDataSourcesRequest.EventStatusAnalysisRequest): EventStatusAnalysis {
    // A missing scoreboard gives empty strings; the score shows home first, e.g. home 88 and away
    // 75 give "88 : 75".
    return EventStatusAnalysis(
       request.matchId,
        request.sportCode,
       this?.total?.let { EventStatusBaseAnalysis(it.away, it.home) },
        elapsed =  request.score?.scoreboard?.elapsed ?: "",
        score = request.score?.scoreboard?.total?.let { "${it.homeScore} : ${it.awayScore}" } ?: "",
        competitors = request.competitors ?: arrayListOf()
    )
}
