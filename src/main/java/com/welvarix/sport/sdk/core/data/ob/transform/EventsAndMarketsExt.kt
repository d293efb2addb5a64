/*
 * Turns OB event-and-market responses into an EventsAndMarketsUiModel organised as sport items,
 * then leagues, then events. Each public transform filters the raw matches, groups them by csid
 * and passes each match to a private builder. That builder first writes display fields onto the
 * match object itself, then calls OBEventsUiModelBuilder.build and files the result under an
 * existing or new LeagueUiModel in a caller-owned mutable list. The first transform also splits
 * live from not-live events, sorts by sport id and, for requestMarketType 6, narrows to favourites
 * and rewrites the stored favourites. The VR transform builds leagues from detail, list or replay
 * data through Ref holders that the per-match builder writes back into, and every transform
 * catches exceptions and keeps whatever it built before the failure.
 */
package com.welvarix.sport.sdk.core.data.ob.transform

import android.text.TextUtils
import android.util.SparseArray
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.ob.builder.OBEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.VREventsAndMarketsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.VRMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchesResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.VRUiModel
import com.welvarix.sport.sdk.core.network.utils.millisecondsToMMddHHmmTextByCalendar
import com.welvarix.sport.sdk.core.network.utils.minutesUntilMatchStart
import com.welvarix.sport.sdk.core.network.utils.secondsToMMss
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Builds the paged list used by the general event screens. Matches are filtered by keyword,
 * grouped by csid and split into live and not-live league lists for each sport, and each non-empty
 * part becomes one EventsAndMarketsExpandItem. The items are sorted by sportId, and
 * requestMarketType 6 then replaces them with the favourite-only subset. Paging fields come from
 * the response's pages and cto.
 */
