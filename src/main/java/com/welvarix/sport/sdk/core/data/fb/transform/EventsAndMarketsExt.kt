/*
 * Turns FB event records into grouped UI models for three callers: the paged market list, the
 * search result and the league search. Each public transform groups records by sid in first-seen
 * order. It then passes the records one at a time to a private builder. The builder sets display
 * fields on the record, builds an EventUiModel through FBEventsUiModelBuilder, and either opens a
 * new LeagueUiModel or appends to a matching one in a shared mutable list. The two list transforms
 * wrap each sport's leagues in a live header and a not-started header, while the league transform
 * returns the flat league list. The paged transform also reads the stored FB favourites to mark
 * records, and for request type 99 it saves a pruned copy back.
 */
package com.welvarix.sport.sdk.core.data.fb.transform

import android.util.SparseArray
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.fb.builder.FBEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItemKey
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

/**
 * Builds the paged list model. Sport headers keep the order in which each sid first appears in
 * records and, unlike the search transform, are not sorted afterwards.
 */
fun EventsAndMarketsResponse.transform(
    request: EventsAndMarketsRequest.Request,
    tokenType: TokenType,
    fromNetwork: Boolean
): EventsAndMarketsUiModel = this.run {
    val expandItemList = arrayListOf<EventsAndMarketsExpandItem>()
    val favouriteEventIds = arrayListOf<String>()
    // Read once per call and shared by every createEventUiModel call, so all favourite flags come
    // from one snapshot. The pruning step below modifies and saves this same object.
    val tempFavouriteUiModels = App.appDataSource.getFavouriteEvent(PlatformIdentifier.FB, tokenType)
    // When true, league sublists hold championsLeagueMarketsList entries instead of events, and
    // both headers of a sport get the same label suffix.
    val isChampionsLeague = request.type == 7
    var allRecordsProcessed = true
    // Any exception is printed and swallowed. Headers built before the failure are kept, and
    // favouriteEventIds then holds only the records processed until then, so the favourite pruning
    // below is skipped.
    try {
        // groupBy keeps keys in first-appearance order. A null records list produces no headers,
        // and an empty one produces no groups.
        val expandListBySportIdMap = records?.groupBy { it.sid.toString() }
        expandListBySportIdMap?.forEach { (key, value) ->
            var inPlayCount = 0
            var notStartCount = 0
            val inPlayList = arrayListOf<LeagueUiModel>()
            val notStartList = arrayListOf<LeagueUiModel>()
            var inPlayId = 1
            var notStartId = 1
            // With more than one sport in the response, every record goes to inPlayList under one
            // running id whatever its isLive. Only a single-sport response is split into live and
            // not-started lists, each numbered from 1. Example: one sport with records not-live,
            // live, not-live gets sortedIds 1, 1, 2.
            value.forEach { record: EventsAndMarketsResponse.Record ->
                if (expandListBySportIdMap.size > 1) {
                    createEventUiModel(
                        expandItemList = inPlayList,
                        tempFavouriteUiModels,
                        fromNetwork,
                        request,
                        favouriteEventIds,
                        isChampionsLeague,
                        record,
                        inPlayId
                    )
                    inPlayId++
                } else {
                    if (!record.isLive) { //未开赛
                        notStartCount++
                        createEventUiModel(
                            expandItemList = notStartList,
                            tempFavouriteUiModels,
                            fromNetwork,
                            request,
                            favouriteEventIds,
                            isChampionsLeague,
                            record,
                            notStartId
                        )
                        notStartId++
                    } else {
                        inPlayCount++
                        createEventUiModel(
                            expandItemList = inPlayList,
                            tempFavouriteUiModels,
                            fromNetwork,
                            request,
                            favouriteEventIds,
                            isChampionsLeague,
                            record,
                            inPlayId
                        )
                        inPlayId++
                    }
                }
            }
            // An empty key maps to sport id 0. Any other key must parse as an Int, or the
            // exception stops the remaining sports from being processed.
            val id = if (key.isEmpty()) 0 else key.toInt()
            val sportName = SportId.FB.sportName(id)
            // For the same sport, the live header is always added before the not-started header.
            if (inPlayList.isNotEmpty()) {
                expandItemList.add(
                    EventsAndMarketsExpandItem(
                        platformIdentifier = PlatformIdentifier.FB,
                        sportId = id,
                        sportName = sportName,
                        marketType = request.type,
                        version = request.current.toString(),
                        group = if (isChampionsLeague) "$sportName 可竞猜" else "$sportName 滚球中",
                        itemGroupPosition = 0,
                        isLiveGroup = true
                    ).apply {
                        // totalEventCount counts records placed in this list, while itemSublist
                        // holds the leagues built from them.
                        this.totalEventCount = inPlayCount
                        this.itemSublist = inPlayList
                    }
                )
            }
            // A sport group always has at least one record, so this holds exactly when
            // notStartList received records.
            if (notStartList.isNotEmpty() || inPlayList.isEmpty()) {
                expandItemList.add(
                    EventsAndMarketsExpandItem(
                        platformIdentifier = PlatformIdentifier.FB,
                        sportId = id,
                        sportName = sportName,
                        marketType = request.type,
                        version = request.current.toString(),
                        group = if (isChampionsLeague) "$sportName 可竞猜" else "$sportName 未开赛",
                        itemGroupPosition = 0,
                        isLiveGroup = false,
                    ).apply {
                        this.totalEventCount = notStartCount
                        this.itemSublist = notStartList
                    }
                )
            }
        }
    } catch (ex: Exception) {
        allRecordsProcessed = false
        ex.printStackTrace()
    }

    //收藏: 移除已不在列表中的赛事
    if (request.type == 99 && allRecordsProcessed) {
        val sportInfo =
            tempFavouriteUiModels?.sportList?.find { it.id == request.sportId.toString() }
        if (sportInfo != null) {
            // favouriteEventIds holds ids from every sport in the response, but only the entry
            // whose id equals request.sportId is filtered.
            sportInfo.eventIdList.retainAll(favouriteEventIds)
            if (sportInfo.eventIdList.isEmpty()) {
                tempFavouriteUiModels.sportList.removeIf { it.id == request.sportId.toString() }
            }
            // Saved whenever the requested sport had a stored entry, even if retainAll removed
            // nothing.
            App.appDataSource.saveFavouriteEvent(
                PlatformIdentifier.FB,
                tempFavouriteUiModels,
                tokenType
            )
        }
    }
    // Paging fields are copied from the response. hasNextPage compares current with pageTotal:
    // current 2 of 3 gives true, and 3 of 3 gives false.
    EventsAndMarketsUiModel(expandItemList, request.type, PlatformIdentifier.FB).let { uiModel ->
        uiModel.currentPageNumber = current
        uiModel.totalPages = pageTotal.toString()
        uiModel.totalEventsCount = total.toString()
        uiModel.isLoadMore = request.isLoadMore
        uiModel.isPullToRefresh = request.isPullToRefresh
        uiModel.hasNextPage = current < pageTotal
        return@run uiModel
    }
}

