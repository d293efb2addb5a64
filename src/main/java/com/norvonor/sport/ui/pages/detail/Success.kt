/*
 * Holds optional match-detail page state: every field defaults to null so an instance carries only
 * what an update set, and each Pair joins a Boolean flag with its payload.
 */
package com.norvonor.sport.ui.pages.detail

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel

data class Success(
    val markets: Pair<Boolean, EventUiModel?>? = null,
    val matches: Pair<Boolean, List<EventUiModel>?>? = null,
    val setupVideoPlayer: Boolean? = null,
    val sportCategory: SportCategoryUiModel? = null,
    val eventsAndMarkets: Pair<Boolean, EventsAndMarketsUiModel?>? = null,
    )