fun EventsAndMarketsResponse.transform(
    requestSort: Int, // 请求接口类型
    euid: String, // 请求标识
    requestMarketType: Int,
    isHKOddsType: Boolean, // 赔率显示： 是否是香港赔率
    currentPage: Int, // 当前页
    fromNetwork: Boolean, // 是否是网络数据
    isLoadMore: Boolean = false, // 是否加载更多
    isPullToRefresh: Boolean = false, // 是否下拉刷新
    isExpandedAll: Boolean = true, // 是否第一次进入直接展开,默认展开
    hasItemSubList: Boolean = true, //是否有二级列表
    seachKeyword: String? = null, // 搜索关键词
    requestSportId: Int? = null // 请求的体育ID（用于过滤显示）
): EventsAndMarketsUiModel {
    // Collects the sport items for every csid group; the sort and the favourite filter below both
    // read it.
    val transformedList = mutableListOf<EventsAndMarketsExpandItem>()
    // When true, createEventUiModel files each event's championsLeagueMarketsList instead of the
    // event, and the sport titles use the "可竞猜" wording.
    val championMarketType = requestMarketType == 100 // 是否是冠军盘
    // Both counters are reset at the start of each sport group, so after the loop they only hold
    // the last sport's counts; each item reads them right after its own group is built.
    var currentTotalLiveEvents = 0 // 当前滚球总数
    var currentTotalNotLiveEvents = 0 // 当前未开赛总数

    // The stored favourites are read once here. They decide isFavourite for every event and drive
    // the requestMarketType 6 branch below.
    val authFavourite = App.appDataSource.getFavouriteEvent(PlatformIdentifier.OB)
    // Builds a separate FavouriteEventModel with new mutable sport and event-id lists from the
    // stored value; null stays null when nothing is stored.
    val favourite = authFavourite?.let { f ->
        FavouriteEventModel(f.sportList.map { g -> FavouriteEventModel.SportIdModel(g.id, g.eventIdList.toMutableList()) }.toMutableList())
    }
    // Any exception inside this block, such as a non-numeric csid, ends the grouping early; the
    // sort and return below still run on the items already added.
    try {
        // The OB image domain is used as the prefix for league crest URLs; when it is null or
        // empty, leagues get no crest URL.
        val config = App.appDataSource.getImageUrl(PlatformIdentifier.OB)
        val imagePrefix = config?.ob?.domain
        
        // build model for easy display in list
        val finalList = data?.filter { match ->
                if (seachKeyword.isNullOrEmpty()) return@filter true

                // With no keyword the filter returns true straight away, so neither these four
                // checks nor the dash rule apply. With a keyword, a match is kept when any of
                // tnjc, tn, mhn or man contains it, ignoring case.
                val isFuzzyMatchTN = match.tnjc?.contains(seachKeyword, ignoreCase = true) == true
                // tn is used without a null check here and again in the dash count below.
                val isFuzzyMatchTeamName = match.tn.contains(seachKeyword, ignoreCase = true)
                val isFuzzyMatchHomeSearchName = match.mhn?.contains(seachKeyword, ignoreCase = true) == true
                val isFuzzyMatchAwaySearchName = match.man?.contains(seachKeyword, ignoreCase = true) == true
                
                // 检查比赛名称（tn）中'-'的数量，只允许一个或没有'-'
                val teamName = match.tn
                
                // Example: keyword "cup" with tn "X Cup-A" passes (one dash), while tn "X-Cup-A"
                // is dropped (two dashes) even though the text matches.
                val dashCount = teamName.count { it == '-' }
                (isFuzzyMatchTN || isFuzzyMatchTeamName || isFuzzyMatchHomeSearchName || isFuzzyMatchAwaySearchName) && dashCount <= 1
            }
        // 1. 遍历按体育分组
        for ((sportIdString, matches) in finalList?.groupBy { it.csid }.orEmpty()) {
            // League list for this sport's live matches, filled by createEventUiModel. Its order
            // follows the order in which the matches arrive.
            val sublistIsLive =
                mutableListOf<LeagueUiModel>() // 存放联赛、赛事列表（当前联赛赛事）、下级赛事列表
            // League list for this sport's not-live matches, built the same way as the live list.
            val sublistNotLive =
                mutableListOf<LeagueUiModel>() // 存放联赛、赛事列表（当前联赛赛事）、下级赛事列表
            // Each counter is passed as sortID, so the first live and the first not-live event of
            // a sport both get sortedId "1".
            var isLiveIndex = 1 // 滚球排序ID（从 1 开始）
            var notLiveIndex = 1 // 未开赛排序ID（从 1 开始）
            // The reset makes totalEventCount per sport and not a running total across sports.
            currentTotalLiveEvents = 0
            currentTotalNotLiveEvents = 0


            // 2.创建事件模型
            for (match in matches) {
                // live() decides which list and which counter a match goes to; the isLive flag
                // passed to createEventUiModel follows the same result.
                if (match.live()) {
                    // 累计滚球赛事数
                    currentTotalLiveEvents++
                    createEventUiModel(
                        sublistIsLive,
                        fromNetwork, hasItemSubList, euid, isHKOddsType, favourite,
                        requestSort, imagePrefix, currentPage, championMarketType,
                        isExpandedAll, match, isLiveIndex, true
                    )
                    // The counter advances only after the call, so the event just built keeps the
                    // value it was given.
                    isLiveIndex++
                } else {
                    // 累计未开赛赛事数
                    currentTotalNotLiveEvents++
                    createEventUiModel(
                        sublistNotLive, fromNetwork, hasItemSubList, euid, isHKOddsType,
                        favourite, requestSort, imagePrefix, currentPage, championMarketType,
                        isExpandedAll, match, notLiveIndex, false
                    )
                    // Advanced the same way as the live counter, independently of it.
                    notLiveIndex++
                }
            }

            // 3. 检查是否有数据并创建视图模型，添加联赛到transformedList「联赛」
            val sportTitleId = if (sportIdString.isEmpty()) 0 else sportIdString.toInt()
            // The title is looked up from the numeric id, so sport 0 uses whatever name sportName
            // gives for 0.
            val sportTitle = SportId.OB.sportName(sportTitleId)
            // 滚球联赛
            if (sublistIsLive.isNotEmpty()) {
                // The live item is flagged live, with an empty favourite type and a title ending
                // in "滚球中" (or "可竞猜" for champion markets).
                val isLive = true
                val favouriteType = ""
                // The item's leagues are the sublist itself, not a copy, so later mutations of the
                // LeagueUiModel objects (as in the favourite branch) show up here.
                transformedList.add(
                    EventsAndMarketsExpandItem(
                        PlatformIdentifier.OB,
                        sportTitleId, // 体育ID
                        sportTitle, //列表标题
                        requestMarketType,
                        favouriteType,
                        if (championMarketType) "$sportTitle 可竞猜" else "$sportTitle 滚球中",
                        0,
                        isLive
                    ).apply {
                        // currentTotalLiveEvents counts this sport's live events only.
                        totalEventCount = currentTotalLiveEvents
                        // Each league in this list holds events or, for champion markets, champion
                        // market rows.
                        itemSublist = sublistIsLive
                    }
                )
            }
            // 未开赛联赛（仅有滚球赛事时跳过）
            if (!(sublistNotLive.isEmpty() && sublistIsLive.isNotEmpty())) {
                // The not-live item uses the same fields as the live item, with isLive false and a
                // title ending in "未开赛" (or "可竞猜").
                val isLive = false
                val favouriteType = ""
                transformedList.add(
                    EventsAndMarketsExpandItem(
                        PlatformIdentifier.OB,
                        sportTitleId, // 体育ID
                        sportTitle, //列表标题
                        requestMarketType,
                        favouriteType,
                        if (championMarketType) "$sportTitle 可竞猜" else "$sportTitle 未开赛",
                        0,
                        isLive
                    ).apply {
                        // Read right after this sport's loop, before the next group resets it.
                        totalEventCount = currentTotalNotLiveEvents
                        // A not-live item can hold an empty league list only if the group had no
                        // matches, which groupBy never produces.
                        itemSublist = sublistNotLive
                    }
                )
            }
        }
    } catch (e: Exception) {
        // The failure is printed and the method carries on with the partial transformedList.
        e.printStackTrace()
    }
    // Sort by sportId
    val sortedList = transformedList.sortedBy { it.sportId }

    // 处理收藏过滤逻辑
    val finalList = if (requestMarketType == 6) {
        // 有效的收藏的赛事
        if (favourite == null || favourite.sportList.isEmpty()) {
            // 1. 没有收藏或收藏没有体育ID → 返回空数据
            emptyList()
        } else {
            // 2. 有收藏的赛事 → 更新收藏本地数据
            val favourite_hasSport = favourite.sportList.all { it.id.isNotEmpty() }
            
            // 按体育ID汇总收藏的赛事ID
            val favouriteMatches = LinkedHashMap<String, MutableList<String>>()
            // Gathers the ids of favourite events that are present in this response, per sport, in
            // the sorted item order.
            for (item in sortedList) {
                // Flattens every league's events for this item and keeps only the favourite ones.
                val eventIds = item
                    .leagues()
                    .flatMap { league ->
                        league
                            .events()
                            .filter {
                                // 所有收藏都有sportId：使用allEventIdsList判断；否则使用isFavourite判断
                                if (favourite_hasSport) {
                                    // Used when every stored favourite sport has a non-empty id:
                                    // membership is tested against all stored event ids, whatever
                                    // sport they are stored under.
                                    favourite.getAllEventIdsList().contains(it.eventId)
                                } else {
                                    // Otherwise the isFavourite flag set in createEventUiModel
                                    // decides.
                                    it.isFavourite
                                }
                            }
                    }
                // Live and not-live items of the same sport add to one shared key, so both sets of
                // ids end up under that sport.
                if (eventIds.isNotEmpty()) {
                    // The LinkedHashMap keeps sports in the order first met, so the rebuilt
                    // favourites follow the sorted sport order.
                    favouriteMatches.getOrPut(item.sportId.toString()) { mutableListOf() }
                        .addAll(eventIds.map { event -> event.eventId })
                }
            }
            // Rebuilt from scratch, so stored favourites whose events are not in this response are
            // dropped when it is saved.
            val favouriteList = FavouriteEventModel.createEmpty()
            // Each sport key is written once, after all of its items have been collected.
            for ((sportIdKey, ids) in favouriteMatches) {
                // Duplicates are removed before joining. Example: ids [a, b, a] for sport "1" are
                // stored as "a,b" under "1".
                favouriteList.addEventId(ids.distinct().joinToString(","), sportIdKey)
            }
            // 无收藏赛事时保存空的收藏数据，否则保存新的收藏数据
            if (favouriteList.sportList.isEmpty()) {
                // 保存空的收藏数据
                App.appDataSource.saveFavouriteEvent(PlatformIdentifier.OB, null)
                // No favourite event was found in this page of data, so the stored favourites are
                // cleared and the list is empty.
                emptyList()
            } else {
                // Saving replaces the stored favourites with only the ids found here.
                App.appDataSource.saveFavouriteEvent(PlatformIdentifier.OB, favouriteList)
                // 分离出未击中的数据和击中的数据
                // 重找数据，筛选出收藏的数据，并过滤掉空的联赛
                val favouriteParentList: MutableList<EventsAndMarketsExpandItem> = mutableListOf()
                // Fetched once and used to test every event in the rebuild loop below.
                val allEventIdsList = favouriteList.getAllEventIdsList()
                // Works on the objects from sortedList, so the leagues' and items' sublists are
                // overwritten in place.
                for (item in sortedList) {

                    // Keeps only the leagues that still hold at least one favourite event after
                    // filtering.
                    val leagues =
                        item.leagues().mapNotNull {
                            // Keeps only the league's events whose id is among the saved favourite
                            // ids.
                            val itemSublist =
                                it
                                    .events()
                                    .filter { allEventIdsList.contains(it.eventId) }
                            // A league left with no favourite events is dropped from this item.
                            if (itemSublist.isEmpty()) return@mapNotNull null
                            // The league's sublist is replaced with the favourite events only.
                            it.itemSublist = itemSublist
                            return@mapNotNull it
                        }
                    // An item with no favourite leagues is left out of the result.
                    if (leagues.isEmpty()) continue
                    // The item now points only at its favourite leagues.
                    item.itemSublist = leagues
                    // The count is recomputed from the kept events. Example: two leagues with 2
                    // and 1 favourite events give totalEventCount 3.
                    val totalEventCount = leagues.sumOf { it.events().count() }
                    item.totalEventCount = totalEventCount
                    // Items are added in sorted order, so a sport's live item still comes before
                    // its not-live item.
                    favouriteParentList.add(item)
                }
                // 过滤掉空的联赛
                val nonNullList = favouriteParentList.map {
                    it
                }.filter { it.leagues().isNotEmpty() }

                // When a sport was requested, its items are returned if any exist.
                if (requestSportId != null) {
                    // Keeps only the items whose sportId equals the requested sport id.
                    nonNullList.filter { it.sportId == requestSportId }.filter {
                        it.leagues().isNotEmpty()
                    }.ifEmpty {
                        // Compares the first saved sport id, a string, with each item's sportId
                        // converted to a string.
                        nonNullList.filter {
                            // The first saved sport is the first sport met in sortedList, which is
                            // the lowest sportId that has a favourite event.
                            favouriteList.sportList.firstOrNull()?.id == it.sportId.toString()
                        }
                    }
                } else {
                    // With no requested sport, only items of the first saved sport are returned.
                    // An empty first id returns nothing.
                    nonNullList.filter {
                        // The first saved sport id must be non-empty and equal to the item's
                        // sportId as a string.
                        favouriteList.sportList.firstOrNull()?.id?.isEmpty() == false  &&
                                favouriteList.sportList.firstOrNull()?.id == it.sportId.toString()
                    }
                }
            }
        }
    } else {
        // Any market type other than 6 returns the full sorted list unchanged.
        sortedList
    }

    // Built even after a caught failure, so paging fields always come from the response.
    return EventsAndMarketsUiModel(finalList, requestMarketType, PlatformIdentifier.OB, fromNetwork).apply {
            // Page fields are copied onto the model for the list screen.
            currentPageNumber = currentPage
            // totalPages is taken straight from the response's pages.
            totalPages = this@transform.pages
            // The total comes from the response's cto, not from the counts computed above.
            totalEventsCount = this@transform.cto
            // The refresh and load-more flags are passed through unchanged.
            this.isLoadMore = isLoadMore
            // The pull-to-refresh flag is passed through as given.
            this.isPullToRefresh = isPullToRefresh
            // Example: currentPage 2 with pages 3 gives hasNextPage true; with pages 2 it gives
            // false.
            hasNextPage = currentPage < this@transform.pages.toDouble().roundToInt()
        }
}


