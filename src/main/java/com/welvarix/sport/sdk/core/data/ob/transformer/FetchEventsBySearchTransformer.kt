/*
 * Turns an OB events response into the grouped list model shown for a search. transform casts the
 * request to a search request and calls toUiModel with fixed arguments. toUiModel filters matches
 * by keyword, groups them by csid, and passes each match to createEventUiModel, which fills
 * display fields on the OBMatch, builds an event model and files it under a league in a live or
 * not-started list. Each sport group becomes up to two expandable items. When marketType is the
 * favourites period, the stored favourites are rebuilt from this response, saved back through
 * App.appDataSource, and used to filter the result down to one sport.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import android.util.SparseArray
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.ob.builder.OBEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.utils.millisecondsToMMddHHmmTextByCalendar
import com.welvarix.sport.sdk.core.network.utils.minutesUntilMatchStart
import com.welvarix.sport.sdk.core.network.utils.secondsToMMss
import kotlin.math.roundToInt

/**
 * Keeps no state between calls: working lists are locals of toUiModel, while createEventUiModel
 * writes its derived fields straight onto the OBMatch objects inside the response.
 */
class FetchEventsBySearchTransformer : ResponseTransformer<IEventsBySearchRequest, EventsAndMarketsResponse, EventsAndMarketsUiModel> {

