/*
 * Extension on OBApiRepository that sends the match result request through
 * apiBase64ConverterService.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.response.MatchResultResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

internal suspend fun OBApiRepository.fetchMatchResultResponse(matchResultUrl: String): ApiResponse<OBHttpResult<List<MatchResultResponse>>>? {
    // The RequestTag files this call under "OB" with a fixed name, whatever URL is passed.
    return apiBase64ConverterService.fetchMatchResult(
        url = matchResultUrl,
        tag = RequestTag("OB", name = "ExpertRecommendedBetOptions")
    )
}