/**
 * Builds an unpaged list with one item per sport. Matches can be narrowed to live only, to those
 * passing SportId.OB's filterNotVsSport, and to a list of sport ids, in that order. Every item is
 * labelled live, with market type 1 and a "滚球中" title, whatever the state of its matches.
 */
fun EventsAndMarketsResponse.transform(
    fromNetwork: Boolean,
    filterNotVsSport: Boolean = false,
    filterSportIds: List<Int> = emptyList(),
    filterLiveMatches: Boolean = false
): EventsAndMarketsUiModel {
    // Items are added in csid first-appearance order and are not re-sorted.
    val listExpandItems = mutableListOf<EventsAndMarketsExpandItem>()
    try {
        // One counter is reset for each sport, so each item's totalEventCount counts only that
        // sport's events.
        val allLivesCount = Ref.IntRef()
        // The OB image domain is the prefix for league crest URLs.
        val config = App.appDataSource.getImageUrl(PlatformIdentifier.OB)
        // When the domain is null or empty, no crest URL is built.
        val imagePrefix = config?.ob?.domain

        // 判断并获取data数据
        // filterLiveMatches为true时仅保留Live赛事，否则获取全部
        val matches = if (filterLiveMatches) {
            // Keeps only the matches whose live() is true.
            data?.filter { it.live() }
        } else {
            // Otherwise every match in data goes on to the next filter.
            data
        }

        // The three filters run in order; each one passes its input through unchanged when
        // disabled.
        val filteredMatches = if (filterNotVsSport) {
            // Keeps a match only when filterNotVsSport, called on its sportId with its tn, returns
            // true.
            matches?.filter { match ->
                // 按体育类型与联赛名称过滤
                with(SportId.OB) { match.sportId().filterNotVsSport(match.tn) }
            }
        } else {
            // With the flag off, the matches go on unfiltered.
            matches
        }

        // 再根据筛选类型过滤体育ID列表（如果有）
        val finalFilteredMatches = if (filterSportIds.isNotEmpty()) {
            // Keeps only matches whose sportId() is in filterSportIds.
            filteredMatches?.filter { match ->
                filterSportIds.contains(match.sportId())
            }
        } else {
            // With no sport filter, the previous result is used as is.
            filteredMatches
        }

        // 1. 遍历按体育分组
        for ((sportIdString, matches) in finalFilteredMatches?.groupBy { it.csid }.orEmpty()) {
            // 存放联赛、赛事列表（当前联赛赛事）、下级赛事列表
            val sportsMatchesList = mutableListOf<LeagueUiModel>()
            // 2. 创建模型
            var sortMatchIsLive = 1
            // Reset before each sport so the count does not carry over from the previous group.
            allLivesCount.element = 0
            // Each match is filed into this sport's league list, keyed by league id.
            for (match in matches) {
                // 创建赛事并更新赛事总数
                createEventUiModelForLeague(
                    sportsMatchesList, allLivesCount, imagePrefix, match, sortMatchIsLive
                )
                // Passed as sortID for each new event, though createEventUiModelForLeague always
                // gives new leagues itemGroupPosition 0.
                sortMatchIsLive++
            }
            // 3. 检查是否有数据并创建视图模型，添加联赛到listExpandItems「联赛」
            val sportTitleId = if (sportIdString.isEmpty()) 0 else sportIdString.toInt()
            // 滚球联赛
            val sportTitle = SportId.OB.sportName(sportTitleId)
            // Always true for a non-empty group, since each match either joins or creates a
            // league.
            if (sportsMatchesList.isNotEmpty()) {
                // Every sport item here has market type 1 and is flagged live, whatever the state
                // of its matches.
                listExpandItems.add(
                    EventsAndMarketsExpandItem(
                        PlatformIdentifier.OB,
                        sportTitleId, sportTitle, 1, "",
                        "$sportTitle 滚球中", 0, true
                    ).apply {
                        // Equals the number of matches in this sport after the filters.
                        totalEventCount = allLivesCount.element
                        // The item holds the league list built for this sport.
                        itemSublist = sportsMatchesList
                    }
                )
            }
        }
    } catch (e: Exception) {
        // On failure, the items built so far are still returned.
        e.printStackTrace()
    }
    // The market type is fixed to 1 to match the items.
    return EventsAndMarketsUiModel(listExpandItems, 1, PlatformIdentifier.OB, fromNetwork)
}

/**
 * Builds a single-sport list from virtual-match data and attaches a VRUiModel. The source is
 * chosen in priority order: single match detail, then the list of virtual matches, then replay
 * data. Each source entry becomes one league.
 */