/**
 * Search variant with the same sport grouping, but without favourites or paging. Headers carry
 * marketType -1 and an empty version, and each record's marketType is derived in
 * createSearchEventUiModel. If an exception occurs, the headers built so far are still returned.
 */
fun List<EventsAndMarketsResponse.Record>?.transform(request: EventsBySearchRequest.Search): EventsAndMarketsUiModel =
    this.run {
        val expandItemList = arrayListOf<EventsAndMarketsExpandItem>()
        try {
            // A null receiver list produces an empty model.
            val expandListBySportIdMap = this?.groupBy { it.sid.toString() }
            expandListBySportIdMap?.forEach { (key, value) ->
                var inPlayCount = 0
                var notStartCount = 0
                val inPlayList = arrayListOf<LeagueUiModel>()
                val notStartList = arrayListOf<LeagueUiModel>()
                var inPlayId = 1
                var notStartId = 1
                // Same split as the paged transform: once the response spans more than one sport,
                // all records go into the live list.
                value.forEach { record: EventsAndMarketsResponse.Record ->
                    if (expandListBySportIdMap.size > 1) {
                        createSearchEventUiModel(
                            expandItemList = inPlayList,
                            request,
                            record,
                            inPlayId
                        )
                        inPlayId++
                    } else {
                        if (!record.isLive) { //未开赛
                            notStartCount++
                            createSearchEventUiModel(
                                expandItemList = notStartList,
                                request,
                                record,
                                notStartId
                            )
                            notStartId++
                        } else {
                            inPlayCount++
                            createSearchEventUiModel(
                                expandItemList = inPlayList,
                                request,
                                record,
                                inPlayId
                            )
                            inPlayId++
                        }
                    }
                }
                // An empty key becomes sport id 0; a key that is not numeric throws and ends the
                // loop, keeping earlier headers.
                val id = if (key.isEmpty()) 0 else key.toInt()
                val sportName = SportId.FB.sportName(id)
                if (inPlayList.isNotEmpty()) {
                    expandItemList.add(
                        EventsAndMarketsExpandItem(
                            platformIdentifier = PlatformIdentifier.FB,
                            sportId = id,
                            sportName = sportName,
                            marketType = -1,
                            version = "",
                            group = "$sportName 滚球中",
                            itemGroupPosition = 0,
                            isLiveGroup = true
                        ).apply {
                            this.totalEventCount = inPlayCount
                            this.itemSublist = inPlayList
                        }
                    )
                }
                if (notStartList.isNotEmpty() || inPlayList.isEmpty()) {
                    expandItemList.add(
                        EventsAndMarketsExpandItem(
                            platformIdentifier = PlatformIdentifier.FB,
                            sportId = id,
                            sportName = sportName,
                            marketType = -1,
                            version = "",
                            group = "$sportName 未开赛",
                            itemGroupPosition = 0,
                            isLiveGroup = false,
                        ).apply {
                            this.totalEventCount = notStartCount
                            this.itemSublist = notStartList
                        }
                    )
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // sortedBy is stable, so sports come out in ascending sportId, and within a sport the live
        // header stays ahead of the not-started header.
        return@run EventsAndMarketsUiModel(
            expandItemList.sortedBy { it.sportId },
            -1,
            PlatformIdentifier.FB
        )
    }

/**
 * League search returns leagues rather than sport headers. One expandItemList is shared by every
 * sport, and the builder matches league ids across the whole list. As a result, a league id that
 * appears under two sports collects into the first league created for it.
 */
fun List<EventsAndMarketsResponse.Record>?.transform(request: LeaguesRequest.Search): List<LeagueUiModel> =
    this.run {
        val expandItemList = arrayListOf<LeagueUiModel>()
        try {
            val expandListBySportIdMap = this?.groupBy { it.sid.toString() }
            expandListBySportIdMap?.forEach { (key, value) ->
                var inPlayId = 1
                var notStartId = 1
                value.forEach { record: EventsAndMarketsResponse.Record ->
                    if (expandListBySportIdMap.size > 1) {
                        createLeagueEventUiModel(
                            expandItemList = expandItemList,
                            search = request,
                            record = record,
                            sortedId = inPlayId
                        )
                        inPlayId++
                    } else {
                        if (!record.isLive) { //未开赛
                            createLeagueEventUiModel(
                                expandItemList = expandItemList,
                                search = request,
                                record = record,
                                sortedId = notStartId
                            )
                            notStartId++
                        } else {
                            createLeagueEventUiModel(
                                expandItemList = expandItemList,
                                search = request,
                                record = record,
                                sortedId = inPlayId
                            )
                            inPlayId++
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Runs even after a failed try. It stamps each event of every built league with that
        // league's final eventCount; for example, a league with three events gives each event a
        // field of 3.
        expandItemList.forEach { item ->
            item.events().forEach { event ->
                event.field = item.eventCount
            }
        }
        return@run expandItemList
    }

/**
 * Adds one record to expandItemList, which is the live or not-started league list of one sport.
 * orderBy 1 merges the record into any league with the same id. Other orderBy values merge only
 * with the last league, so records must arrive grouped by league to share one. Example: league ids
 * A, B, A give two leagues under orderBy 1 (A with 2 events, then B) and three leagues otherwise.
 */
private fun createEventUiModel(
    expandItemList: MutableList<LeagueUiModel>,
    tempFavouriteUiModels: FavouriteEventModel?,
    fromNetwork: Boolean,
    request: EventsAndMarketsRequest.Request,
    favouriteEventIds: MutableList<String>,
    isChampionsLeague: Boolean,
    record: EventsAndMarketsResponse.Record,
    sortedId: Int
) {
    val favouriteSportModel =
        tempFavouriteUiModels?.sportList?.find { it.id == record.sid.toString() }
    // isFavourite is assigned only when the stored favourites have an entry for the record's sid.
    // Otherwise the record keeps its current value.
    if (favouriteSportModel != null) record.isFavourite =
        favouriteSportModel.eventIdList.contains(record.id.toString())
    record.fromNetwork = fromNetwork
    record.isHKOddsType = request.isHKOddsType
    record.marketType = request.type
    record.sortedId = sortedId//排序索引
    record.hasItemSubList = request.hasItemSubList
    // Every processed record is added here, favourite or not, so the caller's retainAll keeps
    // exactly the stored ids that this response still lists.
    favouriteEventIds.add(record.id.toString())
    val eventUiModel = FBEventsUiModelBuilder.build(record)
    // find scans the whole list; lastOrNull checks only the most recently added league.
    val leagueUiModel = if (request.orderBy == 1) {
        expandItemList.find { record.lg.id.toString() == it.leagueId }
    } else {
        val lastItem = expandItemList.lastOrNull()
        if (record.lg.id.toString() == lastItem?.leagueId) {
            lastItem
        } else {
            null
        }
    }
    if (expandItemList.isNullOrEmpty() || leagueUiModel == null) {
        val events = mutableListOf<EventUiModel>()
        events.add(eventUiModel)
        // The event that opens a league sits at position 0. Later events take the league's
        // eventCount before it is incremented, so positions run 0, 1, 2.
        eventUiModel.itemPosition = 0
        eventUiModel.itemPositionStable = 0
        // Titles come only from the event that opens the league. They are keyed 0 to n-1 in the
        // iteration order of its mainMarketsMap keys; a null markets or map leaves the array
        // empty.
        val betTypeTitles = SparseArray<String>()
        var index = 0
        eventUiModel.markets?.mainMarketsMap?.keys?.forEach { type: BetItemKey ->
            betTypeTitles.append(index++, type.betTypeTitle)
        }
        // isLiveGroup and itemGroupPosition are taken from the record that opens the league and do
        // not change as more records join.
        val newEntityLeagues = LeagueUiModel(
            sportId = record.sid,//体育id
            platformIdentifier = PlatformIdentifier.FB,
            leagueId = record.lg.id.toString(),//联赛id
            leagueName = record.lg.na,//联赛名称
            version = request.current.toString(),//赛区id
            leagueLogo = record.lg.lurl,//联赛logo
            isHotLeague = record.lg.hot,//热门标记
            eventCount = 1,//赛事数量
            isLiveGroup = record.isLive,//滚球
            currentPageNumber = request.current,//排序方式
            itemGroupPosition = sortedId//排序索引
        ).apply {
            this.betTypeTitles = betTypeTitles
            itemExpand = request.isExpandedAll
            val list = eventUiModel.markets?.championsLeagueMarketsList
            // In champions mode the sublist is the opening event's championsLeagueMarketsList
            // rather than the events list.
            itemSublist = if (isChampionsLeague) list else events
        }
        expandItemList.add(newEntityLeagues)
    } else {
        eventUiModel.itemPosition = leagueUiModel.eventCount
        eventUiModel.itemPositionStable = leagueUiModel.eventCount
        leagueUiModel.eventCount += 1
        // toMutableList makes a new list, which is assigned back, so the league holds a fresh list
        // after each append. In champions mode, all of the event's champions markets are appended,
        // but eventCount still grows by exactly one.
        val list = leagueUiModel.itemSublist?.toMutableList()
        if (isChampionsLeague) {
            eventUiModel.markets?.championsLeagueMarketsList?.let {
                list?.addAll(it)
            }
        } else {
            list?.add(eventUiModel)
        }
        leagueUiModel.itemSublist = list
    }
}

/**
 * Merges only with the last league in the list, so only consecutive records of the same league
 * share a league. New leagues are always expanded and report page 1 with an empty version.
 */
private fun createSearchEventUiModel(
    expandItemList: MutableList<LeagueUiModel>,
    search: EventsBySearchRequest.Search,
    record: EventsAndMarketsResponse.Record,
    sortedId: Int
) {
    record.isHKOddsType = search.isHKOddsType
    // The first matching rule wins. ty 1 gives 7 whatever ms is; otherwise ms 4 gives 4, ms 5
    // gives 1, and anything else gives -1. Example: ty 2 with ms 5 gives 1.
    record.marketType = run {
        when {
            record.ty == 1 -> 7
            record.ms == 4 -> 4
            record.ms == 5 -> 1
            else -> -1
        }
    }
    record.sortedId = sortedId //排序索引
    val eventUiModel = FBEventsUiModelBuilder.build(record)
    // A null result on an empty list never equals the record's league id, so the first record
    // always opens a league.
    val leagueUiModel = expandItemList.lastOrNull()
    if (record.lg.id.toString() == leagueUiModel?.leagueId) {
        // Positions continue from the league's current count; a league already holding two events
        // gives the new one position 2.
        eventUiModel.itemPosition = leagueUiModel.eventCount
        eventUiModel.itemPositionStable = leagueUiModel.eventCount
        leagueUiModel.eventCount += 1
        val list = leagueUiModel.itemSublist?.toMutableList()
        list?.add(eventUiModel)
        leagueUiModel.itemSublist = list
    } else {
        val events = mutableListOf<EventUiModel>()
        events.add(eventUiModel)
        eventUiModel.itemPosition = 0
        eventUiModel.itemPositionStable = 0
        val betTypeTitles = SparseArray<String>()
        var index = 0
        eventUiModel.markets?.mainMarketsMap?.keys?.forEach { type: BetItemKey ->
            betTypeTitles.append(index++, type.betTypeTitle)
        }
        val newEntityLeagues = LeagueUiModel(
            sportId = record.sid,//体育id
            platformIdentifier = PlatformIdentifier.FB,
            leagueId = record.lg.id.toString(),//联赛id
            leagueName = record.lg.na,//联赛名称
            version = "",//赛区id
            leagueLogo = record.lg.lurl,//联赛logo
            isHotLeague = record.lg.hot,//热门标记
            eventCount = 1,//赛事数量
            isLiveGroup = record.isLive,//滚球
            currentPageNumber = 1,//排序方式
            itemGroupPosition = sortedId //排序索引
        ).apply {
            this.betTypeTitles = betTypeTitles
            itemExpand = true
            itemSublist = events
        }
        expandItemList.add(newEntityLeagues)
    }
}

/**
 * Works like the search builder, but looks up the league id anywhere in the list. Records of one
 * league therefore merge even when other leagues come between them, and the league keeps the
 * itemGroupPosition of its first record.
 */
private fun createLeagueEventUiModel(
    expandItemList: MutableList<LeagueUiModel>,
    search: LeaguesRequest.Search,
    record: EventsAndMarketsResponse.Record,
    sortedId: Int
) {
    record.isHKOddsType = search.isHKOddsType
    // Same derivation as the search builder: ty 1 gives 7 first, then ms 4 gives 4, ms 5 gives 1,
    // otherwise -1.
    record.marketType = run {
        when {
            record.ty == 1 -> 7
            record.ms == 4 -> 4
            record.ms == 5 -> 1
            else -> -1
        }
    }
    record.sortedId = sortedId //排序索引
    val eventUiModel = FBEventsUiModelBuilder.build(record)
    // In the league transform this list holds the leagues of every sport, so the match is not
    // limited to the current sport.
    val leagueUiModel =
        expandItemList.find { item -> record.lg.id.toString() == item.leagueId }
    if (expandItemList.isNullOrEmpty() || leagueUiModel == null) {
        val events = mutableListOf<EventUiModel>()
        events.add(eventUiModel)
        eventUiModel.itemPosition = 0
        eventUiModel.itemPositionStable = 0
        val betTypeTitles = SparseArray<String>()
        var index = 0
        eventUiModel.markets?.mainMarketsMap?.keys?.forEach { type: BetItemKey ->
            betTypeTitles.append(index++, type.betTypeTitle)
        }
        val newEntityLeagues = LeagueUiModel(
            sportId = record.sid,//体育id
            platformIdentifier = PlatformIdentifier.FB,
            leagueId = record.lg.id.toString(),//联赛id
            leagueName = record.lg.na,//联赛名称
            version = "",//赛区id
            leagueLogo = record.lg.lurl,//联赛logo
            isHotLeague = record.lg.hot,//热门标记
            eventCount = 1,//赛事数量
            isLiveGroup = record.isLive,//滚球
            currentPageNumber = 1,//排序方式
            itemGroupPosition = sortedId//排序索引
        ).apply {
            this.betTypeTitles = betTypeTitles
            itemExpand = true
            itemSublist = events
        }
        expandItemList.add(newEntityLeagues)
    } else {
        // The new event's position equals the league's eventCount before the increment, so the
        // third event of a league gets position 2.
        eventUiModel.itemPosition = leagueUiModel.eventCount
        eventUiModel.itemPositionStable = leagueUiModel.eventCount
        leagueUiModel.eventCount += 1
        val list = leagueUiModel.itemSublist?.toMutableList()
        list?.add(eventUiModel)
        leagueUiModel.itemSublist = list
    }
}
