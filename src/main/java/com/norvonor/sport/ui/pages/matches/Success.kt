/*
 * Immutable bundle of match-page results in which every field defaults to null. A result can
 * therefore carry only the parts that have loaded, and copy can add the rest later. marketType
 * reuses SportCategoryUiModel, and eventsAndMarkets pairs a Boolean with its payload.
 */
package com.norvonor.sport.ui.pages.matches

import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel

data class Success(
    val sportCategory: SportCategoryUiModel? = null,
    val marketType: SportCategoryUiModel? = null,
    val eventsAndMarkets: Pair< Boolean,EventsAndMarketsUiModel> ? = null,
    val banner: List<EventUiModel>?=null,
    val userBalance: Double? = null,
    val announcement: AnnouncementUiModel? = null,
    val leagueCategory: List<LeagueUiModel>? = null,
)