fun VREventsAndMarketsModel.transform(
    request: EventsAndMarketsRequest.VRRequest,
    isExpandedAll: Boolean = true, // 是否第一次进入直接展开,默认展开
): EventsAndMarketsUiModel {
    // Holds at most one item, since only one sport item is added below.
    val transformedList = mutableListOf<EventsAndMarketsExpandItem>()
    // Any exception while building leagues skips the item, but the VRUiModel below is still
    // attached.
    try {
        // The OB image domain is the prefix for league crest URLs.
        val config = App.appDataSource.getImageUrl(PlatformIdentifier.OB)
        // When the domain is null or empty, leagues get no crest URL.
        val imagePrefix = config?.ob?.domain
        // Collects every league built, from whichever source is chosen below.
        val newList = mutableListOf<LeagueUiModel>()
        // Read once from virtualMatches; it is only used when no match detail is present.
        val data = virtualMatches?.data
        // Incremented once per createLeagueUiModel call, so it ends up equal to the number of
        // leagues built.
        val sortedId = Ref.IntRef()
            // A present detail match wins and gives exactly one league with index 0, even if the
            // match list is also filled.
            if (virtualMatchDetail?.data != null) {
                // Passes the detail match and no match-list response, so only this one match is
                // built.
                createLeagueUiModel(
                    sortedId, newList, this, request, imagePrefix, isExpandedAll,
                    0, null, virtualMatchDetail?.data
                )
            } else if (!data.isNullOrEmpty()) {
                // Each entry is cast to VirtualMatchesResponse; an element of another type throws
                // and is caught below. The list index becomes the league's itemGroupPosition.
                data.map { it as VirtualMatchesResponse }.forEachIndexed { index, virtualMatchesResponse ->
                    createLeagueUiModel(
                        sortedId, newList, this, request, imagePrefix,
                        isExpandedAll, index, virtualMatchesResponse, null
                    )
                }
            } else {
                // The last fallback: replay data is treated as one VirtualMatchesResponse, and
                // each of its matchs becomes an event.
                virtualReplay?.data?.let { replayData ->
                    createLeagueUiModel(
                        sortedId, newList, this, request, imagePrefix, isExpandedAll,
                        0, replayData, null
                    )
                }
            }
            // With no data from any source, the model has no items but still gets its vr field.
            if (newList.isNotEmpty()) {
                // The sport comes from the request's csid, not from the matches; a missing csid
                // gives 0.
                val sportId = request.virtualMatches?.csid?.toInt() ?: 0
                // The title uses the same csid, so it names the requested sport.
                val title = SportId.OB.sportName(request.virtualMatches?.csid?.toInt() ?: 0)
                // The item has market type 900 and an empty title, and is always flagged live.
                transformedList.add(
                    EventsAndMarketsExpandItem(
                        PlatformIdentifier.OB,
                        sportId, title, 900, "", "", 0, true
                    ).apply {
                        // With two leagues built this is 2, whatever the number of events inside
                        // them.
                        totalEventCount = sortedId.element
                        // The expand flag is applied to the item as well as to each league.
                        itemExpand= isExpandedAll
                        // The item holds every league built from the chosen source.
                        itemSublist = newList
                    }
                )
            }

    } catch (e: Exception) {
        // The failure is printed and the model is built from whatever was added.
        e.printStackTrace()
    }
    // Market type 900 is used for the model as well as the item.
    val model = EventsAndMarketsUiModel(transformedList, 900, PlatformIdentifier.OB).also {
            // The VR extras come straight from the response and are set even when no item was
            // built.
            it.vr =
                VRUiModel(
                    VRUiModel.OB(
                        virtualReplay?.data?.detail,
                        virtualMatchResult,
                        virtualTeamRanking,
                        virtualVideoMaxTime?.data
                    ),
                    PlatformIdentifier.OB
                )
        }
    // Returns the model with its items and its vr field.
    return model
}

/**
 * Fills display fields on an OBMatch, builds its EventUiModel and files it under a league in
 * sublistFilter. With requestSort 1, any earlier league with the same leagueId is reused.
 * Otherwise only the last league is checked, so a league that comes back after another one starts
 * a new group. Example: leagues A, B, A give groups A(2), B with sort 1, and A, B, A otherwise.
 */
