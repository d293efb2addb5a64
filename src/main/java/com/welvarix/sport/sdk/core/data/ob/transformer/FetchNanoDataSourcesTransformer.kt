/*
 * Converts the raw response of an OB nano data-source request into a NanoDataSourcesUiModel,
 * picking the decoder by the request's concrete subtype. Each branch safe-casts the untyped
 * response to the response type it expects and converts it with a toUiModel extension. It then
 * puts the result into the one field of the model that matches that branch and leaves the other
 * fields at their defaults. Event-status and lineup requests also pick a soccer or basketball
 * decoder from sportId, and every returned model is tagged PlatformIdentifier.OB.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusBasketballAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusSoccerAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.*
import com.welvarix.sport.sdk.core.network.entities.response.SoccerLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel

/**
 * Needed because the casts to List<...> below can check only that the value is a List, not its
 * element type, since generic arguments are erased at runtime.
 */
@Suppress("UNCHECKED_CAST")
class FetchNanoDataSourcesTransformer : ResponseTransformer<INanoDataSourcesRequest, Any?, NanoDataSourcesUiModel> {

    override fun transform(request: INanoDataSourcesRequest, response: Any?, fromNetwork: Boolean): NanoDataSourcesUiModel =
        if (request is NanoDataSourcesRequest.MatchAnalysisCategoriesRequest) {
            // The safe cast gives null when the response is any other shape, and that nullable
            // value is the receiver passed to toUiModel.
            val categories = (response as? List<MatchAnalysisCategoryResponse>).toUiModel()
            NanoDataSourcesUiModel(category = categories, platformIdentifier = PlatformIdentifier.OB)
        } else if (request is NanoDataSourcesRequest.EventStatusAnalysisRequest) {
            // sportId 1 selects the soccer response type and 2 the basketball one; any other id
            // leaves eventStatusAnalysis null, so the model carries no event-status data.
            val eventStatusAnalysis = when (request.sportId.toInt()) {
                1 -> (response as? EventStatusSoccerAnalysisResponse).toUiModel(request)
                2 -> (response as? EventStatusBasketballAnalysisResponse).toUiModel(request)
                else -> null
            }
            NanoDataSourcesUiModel(eventStatusAnalysis = eventStatusAnalysis, platformIdentifier = PlatformIdentifier.OB)
        } else if (request is NanoDataSourcesRequest.DataAnalysisRequest.Fundamentals) {
            // Each DataAnalysisRequest subtype fills the same dataAnalysis field, each decoded
            // from its own response type.
            val dataAnalysis = (response as? FundamentalsResponse).toUiModel(request)
            NanoDataSourcesUiModel(dataAnalysis = dataAnalysis, platformIdentifier = PlatformIdentifier.OB)
        } else if (request is NanoDataSourcesRequest.DataAnalysisRequest.Handicap) {
            val dataAnalysis = (response as? List<HandicapResponse>).toUiModel(request)
            NanoDataSourcesUiModel(dataAnalysis = dataAnalysis, platformIdentifier = PlatformIdentifier.OB)
        } else if (request is NanoDataSourcesRequest.DataAnalysisRequest.Technical) {
            val dataAnalysis = (response as? List<TechnicalResponse>).toUiModel(request)
            NanoDataSourcesUiModel(dataAnalysis = dataAnalysis, platformIdentifier = PlatformIdentifier.OB)
        } else if (request is NanoDataSourcesRequest.LineupAnalysisRequest) {
            // Same sportId split as event status, except that basketball lineups come back as a
            // list while soccer is a single object.
            val lineupAnalysis = when (request.sportId.toInt()) {
                1 -> (response as? SoccerLineupAnalysisResponse).toUiModel(request)
                2 -> (response as? List<BasketballLineupAnalysisResponse>).toUiModel(request)
                else -> null
            }
            NanoDataSourcesUiModel(lineupAnalysis = lineupAnalysis, platformIdentifier = PlatformIdentifier.OB)
        } else if (request is NanoDataSourcesRequest.OddsAnalysisRequest) {
            val oddsAnalysis = (response as? List<OddsAnalysisResponse>).toUiModel()
            NanoDataSourcesUiModel(oddsAnalysis = oddsAnalysis, platformIdentifier = PlatformIdentifier.OB)
        } else {
            // Request types not matched above get a model with only platformIdentifier set.
            NanoDataSourcesUiModel(platformIdentifier = PlatformIdentifier.OB)
        }
}
