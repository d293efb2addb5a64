/*
 * Turns an events-and-markets response into a three-level UI tree: sport header items hold league
 * groups, and league groups hold events or outright markets. transform walks the events once and
 * sends live ones into one league list and the rest into another through createEventUiModel. That
 * method tags each event with request flags, builds its UI model and either appends it to a
 * matching league or opens a new league. Up to two sport headers are then emitted, live first. For
 * favourite requests that finished without an exception, the stored favourite ids for the
 * requested sport are cut down to the ids in this response and saved back.
 */
package com.welvarix.sport.sdk.core.data.bti.transformer

import android.text.TextUtils
import android.util.SparseArray
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.bti.builder.BTIEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

class FetchEventsAndMarketsTransformer : ResponseTransformer<IEventsAndMarketsRequest, EventsAndMarketsResponse, EventsAndMarketsUiModel> {


    // Adds the event to its league group, creating a new league entry when no matching group exists.
    private fun createEventUiModel(leagues: MutableList<LeagueUiModel>,
                                   favouriteEvent: FavouriteEventModel?,
                                   isFromNetwork: Boolean,
                                   request: IEventsAndMarketsRequest,
                                   favouriteIds: MutableList<String>,
                                   pageNum: Int,
                                   isOutright: Boolean,
                                   it: EventsAndMarketsResponse.Event) {

        var itemSubList: MutableList<Any?>? = null

        it.apply {
            // isFavourite is set only when the stored favourites contain a sport with this event's
            // sportId; otherwise the event keeps whatever value it already had.
            favouriteEvent?.sportList?.firstOrNull { sportModel ->
                sportModel.id == it.sportId
            }?.let { sportModel ->
                isFavourite = sportModel.eventIdList.contains(it._id)
            }
            fromNetwork = isFromNetwork
            // This local cast shadows the parameter inside the apply block, and it throws if the
            // request is any other IEventsAndMarketsRequest type.
            val request = request as EventsAndMarketsRequest.Request
            isHKOddsType = request.isHKOddsType
            isN = false
            marketType = request.marketType
        }.hasItemSubList = (request as EventsAndMarketsRequest.Request).hasItemSubList
        // Every event id is collected here, favourite or not, because transform later keeps only
        // the stored favourite ids that appear in this list.
        favouriteIds.add(it._id)
        val eventModel = BTIEventsUiModelBuilder.build(it)
        val request = request as EventsAndMarketsRequest.Request
        // With leagueOrder, any earlier group with the same league id and live flag is reused, so
        // events of one league merge even when they are not adjacent. Otherwise only the last
        // group is checked. For leagues arriving as A, B, A, the first rule yields two groups and
        // the second yields three.
        val leagueModel = if (request.orderBy == "leagueOrder") {
            leagues.firstOrNull { league -> it.leagueId == league.leagueId && it.isLive == league.isLiveGroup }
        } else {
            val leagueModel = leagues.lastOrNull()
            if (it.leagueId != leagueModel?.leagueId) {
                null
            } else {
                leagueModel
            }
        }
        if (leagues.isNotEmpty() && leagueModel != null) {
            // The event's position is the league's event count before the increment, so positions
            // follow arrival order within the league.
            eventModel.itemPosition = leagueModel.eventCount
            eventModel.itemPositionStable = leagueModel.eventCount
            leagueModel.eventCount++
            itemSubList = leagueModel.itemSublist?.toMutableList()
            // For outright requests the event's champions-league markets go into the list instead
            // of the event model itself.
            if (isOutright) {
                eventModel.markets?.championsLeagueMarketsList?.let {
                    itemSubList?.addAll(it)
                }
            } else {
                itemSubList?.add(eventModel)
            }
            leagueModel.itemSublist = itemSubList
        } else {
            // No matching league was found, so this event opens a new group at position 0.
            itemSubList = mutableListOf()
            itemSubList.add(eventModel)
            eventModel.itemPosition = 0
            eventModel.itemPositionStable = 0
            // Bet type titles are keyed by their iteration index in the first event's main markets
            // map, and later events in the league do not change them.
            val betTypeArray = SparseArray<String>()
            eventModel.markets?.mainMarketsMap?.keys?.forEachIndexed { index, betType ->
                betTypeArray.append(index, betType.betTypeTitle)
            }
            val leagueItemModel = LeagueUiModel(
                LeagueUiModel.Platform(),
                PlatformIdentifier.BTI,
                it.sportId.toInt(),
                it.leagueId,
                it.leagueName,
                pageNum.toString(),
                eventModel.leagueLogo,
                false,
                1,
                false,
                false,
                pageNum,
                it.isLive,
                it.leagueOrder,
                ""
            )
            leagueItemModel.betTypeTitles = betTypeArray
            leagueItemModel.itemExpand = request.isExpandedAll
            // For outrights the new league's sublist is the event's champions-league market list
            // itself, so the itemSubList built above is not used in that case.
            leagueItemModel.itemSublist = if (isOutright) {
                eventModel.markets?.championsLeagueMarketsList
            } else {
                itemSubList
            }
            leagues.add(leagueItemModel)
        }
    }