private fun createEventUiModel(
    sublistFilter: MutableList<LeagueUiModel>, // 下级列表
    fromNetwork: Boolean, // 是否网络数据
    hasItemSubList: Boolean, // 是否有下级列表
    euid: String, // 请求标识
    hKOddsType: Boolean, // 赔率显示： 是否是香港赔率
    favourite: FavouriteEventModel?, // 收藏列表
    requestSort: Int, // 请求接口类型 [赛事视图正序ID、赛事视图倒序ID]
    imagePrefix: String?, // 图片前缀
    prevPage: Int, // 当前页
    championMarketType: Boolean, // 是否是冠军盘
    isExpandedAll: Boolean,

    match: OBMatch, // 当前事件
    sortID: Int, // 排序（赛事视图优化）
    isLive: Boolean
) {
    // Same parsing as the sport title: empty gives 0, and non-numeric throws to the caller's
    // catch.
    val sportId = if (match.csid.isEmpty()) 0 else match.csid.toInt()
    // These fields are read by OBEventsUiModelBuilder.build below, so every assignment here must
    // come before that call.
    match.fromNetwork = fromNetwork // 是否网络数据
    // The isLive flag comes from the caller's live() split, not from mcg.
    match.isLive = isLive
    // The flag is copied onto the match for the builder to read.
    match.hasItemSubList = hasItemSubList // 是否有下级列表
    // The request id is copied onto the match for the builder.
    match.euid = euid // 请求标识
    // Copied onto the match so the builder can apply the odds display choice.
    match.isHKOddsType = hKOddsType
    // The sortID becomes the event's sortedId as text.
    match.sortedId = sortID.toString() // 赛事排序ID
    // leagueId set here is the key used to find an existing league below.
    match.leagueName = match.tn // 联赛名称
    // Leagues are matched on this id, not on their name.
    match.leagueId = match.tid // 联赛ID
    // A null mid becomes an empty event id, which favourite lookups then test as is.
    match.eventId = match.mid ?: "" // 赛事ID
    // The parsed id is used again below for the half-score and live-time rules.
    match.sportId = sportId // 体育种类ID
    // The sport name is copied from csna.
    match.sportName = match.csna // 体育种类名称
    // mhn is used first, then onTn, then "". The away name below falls back to the same onTn.
    match.homeTeamName = match.mhn ?: match.onTn ?: "" // 主队名称
    // Falls back in the same order as the home name.
    match.awayTeamName = match.man ?: match.onTn ?: "" // 客队名称
    // An empty logo string becomes null instead.
    match.homeTeamLogoUrl = match.mhlu?.takeIf { it.isNotEmpty() }// 主队图标
    // Handled the same way as the home logo.
    match.awayTeamLogoUrl = match.malu?.takeIf { it.isNotEmpty() } // 客队图标
    // A blank lurl gives no league logo; otherwise it is wrapped in a one-item list.
    match.leagueLogoUrl = match.lurl?.takeIf { it.isNotBlank() }?.let { listOf(it) } // 联赛图标
    // Indexes 0 and 1 are home and away; a null score list gives "".
    match.homeTeamScore = match.currentScores?.get(0) ?: "" // 主队得分
    // Index 1 is read for the away score.
    match.awayTeamScore = match.currentScores?.get(1) ?: "" // 客队得分
    // mcg 100 leaves the date text empty; otherwise mgt is read as epoch milliseconds and
    // formatted.
    match.eventDateTime = if (match.mcg == 100) "" else match.mgt.toLong().millisecondsToMMddHHmmTextByCalendar()
    // mgt is also used to work out the minutes left until the match starts.
    val timeDiff = minutesUntilMatchStart(match.mgt.toLong())
    // Only values from 1 to 60 show a countdown. Example: 15 gives "15分钟后开赛"; 0 or 61 gives "".
    match.matchComingSoonMins = if (timeDiff in 1..60) "${timeDiff}分钟后开赛" else ""
    // The match duration comes from mle.
    match.matchDuration = match.mle // 比赛时长
    // The corner scores come from cornerSores.
    match.cornerScores = match.cornerSores // 当前角球比分
    // Sport 5 uses juScores; every other sport uses halfTimeScores.
    match.halfScores = if (sportId == 5) match.juScores else match.halfTimeScores //足球半场得分列表 | 当前节球比分
    // The current part scores are copied across.
    match.currentJiePanJuScoreParts = match.currentPartScores // 当前节盘比分
    // Red-card counts use indexes 0 and 1 like the scores, with "" when absent.
    match.homeTeamRedCards = match.redCards?.get(0) ?: "" // 主队红卡数
    // Index 1 is read for the away red cards.
    match.awayTeamRedCards = match.redCards?.get(1) ?: ""// 客队红卡数
    // Yellow cards follow the same rule as red cards.
    match.homeTeamYellowCards = match.yellowCards?.get(0) // 主的黄牌数
        ?: ""
    // Index 1 is read for the away yellow cards.
    match.awayTeamYellowCards = match.yellowCards?.get(1) // 客的黄牌数
        ?: ""
    // mc is turned into text for display.
    match.moreBetTypeCount = match.mc.toString() // 玩法数量
    // A non-empty stored favourite list overrides the server's mf flag; with no stored favourites,
    // mf is used.
    match.isFavourite = if (favourite != null && favourite.sportList.isNotEmpty()) {
        // Checks whether the stored favourites hold this event's id.
        favourite.containsEventId(match.eventId)
    } else {
        // Without stored favourites, the server's mf flag decides.
        match.mf
    } // 是否收藏
    // isN is true only when mng equals 1.
    match.isN = match.mng == 1// 是否标记为N
    // timePart() is evaluated here and its result stored on the match.
    match.timePart = match.timePart() // 当前节数
    // A null mfo becomes "".
    match.bestOfXSets = match.mfo ?: "" // 最好的X组
    // A null mst counts as 0 and leads to the default countdown text.
    var liveSeconds = match.mst?.toLong() ?: 0L
    match.liveTime =
        if (liveSeconds <= 0L) {
            // When mst is zero or below, defaultCountdownShowing() supplies the text.
            match.defaultCountdownShowing()
        } else {
            // sportId 为 2 时，计时不超过 mlet 中的分钟数
            if (sportId == 2) {
                // Only an mlet with exactly two ":" parts, whose first part is non-empty and not
                // "null" in any case, sets a cap.
                match.mlet?.split(":")?.let {
                    if (it.size == 2 && it[0].isNotEmpty() && !it[0].equals("null", true)) {
                        // Example: mlet "45:00" gives 2700 seconds, so an mst of 2800 is shown as
                        // 2700 seconds; a non-numeric first part throws.
                        val maxSeconds = (it[0].toInt() * 60).toLong()
                        if (liveSeconds > maxSeconds) {
                            // Clamped to the cap for display only; mst itself is not changed.
                            liveSeconds = maxSeconds
                        }
                    }
                }
            }
            // The chosen seconds are formatted as minutes and seconds.
            liveSeconds.secondsToMMss()
        } //计时
    // timeOut() is checked first, so a timed-out match shows Paused even when mcg is 1.
    match.eventStatus =
        if (match.timeOut()) EventUiModel.Status.Paused else if (match.mcg == 1) EventUiModel.Status.Live else EventUiModel.Status.NotStarted // 赛事状态
    // mms 0, 1 and 2 map to the three configured video states; any other value means no video.
    match.videoStatus =
        when (match.mms) {
            // A new state object is created for each match.
            0 -> EventUiModel.VideoStatus.ConfiguredButUnavailable()
            // A new object is created here as well.
            1 -> EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed()
            // A new object is created here as well.
            2 -> EventUiModel.VideoStatus.ConfiguredAvailablePlaying()
            else -> EventUiModel.VideoStatus.NoVideo
        } // 视频是否可用
    // mvs drives the animation state in the same way as mms drives video.
    match.animationStatus =
        when (match.mvs) {
            // A new object is created for each match.
            0 -> EventUiModel.AnimationStatus.ConfiguredButUnavailable()
            // A new object is created here as well.
            1 -> EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed()
            // A new object is created here as well.
            2 -> EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
            else -> EventUiModel.AnimationStatus.NoAnimation
        } // 动画是否可用
    // The market type is copied from mcg.
    match.marketType = match.mcg
    // cosCorner is copied across as the corner handicap flag.
    match.hasCornerHandicap = match.cosCorner
    // Built only after every field above is set, because the builder reads them from the match.
    val event = OBEventsUiModelBuilder.build(match)
    // Looks up the league this event joins, using the rule set by requestSort.
    val leagueOrNull =
        if (requestSort == 1) { // 赛事视图正序
            // With requestSort 1, any earlier league with the same leagueId is reused.
            sublistFilter.firstOrNull({ match.leagueId == it.leagueId })
        } else { // 赛事视图倒序：只看最后一个联赛
            // Otherwise only the last league is checked.
            sublistFilter.lastOrNull()?.takeIf { match.leagueId == it.leagueId }
        }
    // The isNotEmpty check is already implied when a league was found.
    if (sublistFilter.isNotEmpty() && leagueOrNull != null) {
        // 联赛已存在：追加赛事
        // Have the list and have league name
        event.itemPosition = leagueOrNull.eventCount // 赛事所在联赛列表位置
        // The event's position is the league's event count before the increment. Example: the
        // third event of a league gets position 2.
        event.itemPositionStable = leagueOrNull.eventCount // 赛事所在联赛列表位置
        // The count goes up even in champion mode, where the sublist grows by market rows and not
        // by one event.
        leagueOrNull.eventCount += 1
        // The sublist is copied, added to, and assigned back, so the league ends up holding a new
        // list.
        val filedSublist = leagueOrNull.itemSublist?.toMutableList()
        // In champion mode, the event's champion market rows are added instead of the event.
        if (championMarketType) {
            // These rows are added only when they exist.
            val rexlist = event.markets?.championsLeagueMarketsList
            // A null list of rows adds nothing.
            if (rexlist != null) {
                // Every row is added to the copied sublist.
                filedSublist?.addAll(rexlist)
            }
        } else {
            // Outside champion mode, the event itself is added.
            filedSublist?.add(event)
        }
        // The league now holds the updated copy.
        leagueOrNull.itemSublist = filedSublist
    } else {
        // 不满足条件时： 创建一个 ArrayList（使用关联联赛数据和 leagueUid 创建新的 ArrayList 联赛
        // Have list order but not have league name
        // 当前条件不满足
        val list = arrayListOf(event)
        // The first event of a new league is at position 0.
        event.itemPosition = 0 // 赛事所在联赛列表位置
        // The stable position is set to 0 as well.
        event.itemPositionStable = 0 // 赛事所在联赛列表位置
        // 联赛玩法利率标题列表
        val betTypeTitles = SparseArray<String>().apply {
            // Column titles come only from the first event's mainMarketsMap, keyed 0, 1, 2… in its
            // key order; later events in the league do not change them.
            event.markets?.mainMarketsMap?.keys?.forEachIndexed { betTypeTitlesIndex, odds ->
                append(betTypeTitlesIndex, odds.betTypeTitle)
            }
        }
        // 联赛ID
        val leagueId = match.leagueId
        // The league name and id come from the event that opened the league.
        val leagueName = match.leagueName
        // The sport id is the value parsed from csid above.
        val sportIdValue = match.sportId
        // Example: prefix "p" with lurl "x.png" gives "p/x.png"; if either one is empty, there is
        // no crest.
        val crestUrl = if (imagePrefix.isNullOrEmpty().not() && match.lurl.isNullOrEmpty().not()) {
            "$imagePrefix/${match.lurl}"
        } else {
            // No crest URL is set in that case.
            null
        }
        // The new league opens with this event and takes its sortID as its group position.
        val newLeague =
            LeagueUiModel(
                LeagueUiModel.Platform(),
                PlatformIdentifier.OB,
                sportIdValue,
                leagueId,
                leagueName,
                prevPage.toString(), // 当前页
                crestUrl,
                eventCount = 1,
                isFavourite = match.tf,
                currentPageNumber = prevPage,
                itemGroupPosition = sortID, // 赛事排序ID
                placeholder = match.homeTeamName,
                isLiveGroup = match.isLive,
            ).also {
                // Column titles come from the event that opened the league.
                it.betTypeTitles= betTypeTitles
                // Each new league starts expanded or collapsed according to isExpandedAll.
                it.itemExpand = isExpandedAll
                // In champion mode the league holds the champion rows, or null when the event has
                // none.
                it.itemSublist = if (championMarketType) event.markets?.championsLeagueMarketsList else list
            }
        // Appended at the end, which is the position the reverse-order lookup checks.
        sublistFilter.add(newLeague)
    }
}



/**
 * Same field mapping as createEventUiModel, with these differences. The live flag comes from
 * live(). HK odds are off. Favourite state comes only from mf. The lookup always reuses the first
 * league with the same id. The counter passed in is incremented once per match.
 */
