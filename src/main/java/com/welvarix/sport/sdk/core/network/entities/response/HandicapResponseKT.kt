@file:JvmName("HandicapResponseKT")

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis

/**
 * Callable on a null list; the receiver goes to the delegate unchanged, null included.
 */
fun List<HandicapResponse>?.toUiModel(handicap: NanoDataSourcesRequest.DataAnalysisRequest.Handicap): DataAnalysis {
    return HandicapResponseKT__HandicapResponseKt.toUiModel(this, handicap)
}
