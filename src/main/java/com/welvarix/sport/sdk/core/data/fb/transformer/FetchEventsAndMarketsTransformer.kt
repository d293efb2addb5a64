/*
 * Turns an FB events-and-markets page response into an EventsAndMarketsUiModel. transform casts
 * the request and passes the inner response and token type to toUiModel. toUiModel groups the
 * records by sport id and calls createEventUiModel for each record. That call copies request flags
 * onto the record, builds its event model and files it under a league entry. The league entries
 * then sit under one or two expandable headers per sport. The stored favourite list is read once
 * per call and used to flag each record; for type 99 requests it is also pruned of events missing
 * from this page and saved back.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import android.util.SparseArray
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.fb.builder.FBEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

/**
 * Keeps no state between calls, so each transform works only on its arguments and the app data
 * source.
 */
class FetchEventsAndMarketsTransformer : ResponseTransformer<IEventsAndMarketsRequest, FBResponseWrapper<EventsAndMarketsResponse>, EventsAndMarketsUiModel> {

    private fun toUiModel(response: EventsAndMarketsResponse, request: EventsAndMarketsRequest.Request, tokenType: TokenType, fromNetwork: Boolean): EventsAndMarketsUiModel {
        val allItems: MutableList<EventsAndMarketsExpandItem> = ArrayList()
        val allEventIdList = mutableListOf<String>()
        // When this is null, no record is flagged as favourite and the pruning below does nothing.
        val favouriteEvent = App.appDataSource.getFavouriteEvent(PlatformIdentifier.FB, tokenType)
        val isChampionsLeague = (request.type == 7) // 是否冠軍聯賽
        // Set to false by any exception in the build loop, which stops the pruning below from
        // deleting favourites only because the loop stopped early. Items built before the failure
        // are still returned.
        var allRecordsProcessed = true
        try {
            // When records is null nothing is built, and for type 99 the pruning then empties that
            // sport's favourite list.
            val groupedRecords = response.records?.groupBy { it.sid.toString() }
            groupedRecords?.let {
                // These counters live outside the per-sport loop and only grow in the single-sport
                // branch, so when there are several sports every header gets a count of 0.
                var totalOngoingEventsCount = 0
                var totalUpcomingEventsCount = 0
                groupedRecords.entries.forEach { groupedRecord ->
                    var itemPosition = 1
                    var itemPositionUpcoming = 1
                    val itemList = mutableListOf<LeagueUiModel>()
                    val itemListForUpcomingEvents = mutableListOf<LeagueUiModel>()
                    groupedRecord.value.forEach { record ->
                        if(groupedRecords.size > 1){
                            createEventUiModel(itemList, favouriteEvent, fromNetwork, request, allEventIdList, isChampionsLeague, record, itemPosition)
                            itemPosition += 1
                        }else{
                            if (!record.isLive) {
                                totalUpcomingEventsCount += 1
                                createEventUiModel(itemListForUpcomingEvents, favouriteEvent, fromNetwork, request, allEventIdList, isChampionsLeague, record, itemPositionUpcoming)
                                itemPositionUpcoming += 1
                            } else {
                                totalOngoingEventsCount += 1
                                createEventUiModel(itemList, favouriteEvent, fromNetwork, request, allEventIdList, isChampionsLeague, record, itemPosition)
                                itemPosition += 1
                            }
                        }
                    }

                    var clearedName = ""
                    var naTitleOngoingEvents = ""
                    var naTitleUpcomingEvents = ""
                    var clearedSportId = 0
                    // An empty key leaves sport id 0. A non-numeric key makes toInt throw
                    // NumberFormatException, which the catch below handles.
                    if (groupedRecord.key.isNotEmpty()) clearedSportId = groupedRecord.key.toInt()

                    clearedName = SportId.FB.sportName(clearedSportId)
                    // The suffix depends only on isChampionsLeague, so for that type both headers
                    // get the same title.
                    naTitleOngoingEvents = (clearedName + if(isChampionsLeague) " 可竞猜" else " 滚球中")
                    naTitleUpcomingEvents = (clearedName + if(isChampionsLeague) " 可竞猜" else " 未开赛")

                    if (itemList.isNotEmpty()) {
                        val ongoingEvent = EventsAndMarketsExpandItem(PlatformIdentifier.FB, clearedSportId, clearedName, request.type, request.current.toString(), naTitleOngoingEvents, 0, true)
                        ongoingEvent.totalEventCount = totalOngoingEventsCount
                        ongoingEvent.itemSublist = itemList
                        allItems.add(ongoingEvent)
                    }

                    // Together with the check above, every sport group yields at least one header,
                    // and a single-sport page can yield both.
                    if (itemListForUpcomingEvents.isNotEmpty() || itemList.isEmpty()) {
                        val upcomingEvent = EventsAndMarketsExpandItem(PlatformIdentifier.FB, clearedSportId, clearedName, request.type, request.current.toString(), naTitleUpcomingEvents, 0, false)
                        upcomingEvent.totalEventCount = totalUpcomingEventsCount
                        upcomingEvent.itemSublist = itemListForUpcomingEvents
                        allItems.add(upcomingEvent)
                    }
                }
            }

        }catch (error: Exception){
            allRecordsProcessed = false
            error.printStackTrace()
        }

        // 如果多玩法的該賽事在返回資料中找不到任何一場，就要移除該賽事
        if (request.type == 99 && allRecordsProcessed){
            favouriteEvent?.let{
                val favoriteEventModel = it.sportList?.firstOrNull { sportList -> sportList.id == request.sportId.toString() }
                favoriteEventModel?.let{ model ->
                    model.eventIdList.retainAll(allEventIdList)
                    if (model.eventIdList.isEmpty())
                        it.sportList?.removeIf { sportList -> sportList.id == request.sportId.toString() }
                    // Saving happens whenever a matching sport entry exists, even if retainAll
                    // removed nothing.
                    App.appDataSource.saveFavouriteEvent(PlatformIdentifier.FB, favouriteEvent, tokenType)
                }
            }
        }

        val eventsAndMarketsUiModel = EventsAndMarketsUiModel(
                allItems,
                request.type,
                PlatformIdentifier.FB
        )
        eventsAndMarketsUiModel.currentPageNumber = response.current
        eventsAndMarketsUiModel.totalPages = response.pageTotal.toString()
        eventsAndMarketsUiModel.totalEventsCount = response.total.toString()
        eventsAndMarketsUiModel.isLoadMore = request.isLoadMore
        eventsAndMarketsUiModel.isPullToRefresh = request.isPullToRefresh
        // For example, current 2 of pageTotal 3 gives true, and 3 of 3 gives false.
        eventsAndMarketsUiModel.hasNextPage = (response.current < response.pageTotal)
        return eventsAndMarketsUiModel
    }

