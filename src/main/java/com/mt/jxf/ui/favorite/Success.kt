/*
 * Carries one favorite-screen result: optional category data, events paired with a boolean flag,
 * and user balance, each null when absent.
 */
package com.mt.jxf.ui.favorite

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel

data class Success(
    val sportCategory: SportCategoryUiModel? = null,
    val eventsAndMarkets: Pair<Boolean, EventsAndMarketsUiModel?>? = null,

    val userBalance: Double? = null,
)