private fun createEventUiModelForLeague(
    sublistFilter: MutableList<LeagueUiModel>, // 下级列表
    sortNotLiveCunt: Ref.IntRef, // 赛事计数
    imagePrefix: String?, // 图片前缀
    match: OBMatch, // 当前事件
    sortID: Int // 排序（赛事视图优化）
) {
    // Incremented before any parsing, so a match that throws later is still counted.
    sortNotLiveCunt.element++
    val sportId = match.sportId()
    // The live flag is taken from live() directly.
    match.isLive = match.live()
    // HK odds are always off here.
    match.isHKOddsType = false
    // The sortID becomes the event's sortedId as text.
    match.sortedId = sortID.toString() // 赛事排序ID
    // leagueId set here is the key for the league lookup below.
    match.leagueName = match.tn // 联赛名称
    // Leagues are matched on this id.
    match.leagueId = match.tid // 联赛ID
    // A null mid gives an empty event id.
    match.eventId = match.mid ?: "" // 赛事ID
    // The id from sportId() is used below for the half-score and live-time rules.
    match.sportId = sportId // 体育种类ID
    // The sport name is copied from csna.
    match.sportName = match.csna // 体育种类名称
    // mhn is used first, then onTn, then "".
    match.homeTeamName = match.mhn ?: match.onTn ?: "" // 主队名称
    // The away name falls back in the same order.
    match.awayTeamName = match.man ?: match.onTn ?: "" // 客队名称
    // An empty logo string becomes null.
    match.homeTeamLogoUrl = match.mhlu?.takeIf { it.isNotEmpty() }// 主队图标
    // Handled the same way as the home logo.
    match.awayTeamLogoUrl = match.malu?.takeIf { it.isNotEmpty() } // 客队图标
    // A blank lurl gives no league logo; otherwise it is wrapped in a one-item list.
    match.leagueLogoUrl = match.lurl?.takeIf { it.isNotBlank() }?.let { listOf(it) } // 联赛图标
    // Indexes 0 and 1 are home and away; a null score list gives "".
    match.homeTeamScore = match.currentScores?.get(0) ?: "" // 主队得分
    // Index 1 is read for the away score.
    match.awayTeamScore = match.currentScores?.get(1) ?: "" // 客队得分
    // mcg 100 leaves the date text empty; otherwise mgt is formatted as epoch milliseconds.
    match.eventDateTime = if (match.mcg == 100) "" else match.mgt.toLong().millisecondsToMMddHHmmTextByCalendar()
    // mgt is also used to work out the minutes until the start.
    val timeDiff = minutesUntilMatchStart(match.mgt.toLong())
    // Only 1 to 60 minutes shows a countdown, as in createEventUiModel.
    match.matchComingSoonMins = if (timeDiff in 1..60) "${timeDiff}分钟后开赛" else ""
    // The match duration comes from mle.
    match.matchDuration = match.mle // 比赛时长
    // The corner scores come from cornerSores.
    match.cornerScores = match.cornerSores // 当前角球比分
    // Sport 5 uses juScores; every other sport uses halfTimeScores.
    match.halfScores = if (sportId == 5) match.juScores else match.halfTimeScores //足球半场得分列表 | 当前节球比分
    // The current part scores are copied across.
    match.currentJiePanJuScoreParts = match.currentPartScores // 当前节盘比分
    // Red cards use indexes 0 and 1, with "" when absent.
    match.homeTeamRedCards = match.redCards?.get(0) ?: "" // 主队红卡数
    // Index 1 is read for the away red cards.
    match.awayTeamRedCards = match.redCards?.get(1) ?: ""// 客队红卡数
    // Yellow cards follow the same rule.
    match.homeTeamYellowCards = match.yellowCards?.get(0) // 主的黄牌数
        ?: ""
    // Index 1 is read for the away yellow cards.
    match.awayTeamYellowCards = match.yellowCards?.get(1) // 客的黄牌数
        ?: ""
    // mc is turned into text.
    match.moreBetTypeCount = match.mc.toString() // 玩法数量
    // Stored favourites are not consulted here.
    match.isFavourite = match.mf // 是否收藏
    // isN is true only when mng equals 1.
    match.isN = match.mng == 1// 是否标记为N
    // timePart() is evaluated and its result stored.
    match.timePart = match.timePart() // 当前节数
    // A null mfo becomes "".
    match.bestOfXSets = match.mfo ?: "" // 最好的X组
    // A null mst counts as 0 and leads to the default countdown text.
    var liveSeconds = match.mst?.toLong() ?: 0L
    match.liveTime =
        if (liveSeconds <= 0L) {
            // When mst is zero or below, defaultCountdownShowing() supplies the text.
            match.defaultCountdownShowing()
        } else {
            // sportId 为 2 时，计时不超过 mlet 中的分钟数
            if (sportId == 2) {
                // The same mlet cap as createEventUiModel, written with explicit null checks.
                val mletParts = match.mlet?.split(":")
                // The cap needs exactly two parts, a non-empty first part and a first part other
                // than "null".
                if (mletParts != null && mletParts.size == 2 && mletParts[0].isNotEmpty() &&
                    !mletParts[0].equals("null", true)
                ) {
                    // Example: mlet "45:00" gives a cap of 2700 seconds.
                    val maxSeconds = (mletParts[0].toInt() * 60).toLong()
                    if (liveSeconds > maxSeconds) {
                        // Clamped for display only; mst itself is not changed.
                        liveSeconds = maxSeconds
                    }
                }
            }
            // The chosen seconds are formatted as minutes and seconds.
            liveSeconds.secondsToMMss()
        } // 计时
    // timeOut() takes priority over mcg 1 when choosing the status.
    match.eventStatus =
        if (match.timeOut()) EventUiModel.Status.Paused else if (match.mcg == 1) EventUiModel.Status.Live else EventUiModel.Status.NotStarted // 赛事状态
    // mms 0, 1 and 2 map to the configured video states; anything else means no video.
    match.videoStatus =
        when (match.mms) {
            // A new state object is created for each match.
            0 -> EventUiModel.VideoStatus.ConfiguredButUnavailable()
            // A new object is created here as well.
            1 -> EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed()
            // A new object is created here as well.
            2 -> EventUiModel.VideoStatus.ConfiguredAvailablePlaying()
            else -> EventUiModel.VideoStatus.NoVideo
        } // 视频是否可用
    // mvs maps to the animation states in the same way.
    match.animationStatus =
        when (match.mvs) {
            // A new object is created for each match.
            0 -> EventUiModel.AnimationStatus.ConfiguredButUnavailable()
            // A new object is created here as well.
            1 -> EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed()
            // A new object is created here as well.
            2 -> EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
            else -> EventUiModel.AnimationStatus.NoAnimation
        } // 动画是否可用
    // The market type is copied from mcg.
    match.marketType = match.mcg
    // cosCorner is copied across as the corner handicap flag.
    match.hasCornerHandicap = match.cosCorner
    // Built after all the fields above are set.
    val event = OBEventsUiModelBuilder.build(match)
    // Always reuses the first league with this id, so a league's events stay together whatever the
    // order of the input.
    val league = sublistFilter.firstOrNull({ match.leagueId == it.leagueId })
    // The isNotEmpty check is already implied when a league was found.
    if (sublistFilter.isNotEmpty() && league != null) {
        // 联赛已存在：追加赛事
        // Have the list and have league name
        event.itemPosition = league.eventCount // 赛事所在联赛列表位置
        // The position is the league's event count before the increment.
        event.itemPositionStable = league.eventCount // 赛事所在联赛列表位置
        // The event count goes up by one for each event added.
        league.eventCount += 1
        // The sublist is copied, the event is added, and the copy is assigned back.
        val filedSublist = league.itemSublist?.toMutableList()
        // A null sublist stays null.
        filedSublist?.add(event)
        // The league now holds the updated copy.
        league.itemSublist = filedSublist
    } else {
        // 不满足条件时： 创建一个 ArrayList（使用关联联赛数据和 leagueUid 创建新的 ArrayList 联赛
        // 当前条件不满足
        val list = arrayListOf(event)
        // The first event of a new league is at position 0.
        event.itemPosition = 0 // 赛事所在联赛列表位置
        // The stable position is set to 0 as well.
        event.itemPositionStable = 0 // 赛事所在联赛列表位置
        // 联赛玩法利率标题列表
        val betTypeTitles = SparseArray<String>().apply {
            // Column titles come from the first event's mainMarketsMap keys, indexed from 0.
            event.markets?.mainMarketsMap?.keys?.forEachIndexed { betTypeTitlesIndex, odds ->
                append(betTypeTitlesIndex, odds.betTypeTitle)
            }
        }
        // 联赛ID
        val sportIdValue = match.sportId
        // The league id from the opening event is the key later events match on.
        val leagueId = match.leagueId
        // The league name comes from the opening event.
        val leagueName = match.leagueName
        // The crest URL is the prefix and lurl joined with "/", only when both are non-empty.
        val crestUrl = if (imagePrefix.isNullOrEmpty().not() && match.lurl.isNullOrEmpty().not()) {
            "$imagePrefix/${match.lurl}"
        } else {
            // No crest URL is set otherwise.
            null
        }
        // The page fields are fixed to "" and 1, and the group position to 0, for every league
        // here.
        val newLeague =
            LeagueUiModel(
                LeagueUiModel.Platform(),
                PlatformIdentifier.OB,
                sportIdValue,
                leagueId,
                leagueName,
                "",
                crestUrl,
                eventCount = 1,
                isFavourite = match.tf,
                currentPageNumber = 1,
                isLiveGroup = match.isLive,
                itemGroupPosition = 0, // 赛事排序ID
                placeholder = match.homeTeamName,
            ).also {
                // Column titles come from the opening event.
                it.betTypeTitles= betTypeTitles
                // No expand state is set here, unlike createEventUiModel.
                it.itemSublist = list
            }
        // The new league is appended after all existing ones.
        sublistFilter.add(newLeague)
    }
}

