@file:JvmMultifileClass
@file:JvmName("BettingSlipResponseKT")

package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendedBet

/**
 * A null response or null bet list returns null; an empty bet list returns an empty list.
 */
fun toUiModel(response: BettingSlipResponse?): List<ExpertRecommendedBet>? {
    // A non-numeric sportMenuId becomes null rather than throwing.
    return response?.bet?.map { bet ->
        ExpertRecommendedBet(
            matchName = bet.matchName,
            playOptions = bet.playOpts.map { it.name },
            sportMenuId = bet.sportMenuId.toIntOrNull(),
            incomeEx = bet.incomeEx,
            passCount = bet.passCount,
            passCountEx = bet.passCountEx,
            passType = bet.passType,
            passTypeone = bet.passTypeone
        )
    }
}
