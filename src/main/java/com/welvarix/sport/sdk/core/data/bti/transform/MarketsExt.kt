/*
 * Wraps one BTI event into a single-event league UI model. Before building the event model, it
 * stamps the request's odds and market settings, sub-handicap on, the network flag, and the stored
 * favourite state onto the event. The resulting league is always expanded, with an empty version
 * and group position 0. Any exception, such as a non-numeric sportId failing toInt, is printed and
 * turns the result into null.
 */
package com.welvarix.sport.sdk.core.data.bti.transform

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.builder.BTIEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.bti.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

fun EventsAndMarketsResponse.Event.transformLeagueUiModel(
    request: MarketsRequest.Request,
    fromNetwork: Boolean
): LeagueUiModel? {
    try {
        val favouriteList = App.appDataSource.getFavouriteEvent(PlatformIdentifier.BTI)
        val itemList = mutableListOf<Any>()
        this.isHKOddsType = request.isHKOddsType
        this.marketType = request.marketType
        this.hasSubHandicap = true
        this.fromNetwork = fromNetwork
        // update isFavourite from local data source
        favouriteList?.sportList?.firstOrNull { it.id == this.sportId }?.apply {
            this@transformLeagueUiModel.isFavourite = this.eventIdList.contains(this@transformLeagueUiModel._id)
        }

        val eventUiModel = BTIEventsUiModelBuilder.build(this@transformLeagueUiModel)
        itemList.add(eventUiModel)
        return LeagueUiModel(
            leagueId = this@transformLeagueUiModel.leagueId,
            leagueLogo = eventUiModel.leagueLogo,
            isLiveGroup = this@transformLeagueUiModel.isLive,
            sportId = this@transformLeagueUiModel.sportId.toInt(),
            platformIdentifier = PlatformIdentifier.BTI,
            leagueName = this@transformLeagueUiModel.leagueName,
            version = "",
            itemGroupPosition = 0,
            fromNetwork = fromNetwork,
        ).apply {
            this.itemExpand = true
            this.itemSublist = itemList
        }
    } catch(ex: Exception) {
        ex.printStackTrace()
        return null
    }
}