/**
 * Builds one LeagueUiModel from either a single VRMatch or every match in vrMatches. The Ref
 * holders start with defaults (sport -1, empty ids) and are overwritten by each
 * createVrEventUiModel call, so the league takes the last match's sport, id, name, orderNo and
 * crest. eventCount is the number of events built.
 */
private fun createLeagueUiModel(
    sortNotLiveCunt: Ref.IntRef,
    newList: MutableList<LeagueUiModel>,
    model: VREventsAndMarketsModel,
    request: EventsAndMarketsRequest.VRRequest,
    imagePrefix: String?,
    isExpandedAll: Boolean,
    index: Int,
    vrMatches: VirtualMatchesResponse?,
    virtualMatch: VRMatch?
) {
    // The events built by createVrEventUiModel are added here and become the league's sublist.
    val leagueFilter = mutableListOf<EventUiModel>()
    // Counted once per league, not once per match.
    sortNotLiveCunt.element++
    // 由赛事回写的联赛信息
    val no = Ref.ObjectRef<String>()
    // orderNo stays "" when no match is built.
    no.element = ""
    val sportId = Ref.IntRef()
    // Sport -1 stays in place if no match is built.
    sportId.element = -1
    val leagueId = Ref.ObjectRef<String>()
    // The league id stays "" if no match is built.
    leagueId.element = ""
    val leagueName = Ref.ObjectRef<String>()
    // The league name stays "" if no match is built.
    leagueName.element = ""
    // lurlUrl starts unset and every createVrEventUiModel call assigns it.
    val lurlUrl = Ref.ObjectRef<String>()
    // lod is typed Any because it may come from vrMatches.lod or from the match.
    val lod = Ref.ObjectRef<Any>()
    // Starts empty, so the first non-empty lod becomes the value.
    lod.element = ""
    // A single detail match is built with position 0.
    if (virtualMatch != null) {
        // The detail match is built with sortedId 0.
        createVrEventUiModel(
            request, model, no, sportId, leagueId, leagueName, lurlUrl,
            imagePrefix, lod, leagueFilter, vrMatches, 0, virtualMatch
        )
    } else {
        // Each match's index in matchs becomes its event position. A null vrMatches or empty
        // matchs builds no events and leaves the defaults.
        vrMatches?.matchs?.forEachIndexed { sortedId, vrMatch ->
            createVrEventUiModel(
                request, model, no, sportId, leagueId, leagueName, lurlUrl,
                imagePrefix, lod, leagueFilter, vrMatches, sortedId, vrMatch
            )
        }
    }
    // The league is built once all its matches are done, so the holders hold the final
    // written-back values.
    val league = LeagueUiModel(
                LeagueUiModel.Platform(
                    LeagueUiModel.Platform.VR(
                        LeagueUiModel.Platform.VR.OB(
                            csid = sportId.element.toString(),
                            tid = leagueId.element,
                            no = virtualMatch?.no ?: vrMatches?.no ?: "",
                            orderNo = no.element,
                            batchNo = virtualMatch?.batchNo ?: vrMatches?.batchNo ?: "",
                            nextBatchNo = vrMatches?.nextBatchNo ?: "",
                            nextNo = vrMatches?.nextNo ?: 0,
                            nextTime = vrMatches?.nextTime ?: "",
                            mmp = vrMatches?.mmp,
                            lod = lod.element,
                            ts = LeagueUiModel.Platform.VR.OB.TS(
                                virtualMatchesTs = model.virtualMatches?.ts ?: 0,
                                virtualReplayTs = model.virtualReplay?.ts ?: 0,
                                virtualMatchDetailTs = model.virtualMatchDetail?.ts ?: 0
                            )
                        )
                    )
                ),
                PlatformIdentifier.OB,
                sportId.element,
                leagueId.element,
                leagueName.element,
                "",
                lurlUrl.element,
                eventCount = leagueFilter.size,
                isFavourite = false,
                isLiveGroup = true,
                itemGroupPosition = index,
                placeholder = virtualMatch?.lod ?: vrMatches?.lod,
            ).also { it.itemExpand = isExpandedAll;it.itemSublist= leagueFilter }
    // Appended in source order; the caller's index is used as itemGroupPosition.
    newList.add(league)

}

/**
 * Maps one VRMatch onto the event fields, builds its EventUiModel, adds it to leagueFilter and
 * writes league details back into the Ref holders. The match is always live with market type 900
 * and never a favourite. The markets and category list come from the shared model.
 */