    override fun transform(request: IEventsAndMarketsRequest, response: EventsAndMarketsResponse, fromNetwork: Boolean): EventsAndMarketsUiModel {
        // sportId is filled from the first event that has one and then stays fixed.
        var sportId = ""
        val uniqueSportId = (request as EventsAndMarketsRequest.Request).sportIDs ?: ""
        // Page numbers of zero or below are raised to 1: for example, 0 becomes 1, and 3 stays 3.
        val currentPageNumber = if (response.currentPageNumber <= 0) 1 else response.currentPageNumber
        val data = mutableListOf<EventsAndMarketsExpandItem>()
        val liveLeagues = mutableListOf<LeagueUiModel>()
        val upcomingLeagues = mutableListOf<LeagueUiModel>()
        val favouriteIds = mutableListOf<String>()
        val favouriteEvent = App.appDataSource.getFavouriteEvent(PlatformIdentifier.BTI)
        val isOutright = request.marketType == MarketType.BTI.PERIOD_ID_CHAMPIONS_LEAGUE
        var totalLiveEventsCount = 0
        var totalUpcomingEventsCount = 0
        // Becomes false if any step inside the try block throws. This flag blocks the pruning of
        // favourites so a partial result cannot erase stored ids.
        var allEventsProcessed = true
        try {
            response.events?.forEach {

                sportId = sportId.ifEmpty { it.sportId }
                if (it.isLive) {
                    totalLiveEventsCount++
                    createEventUiModel(liveLeagues, favouriteEvent, fromNetwork, request, favouriteIds, currentPageNumber, isOutright, it)
                } else {
                    totalUpcomingEventsCount++
                    createEventUiModel(upcomingLeagues, favouriteEvent, fromNetwork, request, favouriteIds, currentPageNumber, isOutright, it)
                }
            }

            val sportName = SportId.BTI.getSportName(sportId)
            if (liveLeagues.isNotEmpty()) {
                val sportModel = EventsAndMarketsExpandItem(
                    PlatformIdentifier.BTI,
                    if (TextUtils.isEmpty(sportId)) -1 else sportId.toInt(),
                    sportName,
                    request.marketType,
                    "",
                    if (isOutright) "$sportName 可竞猜" else "$sportName 滚球中",
                    0,
                    true
                )
                sportModel.totalEventCount = totalLiveEventsCount
                sportModel.itemSublist = liveLeagues
                data.add(sportModel)
            }

            // The upcoming header is also emitted when there are no live leagues, so an empty
            // response still produces one header with a total of zero.
            if (upcomingLeagues.isNotEmpty() || liveLeagues.isEmpty()) {
                val sportModel = EventsAndMarketsExpandItem(
                    PlatformIdentifier.BTI,
                    if (TextUtils.isEmpty(sportId)) -1 else sportId.toInt(),
                    sportName,
                    request.marketType,
                    "",
                    if (isOutright) "$sportName 可竞猜" else "$sportName 未开赛",
                    0,
                    false
                )
                sportModel.totalEventCount = totalUpcomingEventsCount
                sportModel.itemSublist = upcomingLeagues
                data.add(sportModel)
            }
        } catch (e: Exception) {
            allEventsProcessed = false
            e.printStackTrace()
        }
        // The sport is matched on the request's sportIDs and not on the events' sportId. Its
        // stored ids are reduced to those seen in this response. If none remain, the whole sport
        // entry is removed before the favourites are saved.
        if ((request as EventsAndMarketsRequest.Request).marketType == MarketType.BTI.PERIOD_ID_FAVOURITE && allEventsProcessed) {
            favouriteEvent?.sportList?.firstOrNull { sportModel ->
                sportModel.id == uniqueSportId
            }?.let { sportModel ->
                sportModel.eventIdList.retainAll(favouriteIds)
                if (sportModel.eventIdList.isEmpty()) {
                    favouriteEvent!!.sportList.removeIf {
                        it.id == uniqueSportId
                    }
                }
                App.appDataSource.saveFavouriteEvent(PlatformIdentifier.BTI, favouriteEvent!!)
            }
        }
        // Paging metadata is copied from the response, with the clamped page number and the totals
        // converted to strings.
        return EventsAndMarketsUiModel(data, request.marketType, PlatformIdentifier.BTI).apply {
            this.currentPageNumber = currentPageNumber
            this.totalPages = response.totalPages.toString()
            this.totalEventsCount = response.totalCount.toString()
            isLoadMore = request.isLoadMore
            isPullToRefresh = request.isPullToRefresh
            this.hasNextPage = response.hasNextPage
        }
    }
}