    /**
     * Builds the result in three steps: keyword filtering, per-sport grouping into live and
     * not-started items, then an optional favourites pass that can replace the whole result before
     * it is wrapped with the paging data.
     */
    private fun toUiModel(
        response: EventsAndMarketsResponse,
        sort: Int,
        euid: String,
        marketType: Int,
        isHkOdds: Boolean,
        currentPage: Int,
        isLive: Boolean,
        isLoadMore: Boolean = false,
        isPullToRefresh: Boolean = false,
        isLeagueExpandedAll: Boolean = true,
        isLeagueHaveItemSublist: Boolean = true,
        searchKeyword: String? = null,
        searchSportId: Int? = null,
    ): EventsAndMarketsUiModel {
        // Collects the expand items of every sport group, in group order; the list is reordered by
        // sportId only after the loop ends.
        val leagueUiModelList = mutableListOf<EventsAndMarketsExpandItem>()

        val isChampionsOnlyRequest = marketType == MarketType.OB.PERIOD_ID_CHAMPIONS_LEAGUE

        // Declared outside the loop but reset for each sport group, so an item's totalEventCount
        // counts only the matches of its own group and list.
        var selectedMatchCount = 0
        var notStartedMatchCount = 0

        val selectedEventsModel = App.appDataSource.getFavouriteEvent(PlatformIdentifier.OB)
        // The stored entries and their id lists are rebuilt into fresh mutable lists. A null model
        // makes createEventUiModel fall back to each match's own mf flag for isFavourite.
        val favouriteEventModel = if (selectedEventsModel != null) {
            FavouriteEventModel(selectedEventsModel.sportList.map {
                FavouriteEventModel.SportIdModel(it.id, it.eventIdList.toMutableList())
            }.toMutableList())
        } else {
            null
        }

        // Any exception inside, for example NumberFormatException from toInt on a non-numeric
        // csid, is only printed, and the items added before it stay in leagueUiModelList.
        try {
            val imageUrl = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain
            var matchList = response.data

            // 搜索用户输入文本
            if (!searchKeyword.isNullOrEmpty()) {
                // A match is kept if the keyword occurs, ignoring case, in tnjc, tn, mhn or man,
                // and tn holds at most one '-'. For example, tn "A-B-C" is dropped even when it
                // contains the keyword.
                matchList = matchList?.filter {
                    (it.tnjc?.contains(searchKeyword, true) == true ||
                            it.tn.contains(searchKeyword, true) ||
                            it.mhn?.contains(searchKeyword, true) == true ||
                            it.man?.contains(searchKeyword, true) == true) && it.tn.count { t -> t == '-' } <= 1
                }
            }

            // 按体育项目进行分组
            matchList?.groupBy { it.csid }?.forEach { (leagueId, matches) ->
                val leagueLiveList = mutableListOf<LeagueUiModel>()
                val leagueOpenedList = mutableListOf<LeagueUiModel>()
                selectedMatchCount = 0
                notStartedMatchCount = 0

                // Live and not-started positions count separately from 1 within each sport group.
                // They become match.sortedId and the position argument of any new league.
                var sortedIdOfLiveLeague = 1
                var sortedIdOfOpenedLeague = 1

                matches.forEach { match ->
                    // 赛前和滚球赛事
                    if (match.live()) {
                        selectedMatchCount++
                        createEventUiModel(leagueLiveList,
                            isLive,
                            isLeagueHaveItemSublist,
                            euid,
                            isHkOdds,
                            favouriteEventModel,
                            sort,
                            imageUrl,
                            currentPage,
                            isChampionsOnlyRequest,
                            isLeagueExpandedAll,
                            match,
                            sortedIdOfLiveLeague++,
                            true
                        )
                    } else {
                        // The position is read and incremented before the call, the same order the
                        // live branch uses inline.
                        notStartedMatchCount++
                        val position = sortedIdOfOpenedLeague++
                        createEventUiModel(leagueOpenedList,
                            isLive,
                            isLeagueHaveItemSublist,
                            euid,
                            isHkOdds,
                            favouriteEventModel,
                            sort,
                            imageUrl,
                            currentPage,
                            isChampionsOnlyRequest,
                            isLeagueExpandedAll,
                            match,
                            position,
                            false
                        )
                    }
                }
               // The group key holds csid; an empty one maps to sport 0, so "" gives 0 and "1"
               // gives 1.
               val  sportId = if (leagueId.isEmpty()) 0 else leagueId.toInt()
                val sportName = SportId.OB.sportName(sportId)

                // The live item is added first and carries true as its last argument; the
                // champions request titles both items "可竞猜" instead of the live or not-started
                // label.
                if (leagueLiveList.isNotEmpty()) {
                    val title = if (isChampionsOnlyRequest) "$sportName 可竞猜" else "$sportName 滚球中"
                    val lueLeagueUiModel = EventsAndMarketsExpandItem(PlatformIdentifier.OB, sportId, sportName, marketType, "", title, 0, true)
                    lueLeagueUiModel.totalEventCount = selectedMatchCount
                    lueLeagueUiModel.itemSublist = leagueLiveList
                    leagueUiModelList.add(lueLeagueUiModel)
                }
                // groupBy never yields an empty group, so each sport adds at least one of the two
                // items; when nothing is live, all matches sit in leagueOpenedList.
                if (leagueOpenedList.isNotEmpty() || leagueLiveList.isEmpty()) {
                    val title = if (isChampionsOnlyRequest) "$sportName 可竞猜" else "$sportName 未开赛"
                    val lueLeagueUiModel = EventsAndMarketsExpandItem(PlatformIdentifier.OB, sportId, sportName, marketType, "", title, 0, false)
                    lueLeagueUiModel.totalEventCount = notStartedMatchCount
                    lueLeagueUiModel.itemSublist = leagueOpenedList
                    leagueUiModelList.add(lueLeagueUiModel)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // sortedBy is stable, so within one sport the live item stays ahead of the not-started
        // item.
        var result = leagueUiModelList.sortedBy { it.sportId }

        // 获取收藏
        if (marketType == MarketType.OB.PERIOD_ID_FAVOURITE) {
            if (favouriteEventModel != null && favouriteEventModel.sportList.isNotEmpty()) {

                // true only when no stored sport entry has an empty id; then membership comes from
                // the stored ids, otherwise from the isFavourite already set on each event.
                val isLoadAllEvent = favouriteEventModel.sportList.none {
                    it.id.isEmpty()
                }

                // 构建新的FavouriteEventModel实例
                val newFavouriteEventModel = FavouriteEventModel.createEmpty()
                // Maps a sport id string to the collected event ids. Only ids found in this
                // response get in, so a stored id absent from the response is not carried into the
                // saved model.
                val eventsMap = mutableMapOf<String, MutableList<String>>()

                result.forEach {
                    val sportId = it.sportId.toString()
                    it.leagues().forEach { league ->
                        league.events().forEach { event ->
                            // 根据 eventId 检查是否已收藏
                            val isCollected = if (isLoadAllEvent) {
                                favouriteEventModel.getAllEventIdsList().contains(event.eventId) // 使用全部选中的 EventId 列表
                            } else {
                                event.isFavourite // 使用当前事件的收藏状态
                            }
                            if (isCollected) {
                                // 如果该 sportId 的 eventIds 列表不存在，则创建新列表
                                eventsMap.getOrPut(sportId) { mutableListOf() }.add(event.eventId)
                            }
                        }
                    }
                }

                // Duplicates are removed before joining, e.g. ["7","9","7"] becomes "7,9" for that
                // sport.
                eventsMap.forEach { (sportId, eventIds) ->
                    // 将 eventIds 列表转换为逗号分隔的字符串，并去重
                    val uniqueEventIds = eventIds.distinct().joinToString(",")
                    newFavouriteEventModel.addEventId(uniqueEventIds, sportId)
                }
                // No favourite survived, so the stored favourites are cleared and the screen gets
                // an empty list.
                if (newFavouriteEventModel.sportList.isEmpty()) {
                    // 若收藏数据为空，则删除旧数据
                    App.appDataSource.saveFavouriteEvent(PlatformIdentifier.OB, null)
                    result = emptyList()
                } else {
                    // 保存收藏数据
                    App.appDataSource.saveFavouriteEvent(PlatformIdentifier.OB, newFavouriteEventModel)
                    // 从保存的收藏事件中获取所有 eventId
                    val allEventIds = newFavouriteEventModel.getAllEventIdsList()
                    // 过滤 result，仅保留 eventId 在 allEventIds 中的数据
                    val filteredResult = mutableListOf<EventsAndMarketsExpandItem>()
                    // Filtering reuses the existing items and leagues, overwriting their
                    // itemSublist with only the events whose id is in allEventIds, and drops
                    // leagues and items left empty.
                    result.forEach {
                        val leagueUiModelList = mutableListOf<LeagueUiModel>()
                        it.leagues().forEach { league ->
                            val events = league.events().filter { event ->
                                allEventIds.contains(event.eventId)
                            }.toMutableList()

                            if (events.isNotEmpty()) {
                                league.itemSublist = events
                                leagueUiModelList.add(league)
                            }
                        }
                        // 仅当 filteredEvents 不为空时才添加进 filteredResult
                        if (leagueUiModelList.isNotEmpty()) {
                            it.itemSublist = leagueUiModelList
                            // Recomputed from the filtered leagues, because the count set during
                            // grouping included events that were removed.
                            var totalEventCount = 0
                            leagueUiModelList.forEach { leagueUiModel ->
                                totalEventCount += leagueUiModel.events().size
                            }
                            it.totalEventCount = totalEventCount
                            filteredResult.add(it)
                        }
                    }

                    // Narrows to one sport: searchSportId if it has favourites, otherwise the
                    // first sport of the new model. For example, searchSportId 2 with no
                    // favourites under 2 and the model starting with sport "1" returns only sport
                    // 1's items.
                    filteredResult.filter {
                        it.leagues().isNotEmpty()
                    }.also { list ->
                        // 选择了某个体育项目
                        result = if (searchSportId != null) {
                            // 选择的体育项目收藏了赛事
                            val selectedList = list.filter { item ->
                                item.sportId == searchSportId
                            }
                            if (selectedList.isEmpty()) {
                                // 选择的体育没有收藏赛事，默认选择第一个收藏的体育
                                val firstSelectedSportId = newFavouriteEventModel.sportList.firstOrNull()?.id
                                if (firstSelectedSportId != null) {
                                    list.filter { item ->
                                        item.sportId.toString() == firstSelectedSportId
                                    }
                                } else {
                                    emptyList()
                                }
                            } else {
                                selectedList
                            }
                        } else {
                            // 默认选择第一个收藏的体育
                            val firstSelectedSportId = newFavouriteEventModel.sportList.firstOrNull()?.id
                            if (!firstSelectedSportId.isNullOrEmpty()) {
                                list.filter { item ->
                                    item.sportId.toString() == firstSelectedSportId
                                }
                            } else {
                                emptyList()
                            }
                        }
                    }
                }
            } else {
                // Favourites requested but none stored, so the result is emptied.
                result = emptyList()
            }
        }

        return EventsAndMarketsUiModel(result, marketType, PlatformIdentifier.OB, isLive).apply {
            this.currentPageNumber = currentPage
            this.totalPages = response.pages
            this.totalEventsCount = response.cto
            this.isLoadMore = isLoadMore
            this.isPullToRefresh = isPullToRefresh
            // pages is rounded before comparing; with pages 3 and currentPage 1 a next page
            // exists, with pages 1 it does not.
            this.hasNextPage = currentPage < response.pages.toDouble().roundToInt()
        }
    }

    /**
     * Copies and derives display fields onto match, builds its event model, then either appends it
     * to an existing league in leagueList or creates a new league. The list passed in is the live
     * or the not-started list of one sport group.
     */
    private fun createEventUiModel(
        leagueList: MutableList<LeagueUiModel>,
        isLive: Boolean,
        isLeagueHaveItemSublist: Boolean,
        euid: String,
        isHkOdds: Boolean,
        favouriteEventModel: FavouriteEventModel?,
        sort: Int,
        imageUrl: String?,
        currentPage: Int,
        isChampionsOnlyRequest: Boolean,
        isLeagueExpandedAll: Boolean,
        match: OBMatch,
        position: Int,
        matchIsLive: Boolean
    ) {
        val sportId = if (match.csid.isEmpty()) 0 else match.csid.toInt()
        // fromNetwork takes the caller's isLive flag, while isLive takes this match's live or
        // not-started split.
        match.fromNetwork = isLive
        match.isLive = matchIsLive
        match.hasItemSubList = isLeagueHaveItemSublist
        match.euid = euid
        match.isHKOddsType = isHkOdds
        match.sortedId = position.toString()
        match.leagueName = match.tn
        match.leagueId = match.tid
        match.eventId = match.mid ?: ""
        match.sportId = sportId
        match.sportName = match.csna
        // Both team names fall back to onTn, then to an empty string.
        match.homeTeamName = match.mhn ?: match.onTn ?: ""
        match.awayTeamName = match.man ?: match.onTn ?: ""
        match.homeTeamLogoUrl = match.mhlu?.takeIf { it.isNotEmpty() }
        match.awayTeamLogoUrl = match.malu?.takeIf { it.isNotEmpty() }
        match.leagueLogoUrl = match.lurl?.takeIf { it.isNotBlank() }?.let { listOf(it) }
        // Scores come from index 0 for home and 1 for away; a null list gives empty strings.
        match.homeTeamScore = match.currentScores?.get(0) ?: ""
        match.awayTeamScore = match.currentScores?.get(1) ?: ""
        // mgt is read as epoch milliseconds; mcg 100 leaves the date text empty.
        match.eventDateTime = if (match.mcg == 100) "" else match.mgt.toLong().millisecondsToMMddHHmmTextByCalendar()
        val countdownMinutes = minutesUntilMatchStart(match.mgt.toLong())
        // Only 1 to 60 minutes gets a label, e.g. 15 gives "15分钟后开赛", while 0 or 61 give an empty
        // string.
        match.matchComingSoonMins = if (countdownMinutes in 1..60) "${countdownMinutes}分钟后开赛" else ""
        match.matchDuration = match.mle
        match.cornerScores = match.cornerSores
        // Sport 5 takes juScores as its half scores; every other sport takes halfTimeScores.
        match.halfScores = if (sportId == 5) {
            match.juScores
        } else {
            match.halfTimeScores
        }
        match.currentJiePanJuScoreParts = match.currentPartScores
        match.homeTeamRedCards = match.redCards?.get(0) ?: ""
        match.awayTeamRedCards = match.redCards?.get(1) ?: ""
        match.homeTeamYellowCards = match.yellowCards?.get(0) ?: ""
        match.awayTeamYellowCards = match.yellowCards?.get(1) ?: ""
        match.moreBetTypeCount = match.mc.toString()
        // A non-empty stored model decides favourite status by mid, otherwise the match's own mf
        // flag is used.
        match.isFavourite = if (favouriteEventModel != null && favouriteEventModel.sportList.isNotEmpty()) {
            val eventId = match.mid ?: ""
            favouriteEventModel.containsEventId(eventId)
        } else {
            match.mf
        }
        match.isN = match.mng == 1
        match.timePart = match.timePart()
        match.bestOfXSets = match.mfo ?: ""

        // 构建 liveTime，sportId 为 2 时不超过 mlet 中的分钟数
        val seconds = match.mst?.toLong() ?: 0L
        // Zero or missing mst shows the default countdown. For sport 2, seconds are capped at the
        // minutes part of mlet, e.g. mlet "45:00" and mst 2900 give 2700 seconds before
        // secondsToMMss.
        match.liveTime = if (seconds <= 0) {
            match.defaultCountdownShowing()
        } else {
            val adjustedSeconds = if (sportId == 2) {
                val durationTime = match.mlet?.split(":")
                // The cap applies only when mlet splits into exactly two parts and the minute part
                // is neither empty nor the text "null".
                if (durationTime?.size == 2 && durationTime[0].isNotEmpty() && !durationTime[0].equals("null", true)) {
                    val minute = durationTime[0].toInt() * 60
                    if (seconds > minute) {
                        minute.toLong()
                    } else {
                        seconds
                    }
                } else {
                    seconds
                }
            } else {
                seconds
            }
            adjustedSeconds.secondsToMMss()
        }

        // timeOut is checked first, so a paused match is Paused even when mcg is 1.
        match.eventStatus = if (match.timeOut()) {
            EventUiModel.Status.Paused
        } else {
            if (match.mcg == 1) {
                EventUiModel.Status.Live
            } else {
                EventUiModel.Status.NotStarted
            }
        }

        // mms values 0, 1 and 2 map to the three configured video states; any other value means no
        // video. mvs maps the same way for animation.
        match.videoStatus = when (match.mms) {
            0 -> EventUiModel.VideoStatus.ConfiguredButUnavailable()
            1 -> EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed()
            2 -> EventUiModel.VideoStatus.ConfiguredAvailablePlaying()
            else -> EventUiModel.VideoStatus.NoVideo
        }

        match.animationStatus = when (match.mvs) {
            0 -> EventUiModel.AnimationStatus.ConfiguredButUnavailable()
            1 -> EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed()
            2 -> EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
            else -> EventUiModel.AnimationStatus.NoAnimation
        }
        match.marketType = match.mcg
        match.hasCornerHandicap = match.cosCorner

        // 创建事件 UI 模型
        val eventUiModel = OBEventsUiModelBuilder.build(match)

        // 查找对应的联赛 UI 模型
        val leagueUiModel = if (sort == 1) {
            // With sort 1, any league in the list with the same leagueId receives the event.
            // Otherwise only the last league is tried, so the same league reappearing later in the
            // list starts a new entry.
            leagueList.find { it.leagueId == match.leagueId}
        } else {
            leagueList.lastOrNull()?.takeIf { it.leagueId == match.leagueId }
        }

        // leagueUiModel being non-null already implies a non-empty list.
        if (leagueList.isNotEmpty() && leagueUiModel != null) {
            // 设置事件 UI 模型的位置，并递增联赛事件计数
            eventUiModel.itemPosition = leagueUiModel.eventCount
            eventUiModel.itemPositionStable = leagueUiModel.eventCount
            leagueUiModel.eventCount++

            // 更新联赛 UI 模型的子项列表
            leagueUiModel.itemSublist = leagueUiModel.itemSublist?.toMutableList()?.apply {
                // The sublist is copied and reassigned. A champions request appends the event's
                // champions market entries in place of the event itself.
                if (isChampionsOnlyRequest) {
                    eventUiModel.markets?.championsLeagueMarketsList?.let { addAll(it) }
                } else {
                    add(eventUiModel)
                }
            }
        } else {
            val markets = eventUiModel.markets

            val eventList = mutableListOf<Any>().apply {
                add(eventUiModel)
            }

            // The first event of a new league takes position 0, and eventCount starts at the 1
            // passed to the constructor, so the next event gets position 1.
            eventUiModel.itemPosition = 0
            eventUiModel.itemPositionStable = 0

            // Titles are keyed by their order in mainMarketsMap, starting at 0, so column order
            // follows that map's key order.
            val marketTypeKeys = SparseArray<String>()
            markets?.mainMarketsMap?.keys?.forEachIndexed { index, key ->
                marketTypeKeys.append(index, key.betTypeTitle)
            }
            val leagueIdStr = match.leagueId
            val leagueNameStr = match.leagueName
            val leagueIconUrl = match.lurl
            // Both parts must be non-empty, e.g. domain "d" and lurl "x.png" give "d/x.png";
            // otherwise the league has no icon URL.
            val url = if (!imageUrl.isNullOrEmpty() && !leagueIconUrl.isNullOrEmpty()) {
                "$imageUrl/$leagueIconUrl"
            } else {
                null
            }
            val tf = match.tf
            val homeTeamName = match.homeTeamName
            // The league's sortedId is the page number, not the match position.
            val sortedId = currentPage.toString()
            val isLiveUi = match.isLive

            val newLeagueUiModel = LeagueUiModel(
                LeagueUiModel.Platform(), PlatformIdentifier.OB, sportId, leagueIdStr, leagueNameStr, sortedId,
                url, false, 1, tf, false,
                currentPage, isLiveUi, position, homeTeamName, null
            ).apply {
                betTypeTitles = marketTypeKeys
                itemExpand = isLeagueExpandedAll
                itemSublist = if (isChampionsOnlyRequest) {
                    eventUiModel.markets?.championsLeagueMarketsList
                } else {
                    eventList
                }
            }

            // Appended at the end, which is what makes it the candidate for the last-league lookup
            // on the next call.
            leagueList.add(newLeagueUiModel)
        }
    }

    /**
     * The cast throws ClassCastException for any request that is not EventsBySearchRequest.Search.
     * Paging is fixed at page 1, and sort 1 selects the any-league lookup in createEventUiModel.
     */
    override fun transform(request: IEventsBySearchRequest, response: EventsAndMarketsResponse, fromNetwork: Boolean): EventsAndMarketsUiModel {
        return toUiModel(response, 1, "", 0, (request as EventsBySearchRequest.Search).isHKOddsType, 1, true,
            searchKeyword = request.keyword, searchSportId = request.sportId)
    }
}
