/*
 * Converts expert-recommendation responses into an OB-platform ExpertRecommendationsUiModel. A
 * recommended-bets request converts a betting-slip response. A recommended-bet-option request
 * converts a pair of markets and match results, using the request itself. Any other request type
 * yields a model with only the platform set.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import com.welvarix.sport.sdk.core.data.ob.model.response.MatchResultResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.toUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendationsUiModel

class FetchExpertRecommendationsTransformer : ResponseTransformer<IExpertRecommendationsRequest, Any?, ExpertRecommendationsUiModel> {

    override fun transform(request: IExpertRecommendationsRequest, response: Any?, fromNetwork: Boolean): ExpertRecommendationsUiModel {
        return when (request) {
            is ExpertRecommendationsRequest.ExpertRecommendedBetsRequest -> {
                // A response of another type becomes null through as?, and that null is still
                // handed to the nullable-receiver toUiModel instead of failing here.
                ExpertRecommendationsUiModel(
                    bets = (response as? BettingSlipResponse).toUiModel(),
                    platformIdentifier = PlatformIdentifier.OB
                )
            }
            is ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest -> {
                // The Pair's type arguments are not checked at runtime. A non-Pair response leaves
                // betOption null through the safe call.
                ExpertRecommendationsUiModel(
                    betOption = (response as? Pair<MarketsResponse?, List<MatchResultResponse?>?>)?.toUiModel(request),
                    platformIdentifier = PlatformIdentifier.OB
                )
            }
            else -> {
                // Unknown request types do not throw; they get an otherwise empty model.
                ExpertRecommendationsUiModel(
                    platformIdentifier = PlatformIdentifier.OB
                )
            }
        }
    }
}
