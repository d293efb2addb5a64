/*
 * Wraps one event record from an events-and-markets response in a single-event LeagueUiModel. It
 * first marks the record as a favourite from the saved FB favourites and sets fixed display fields
 * on it, then turns the record into an event model with FBEventsUiModelBuilder. The league fields
 * are read from lg. When ty is 1, the league's sublist holds the event's champion markets instead
 * of the event itself. Any exception is printed and the function returns null.
 */
package com.welvarix.sport.sdk.core.data.fb.transform

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.builder.FBEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

fun EventsAndMarketsResponse.Record.transform(
    request: MarketsRequest.Request,
    tokenType: TokenType,
    fromNetwork: Boolean
): LeagueUiModel? {

    try {
        val favouriteEvent = App.appDataSource.getFavouriteEvent(PlatformIdentifier.FB, tokenType)
        // isFavourite is changed only when this sport exists in the saved favourites.
        favouriteEvent?.sportList?.find { it.id == sid.toString() }?.let {

            this.isFavourite = it.eventIdList.contains(this.id.toString())

        }

        this.isHKOddsType = request.isHKOddsType
        // These fields are set on the record before build(this), so the builder receives the
        // record with these values.
        this.marketType = -1
        this.sortedId = 0
        this.hasSubHandicap = true
        this.fromNetwork = fromNetwork

        val eventUiModel = FBEventsUiModelBuilder.build(this)
        eventUiModel.itemPosition = 0
        eventUiModel.itemPositionStable = 0

        val leagueUiModel = LeagueUiModel(
            platformIdentifier = PlatformIdentifier.FB,
            sportId = sid,
            leagueId = lg.id.toString(),
            leagueName = lg.na,
            version = "1",
            leagueLogo = lg.lurl,
            eventCount = 1,
            isChecked = false,
            currentPageNumber = 1,
            isLiveGroup = isLive,
            itemGroupPosition = 0,
            isHotLeague = lg.hot,
            fromNetwork = fromNetwork
        ).also {
            it.itemExpand = true

            // ty 为 1 时展示冠军盘口列表
            it.itemSublist = if (ty != 1) {
                listOf(eventUiModel)
            } else {
                eventUiModel.markets?.championsLeagueMarketsList
            }

        }

        return leagueUiModel

    } catch (e: Exception) {

        // An exception thrown anywhere in the block, including by the favourites lookup or the
        // builder, ends up returning null.
        e.printStackTrace()
    }
    return null

}