    /**
     * Mutates the record, then either appends its event to a matching league in itemList or adds a
     * new league that holds it. itemPosition becomes the league's group position only when a new
     * league is created.
     */
    private fun createEventUiModel(itemList: MutableList<LeagueUiModel>, favouriteEvent: FavouriteEventModel?, fromNetwork: Boolean, request: EventsAndMarketsRequest.Request, allEventIdList: MutableList<String>, isChampionsLeague: Boolean, record: EventsAndMarketsResponse.Record, itemPosition: Int) {
        // a record kept from an earlier answer loses a flag the store no longer holds
        record.isFavourite = favouriteEvent?.sportList?.firstOrNull { it.id == record.sid.toString() }?.eventIdList?.contains(record.id.toString()) == true
        record.fromNetwork = fromNetwork
        record.isHKOddsType = request.isHKOddsType
        record.marketType = request.type
        record.sortedId = itemPosition
        record.hasItemSubList = request.hasItemSubList
        // The id is added before the league lookup, so type 99 pruning counts every record handled
        // here.
        allEventIdList.add(record.id.toString())
        val eventUiModel = FBEventsUiModelBuilder.build(record)
        // With orderBy 1 an event joins any earlier league with the same id. Otherwise it joins
        // only the last league, so leagues arriving A, B, A give three entries.
        val leagueUiModelOngoing = if (request.orderBy == 1)
            itemList.find { it.leagueId == record.lg.id.toString() }
        else itemList.lastOrNull()?.let {
            if (it.leagueId == record.lg.id.toString()) it
            else null
        }

        if (itemList.isNotEmpty() && leagueUiModelOngoing != null) {
            // The position is the count before the increment: the third event of a league gets 2,
            // and a new league's first event gets 0.
            eventUiModel.itemPosition = leagueUiModelOngoing.eventCount
            eventUiModel.itemPositionStable = leagueUiModelOngoing.eventCount
            leagueUiModelOngoing.eventCount += 1
            // toMutableList makes a new list. If the sublist is null, this stays null and the
            // event is not added.
            val orphanEventList: MutableList<Any?>? = leagueUiModelOngoing.itemSublist?.toMutableList()
            if (isChampionsLeague) {
                eventUiModel.markets?.let { markets ->
                    markets.championsLeagueMarketsList?.let{
                        // For champions league requests the event's market list items are appended
                        // instead of the event model itself.
                        orphanEventList?.apply { addAll(it) }
                    }
                }
            } else {
                orphanEventList?.add(eventUiModel)
            }

            leagueUiModelOngoing.itemSublist = orphanEventList
        } else {
            val orphanEventList: MutableList<Any> = ArrayList()
            orphanEventList.add(eventUiModel)
            eventUiModel.itemPosition = 0
            eventUiModel.itemPositionStable = 0
            val betTypeTitles = SparseArray<String>()
            // Titles are indexed by key order in mainMarketsMap and come only from the league's
            // first event.
            eventUiModel.markets?.mainMarketsMap?.keys?.forEachIndexed { index, gson ->
                betTypeTitles.append(index, gson.betTypeTitle)
            }
            val leagueUiModel = LeagueUiModel(
                    sportId = record.sid,
                    leagueId = record.lg.id.toString(),
                    leagueName = record.lg.na,
                    version = request.current.toString(),
                    leagueLogo = record.lg.lurl,
                    eventCount = 1,
                    isHotLeague = record.lg.hot,
                    currentPageNumber = request.current,
                    isLiveGroup = (record.isLive),
                    itemGroupPosition = itemPosition,
                    platformIdentifier = PlatformIdentifier.FB
            )
            leagueUiModel.itemExpand = (request.isExpandedAll)
            leagueUiModel.betTypeTitles = betTypeTitles
            val orphan: List<Any>? =
                    if (isChampionsLeague) eventUiModel.markets?.championsLeagueMarketsList
                    else orphanEventList
            leagueUiModel.itemSublist = orphan
            itemList.add(leagueUiModel)
        }
    }

    /**
     * The cast throws ClassCastException for any other IEventsAndMarketsRequest implementation.
     */
    override fun transform(request: IEventsAndMarketsRequest, response: FBResponseWrapper<EventsAndMarketsResponse>, fromNetwork: Boolean): EventsAndMarketsUiModel {
        return toUiModel(response.response, request as EventsAndMarketsRequest.Request, response.tokenType, fromNetwork)
    }
}