private fun createVrEventUiModel(
    request: EventsAndMarketsRequest.VRRequest,
    model: VREventsAndMarketsModel,
    no: Ref.ObjectRef<String>,
    sportId: Ref.IntRef,
    leagueId: Ref.ObjectRef<String>,
    leagueName: Ref.ObjectRef<String>,
    lurlUrl: Ref.ObjectRef<String>,
    imagePrefix: String?,
    lod: Ref.ObjectRef<Any>,
    leagueFilter: MutableList<EventUiModel>,
    vrMatches: VirtualMatchesResponse?,
    sortedId: Int,
    vrMatch: VRMatch,
) {
    // Every virtual match is treated as live.
    vrMatch.isLive = true
    // The odds display choice comes from the request.
    vrMatch.isHKOddsType = request.isHKOddsType
    // The position within the league becomes the sortedId.
    vrMatch.sortedId = sortedId.toString()
    // The league name and id come from tn and tid.
    vrMatch.leagueName = vrMatch.tn
    // The league id comes from tid.
    vrMatch.leagueId = vrMatch.tid
    // A null mid gives an empty event id.
    vrMatch.eventId = vrMatch.mid ?: ""
    // A non-numeric csid throws here and is caught by the VR transform.
    vrMatch.sportId = vrMatch.csid.toInt()
    // The sport name is copied from csna.
    vrMatch.sportName = vrMatch.csna

    // With more than three teams, every name is joined with "," into both the home and away names,
    // and no team logos are set.
    if (vrMatch.teams.size > 3) {
        // All team names go into one comma-joined string.
        vrMatch.homeTeamName = vrMatch.teams.joinToString(",")
        // The away name is the same joined string.
        vrMatch.awayTeamName = vrMatch.homeTeamName
    } else {
        // With three teams or fewer, only the first two are used.
        vrMatch.homeTeamName = vrMatch.teams[0]
        // The second team is the away name.
        vrMatch.awayTeamName = vrMatch.teams[1]
        // 主队图标
        vrMatch.homeTeamLogoUrl = when (val mhlu = vrMatch.mhlu) {
            is String -> mhlu.takeIf { it.isNotEmpty() }?.let { listOf(it) }
            is List<*> -> mhlu.filterIsInstance<String>().takeIf { it.isNotEmpty() }
            else -> null
        }
        // 客队图标
        vrMatch.awayTeamLogoUrl = when (val malu = vrMatch.malu) {
            is String -> malu.takeIf { it.isNotEmpty() }?.let { listOf(it) }
            is List<*> -> malu.filterIsInstance<String>().takeIf { it.isNotEmpty() }
            else -> null
        }
    }

    // A blank lurl gives no league logo.
    vrMatch.leagueLogoUrl = vrMatch.lurl?.takeIf { it.isNotBlank() }?.let { listOf(it) } // 联赛图标
    // Only the last msc entry is used. Example: "2:1" gives home "2" and away "1".
    val currentScore = vrMatch.msc?.lastOrNull()?.split(":")
    // 主队得分
    vrMatch.homeTeamScore = currentScore?.get(0) ?: ""
    // 客队得分
    vrMatch.awayTeamScore = currentScore?.get(1) ?: ""
    // The same two scores are stored again as a pair for the part-score field.
    vrMatch.currentJiePanJuScoreParts = vrMatch.homeTeamScore to vrMatch.awayTeamScore
    // mgt is read as epoch milliseconds; unlike the non-VR mapping, mcg does not blank it.
    vrMatch.eventDateTime = vrMatch.mgt.toLong().millisecondsToMMddHHmmTextByCalendar()
    // 计算距离开赛的分钟数
    val timeDiff = minutesUntilMatchStart(vrMatch.mgt.toLong())
    // Only 1 to 60 minutes shows a countdown text.
    vrMatch.matchComingSoonMins = if (timeDiff in 1..60) "${timeDiff}分钟后开赛" else ""
    // Card counts are always empty for virtual matches.
    vrMatch.homeTeamRedCards = ""// 主队红卡数
    // The away red cards are empty as well.
    vrMatch.awayTeamRedCards = ""// 客队红卡数
    // The home yellow cards are empty.
    vrMatch.homeTeamYellowCards = "" // 主的黄牌数
    // The away yellow cards are empty.
    vrMatch.awayTeamYellowCards = ""// 客的黄牌数
    // mc is turned into text.
    vrMatch.moreBetTypeCount = vrMatch.mc.toString() // 玩法数量
    // Virtual matches are never marked as favourites.
    vrMatch.isFavourite = false
    // isN is always false for virtual matches.
    vrMatch.isN = false
    // The time part comes from getVRTimePart().
    vrMatch.timePart = vrMatch.getVRTimePart()
    // The best-of field is always empty here.
    vrMatch.bestOfXSets = ""
    // 计时
    vrMatch.liveTime = vrMatch.mgt
    // 赛事状态
    vrMatch.eventStatus = EventUiModel.Status.Live
    // mms 0, 1 and 2 map to the configured video states; anything else means no video.
    vrMatch.videoStatus =
        when (vrMatch.mms) {
            // A new state object is created for each match.
            0 -> EventUiModel.VideoStatus.ConfiguredButUnavailable()
            // A new object is created here as well.
            1 -> EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed()
            // A new object is created here as well.
            2 -> EventUiModel.VideoStatus.ConfiguredAvailablePlaying()
            else -> EventUiModel.VideoStatus.NoVideo
        } // 视频是否可用
    // Market type 900 is fixed for every virtual match.
    vrMatch.marketType = 900
    // Every match in the response gets the same odds data and category list from the model.
    vrMatch.vrMarkets = model.virtualMatchOddsInfo?.data
    // The category list is shared in the same way.
    vrMatch.categoryList = model.virtualCategoryList?.data
    // Replay data, when present, fills extra fields for every match.
    model.virtualReplay?.data?.let { dataItem ->
        dataItem.lastMatchScore?.takeIf { it.isNotEmpty() }?.let { lastScore ->
            val homeTeamScoreList = mutableListOf<String>()
            // Collects the S1 values in the same order as the keys.
            val awayTeamScoreList = mutableListOf<String>()
            // A null key throws here, and the VR transform's catch handles it.
            lastScore.forEach { (key, value) ->
                homeTeamScoreList.add(key!!)
                awayTeamScoreList.add(value.S1)
            }
            // The keys become the corner scores.
            vrMatch.cornerScores = homeTeamScoreList
            // The S1 values become the half scores.
            vrMatch.halfScores = awayTeamScoreList
        } // 当前角球比分
        // Detail is applied only when the replay batchNo equals this list's batchNo and the detail
        // holds as many entries as matchs.
        if (dataItem.batchNo == vrMatches?.batchNo && dataItem.detail?.let { vrMatches?.matchs?.size == it.size } == true) {
            // Detail is looked up by this match's mid.
            val detailItem: VirtualMatchesResponse.Detail? = dataItem.detail?.get(vrMatch.mid)
            // A missing detail or totalTime gives -1.
            vrMatch.matchDuration = detailItem?.totalTime?.toInt() ?: -1 // 比赛时长
            // Replaces the mgt value set above, and may be null when this mid has no detail entry.
            vrMatch.liveTime = detailItem?.mgt
            // The lod from the list response is taken when the replay detail applies.
            lod.element = vrMatches?.lod
        }
    }

    // 回写联赛信息供外层使用
    no.element = vrMatch.orderNo.toString()
    // The parsed sport id is written back for the league.
    sportId.element = vrMatch.sportId
    // The league id is written back.
    leagueId.element = vrMatch.leagueId
    // The league name is written back.
    leagueName.element = vrMatch.leagueName
    // The crest URL is the prefix and lurl joined with "/", only when both are non-empty.
    lurlUrl.element =
        if (imagePrefix.isNullOrEmpty().not() && vrMatch.lurl.isNullOrEmpty().not()) {
            "$imagePrefix/${vrMatch.lurl}"
        } else {
            // Otherwise the crest holder is set to null.
            null
        }
    // A non-empty lod already in the holder is kept; otherwise this match's lod is used.
    lod.element = lod.element?.takeIf { !TextUtils.isEmpty(it.toString()) }
        ?: vrMatch.lod
    // Built after every field above is set, since the builder reads them from the match.
    val eventUiModel = OBEventsUiModelBuilder.build(vrMatch)
    // The position is the match's index in matchs, or 0 for a single detail match.
    eventUiModel.itemPosition = sortedId // 赛事所在联赛列表位置
    // The stable position is the same index.
    eventUiModel.itemPositionStable = sortedId // 赛事所在联赛列表位置
    // The league's eventCount is taken from this list's size once all matches are added.
    leagueFilter.add(eventUiModel)
}
