/*
 * Turns OB events-and-markets responses into the grouped UI model: sport sections hold leagues,
 * and leagues hold match rows. transform picks a path by request subtype. The main path fills
 * display fields on each OBMatch, builds an event model with OBEventsUiModelBuilder, and merges it
 * into a league. It then splits each sport into an in-play section and a not-started section, and
 * can narrow the result to stored favourites. A lighter path builds one in-play section per sport
 * from filtered matches, and a separate internal method builds the virtual (VR) model. Several
 * paths read or write the favourite-event and image-domain data held in App.appDataSource.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import android.text.TextUtils
import android.util.SparseArray
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.ob.builder.OBEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CollectMatchesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.VREventsAndMarketsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.VRMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchesResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.VRUiModel
import com.welvarix.sport.sdk.core.network.utils.millisecondsToMMddHHmmTextByCalendar
import com.welvarix.sport.sdk.core.network.utils.minutesUntilMatchStart
import com.welvarix.sport.sdk.core.network.utils.secondsToMMss
import kotlin.math.roundToInt

/**
 * Stateless apart from the mutations it makes on the response's match objects, so one instance can
 * serve repeated transform calls.
 */
class FetchEventsAndMarketsTransformer :
    ResponseTransformer<IEventsAndMarketsRequest, EventsAndMarketsResponse, EventsAndMarketsUiModel> {

    /**
     * Wraps the regular match ids of a collect response into one SportIdModel and returns null
     * when the regular block is absent or its id list is null or empty. Callers can therefore
     * treat null as "no favourites".
     */
    private fun toUiModel(collectResponse: CollectMatchesResponse): FavouriteEventModel? {

        val sportList = ArrayList<FavouriteEventModel.SportIdModel>()
        val csid: String = ""
        collectResponse.regular?.let { regularModel ->
            regularModel.mids?.takeIf { it.isNotEmpty() }?.let { eids ->
                val eventsBySportId =
                    FavouriteEventModel.SportIdModel(csid, eids.toMutableList())
                sportList.add(eventsBySportId)
            }
        }

        // Reached with an empty list whenever regular or its mids was missing or empty, because
        // only that branch ever adds an entry.
        if (sportList.isEmpty()) return null

        return FavouriteEventModel(sportList = sportList)
    }

    /**
     * Full paged path. Each match is enriched and grouped into leagues, which are split per sport
     * into in-play and not-started sections, sorted by sport id, optionally reduced to favourites
     * when requestMarketType is 6, and wrapped with paging info from the response.
     */
    private fun toUiModel(
        response: EventsAndMarketsResponse,
        requestSort: Int, euid: String,
        requestMarketType: Int,
        isHKOddsType: Boolean,
        currentPage: Int,
        fromNetwork: Boolean,
        isLoadMore: Boolean = false,
        isPullToRefresh: Boolean = false,
        isExpandedAll: Boolean = true,
        hasItemSubList: Boolean = true,
        seachKeyword: String? = null,
        requestSportId: Int? = null
    ): EventsAndMarketsUiModel {

        // Sections collected across all sports; they are sorted and possibly filtered after the
        // try block, so anything added before an exception is still returned.
        val items = arrayListOf<EventsAndMarketsExpandItem>()
        // When true, league sublists hold the champions-league market entries from the built event
        // model instead of the event model itself.
        val isGuessType = requestMarketType == 100
        // Mutates the given match with display fields, builds its event model, then appends it to
        // an existing league in leagues or starts a new one. The index passed in becomes both
        // sortedId and, for a new league, itemGroupPosition.
        fun createEventUiModel(
            leagues: MutableList<LeagueUiModel>,
            fromNetwork: Boolean,
            hasItemSubList: Boolean,
            requestEuid: String,
            isHKOddsType: Boolean,
            favouriteEvent: FavouriteEventModel?, // 收藏的比赛
            requestSort: Int,
            domain: String?,
            requestCurrentPageNumber: Int,
            isGuessType: Boolean,
            isExpandedAll: Boolean,
            it: OBMatch, index: Int, isInPlay: Boolean
        ) {

            // An empty csid maps to 0; any other value must parse as an Int or the
            // NumberFormatException reaches the catch in the caller.
            val sportId = if (it.csid.isEmpty()) 0 else it.csid.toInt()// 0：冠军盘口
            it.fromNetwork = fromNetwork
            it.isLive = isInPlay
            it.hasItemSubList = hasItemSubList
            it.euid = requestEuid
            it.isHKOddsType = isHKOddsType

            // Callers number in-play and not-started matches separately, each starting at 1 for
            // every sport.
            it.sortedId = index.toString()
            it.leagueName = it.tn
            it.leagueId = it.tid
            it.eventId = it.mid ?: ""

            it.sportId = sportId
            it.sportName = it.csna
            // Falls back from the home name to onTn and then to the empty string, so the display
            // name is never null; the away name uses the same chain.
            it.homeTeamName = it.mhn?: (it.onTn?: "")
            it.awayTeamName = it.man?: (it.onTn?: "")

            // Empty logo strings become null rather than staying empty, while the league logo
            // below also rejects whitespace-only values.
            it.homeTeamLogoUrl = it.mhlu?.takeIf { it.isNotEmpty() }
            it.awayTeamLogoUrl = it.malu?.takeIf { it.isNotEmpty() }

            it.leagueLogoUrl = it.lurl?.takeIf { it.isNotBlank() }?.let {
                listOf(it)
            }

            val currentScores = it.currentScores
            it.homeTeamScore = currentScores?.get(0) ?: ""
            it.awayTeamScore = currentScores?.get(1) ?: ""

            // A match whose mcg is 100 gets no date text; all others format mgt as milliseconds.
            it.eventDateTime = if(it.mcg == 100) "" else it.mgt.toLong().millisecondsToMMddHHmmTextByCalendar()
            val comingSoontMins = minutesUntilMatchStart(it.mgt.toLong())
            // Only a start between 1 and 60 minutes away produces text. For example, 45 gives
            // "45分钟后开赛", while 0 or 61 gives the empty string.
            it.matchComingSoonMins = if (comingSoontMins in 1..60) "${ comingSoontMins }分钟后开赛" else ""

            it.matchDuration = it.mle
            it.cornerScores = it.cornerSores
            // Sport id 5 takes juScores for the half-score slot; every other sport takes
            // halfTimeScores.
            it.halfScores = if (sportId == 5)
                it.juScores  // 当前局比分
            else
                it.halfTimeScores
            it.currentJiePanJuScoreParts = it.currentPartScores
            val redCards = it.redCards
            val yellowCards = it.yellowCards
            it.homeTeamRedCards = redCards?.get(0) ?: ""
            it.awayTeamRedCards = redCards?.get(1) ?: ""
            it.homeTeamYellowCards = yellowCards?.get(0) ?: ""
            it.awayTeamYellowCards = yellowCards?.get(1) ?: ""

            it.moreBetTypeCount = it.mc.toString()

            // With no stored favourites, or a stored model with no sports, the server flag mf
            // decides. Otherwise the stored model alone decides by event id, and mf is ignored.
            it.isFavourite = when {
                null == favouriteEvent || favouriteEvent.sportList.isEmpty() -> {
                    it.mf
                }

                else -> {
                    val result = favouriteEvent.containsEventId(it.eventId)
                    result
                }
            }

            it.isN = it.mng == 1
            it.timePart = it.timePart()
            it.bestOfXSets = it.mfo ?: ""

            // A null mst counts as 0, which selects the default countdown text instead of a
            // running clock.
            val mst = it.mst?.toLong() ?: 0

            it.liveTime = when {
                mst <= 0 -> it.defaultCountdownShowing()

                else -> {
                    var matchDurationInSeconds = mst
                    // Only for sport id 2, the clock is capped at the minutes before the colon in
                    // mlet times 60. For example, mlet "12:00" and mst 800 give maxSecond 720, so
                    // 720 seconds are formatted instead of 800. A first part of "null" (any case),
                    // an empty first part or a split not of size 2 leaves mst unchanged.
                    if (sportId == 2) {
                        // 确保赛程时间必须小于等于该节比赛时长
                        val arr = it.mlet?.split(":")
                        if (arr?.size == 2 && arr[0].isNotEmpty()) {
                            if (!(arr[0].equals("null", true))) {
                                val maxSecond = arr[0].toInt() * 60 // 单节最大秒数
                                if (mst > maxSecond) {
                                    matchDurationInSeconds = maxSecond.toLong()
                                }
                            }
                        }
                    }
                    matchDurationInSeconds.secondsToMMss() // 显示格式: mm:ss
                }
            }
            // timeOut() takes priority: a timed-out match is Paused whatever its mcg; otherwise
            // only mcg 1 counts as Live.
            it.eventStatus = when {
                !it.timeOut() -> when {
                    it.mcg == 1 ->EventUiModel.Status.Live
                    else -> EventUiModel.Status.NotStarted
                }
                else -> EventUiModel.Status.Paused
            }



            // 0=敬请期待, 1=准备中, 2=播放中
            it.videoStatus = when (it.mms) {
                0 -> EventUiModel.VideoStatus.ConfiguredButUnavailable()
                1 -> EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed()
                2 -> EventUiModel.VideoStatus.ConfiguredAvailablePlaying()
                else -> EventUiModel.VideoStatus.NoVideo
            }

            // Maps mvs codes 0, 1 and 2 the same way as the video mapping above; any other value,
            // including null, means no animation.
            it.animationStatus = when (it.mvs) {
                0 -> EventUiModel.AnimationStatus.ConfiguredButUnavailable()
                1 -> EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed()
                2 -> EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
                else -> EventUiModel.AnimationStatus.NoAnimation
            }
            it.marketType = it.mcg
            it.hasCornerHandicap = it.cosCorner
            // The builder reads the fields just set on the match, so every assignment above must
            // come before this call.
            val eventsUiModel = OBEventsUiModelBuilder.build(it)
            // 排序方式为1时按联赛ID查找已有联赛，否则只与上一个联赛合并
            val existLeagueWrapper = if(requestSort == 1) {
                leagues.firstOrNull { leagueUiModel ->
                    leagueUiModel.leagueId == it.leagueId
                }
            } else {
                if(leagues.lastOrNull()?.leagueId == it.leagueId){
                    leagues.lastOrNull()
                }else{
                    null
                }
            }

            // Example with league ids A, B, A: sort 1 yields two leagues, A holding two events and
            // B one. Any other sort yields three groups, A, B and a second A, because only the
            // last league is checked.
            if (leagues.isNotEmpty() && existLeagueWrapper != null) {
                //增加一场次 可用于赛事排序
                eventsUiModel.itemPosition = existLeagueWrapper.eventCount
                eventsUiModel.itemPositionStable = existLeagueWrapper.eventCount
                existLeagueWrapper.eventCount += 1

                val itemSublist = existLeagueWrapper.itemSublist?.toMutableList()
                // A null itemSublist stays null after this branch, because both the add and addAll
                // are guarded by the null-safe copy.
                if (isGuessType) {
                    //冠军赛事.
                    if (null != eventsUiModel.markets?.championsLeagueMarketsList && null != itemSublist) {
                        itemSublist.addAll(eventsUiModel.markets?.championsLeagueMarketsList!!)
                    }
                } else {
                    itemSublist?.add(eventsUiModel)
                }
                existLeagueWrapper.itemSublist = itemSublist
            } else {
                val eventList = ArrayList<Any>().apply { add(eventsUiModel) }
                eventsUiModel.itemPosition = 0
                eventsUiModel.itemPositionStable = 0

                // Column titles are keyed 0, 1, 2 and so on, in the iteration order of the first
                // event's main market keys; later events in the same league do not change them.
                val titles = SparseArray<String>()
                var count = 0
                eventsUiModel.markets?.mainMarketsMap?.keys?.forEach { games ->
                    titles.append(count, games.betTypeTitle)
                    count++
                }

                // The logo URL joins the image domain and lurl with a slash, and is null when
                // either one is null or empty.
                val leagueWrapper = LeagueUiModel(
                    platformIdentifier = PlatformIdentifier.OB,
                    sportId = it.sportId,
                    leagueId = it.leagueId,
                    leagueName = it.leagueName,
                    version = requestCurrentPageNumber.toString(),
                    leagueLogo = if (domain.isNullOrEmpty() || it.lurl.isNullOrEmpty()) null else "$domain/${it.lurl}",
                    eventCount = 1,
                    isFavourite = it.tf,
                    currentPageNumber = requestCurrentPageNumber,
                    isLiveGroup = it.isLive,
                    itemGroupPosition = index,
                    placeholder = it.homeTeamName
                )

                leagueWrapper.betTypeTitles = titles
                leagueWrapper.itemExpand = isExpandedAll
                // In guess mode the new league's sublist is the first event's champions list,
                // which can be null; otherwise it is a one-element list holding the event model.
                leagueWrapper.itemSublist = if (isGuessType) {
                    eventsUiModel.markets?.championsLeagueMarketsList
                } else {
                    eventList
                }

                leagues.add(leagueWrapper)
            }
        }

        // Takes a fresh FavouriteEventModel with new mutable id lists, built from the stored
        // favourites so the filtering below works on this model.
        val favouriteEventOriginal = App.appDataSource.getFavouriteEvent(PlatformIdentifier.OB)
        val favouriteModel = if (favouriteEventOriginal != null) {
            FavouriteEventModel(
                favouriteEventOriginal.sportList.map{
                    FavouriteEventModel.SportIdModel(it.id, it.eventIdList.toMutableList())
                }.toMutableList()
            )
        } else {
            null
        }
        // Any exception in grouping or enrichment is printed and swallowed; the method still
        // returns whatever sections were completed.
        try {
            val imageUrl = App.appDataSource.getImageUrl(PlatformIdentifier.OB)
            val domain = imageUrl?.ob?.domain

            //有搜索的逻辑
            val source = if (seachKeyword.isNullOrEmpty()) {
                response.data
            } else {
                // Keeps a match when its tnjc, tn, home name or away name contains the keyword,
                // ignoring case. The league name tn must also contain at most one '-', so "A-B-C"
                // is dropped even when it matches.
                response.data?.filter {
                    (
                            it.tnjc?.contains(seachKeyword, true) == true
                                    || it.tn.contains(seachKeyword, true) == true
                                    || it.mhn?.contains(seachKeyword, true) == true
                                    || it.man?.contains(seachKeyword, true) == true
                            ) && it.tn.count { char -> char == '-' } <= 1
                }
            }


            // groupBy keeps the first-seen order of csid values; the final order comes from the
            // sortBy after the try block.
            source?.groupBy { it.csid }
                ?.let {

                    // These totals are reset at the start of each sport, so each section's
                    // totalEventCount counts only that sport's matches.
                    var inPlayTotalEventCount = 0
                    var notStartedTotalEventCount = 0

                    it.forEach { (sportIdStr, eventsBySportId) ->
                        inPlayTotalEventCount = 0
                        notStartedTotalEventCount = 0
                        // Separate running numbers per section, so the first in-play and the first
                        // not-started match of a sport are both numbered 1.
                        var inPlayMatchNumber = 1
                        var notStartedMatchNumber = 1

                        val inPlayLeagues = ArrayList<LeagueUiModel>()
                        val notStartedLeagues = ArrayList<LeagueUiModel>()

                        eventsBySportId.forEach {


                            // live() alone decides the section; the flag passed as isInPlay later
                            // becomes isLive and the league's isLiveGroup.
                            if (it.live()) {
                                ++inPlayTotalEventCount
                                createEventUiModel(
                                    inPlayLeagues, fromNetwork, hasItemSubList, euid, isHKOddsType,
                                    favouriteModel, requestSort, domain, currentPage, isGuessType, isExpandedAll,
                                    it, inPlayMatchNumber, true
                                )
                                inPlayMatchNumber ++
                            } else {
                                ++notStartedTotalEventCount
                                createEventUiModel(
                                    notStartedLeagues, fromNetwork, hasItemSubList, euid, isHKOddsType,
                                    favouriteModel, requestSort, domain, currentPage, isGuessType, isExpandedAll,
                                    it, notStartedMatchNumber, false
                                )
                                notStartedMatchNumber ++
                            }

                        }
                        // Parses the group key the same way the helper does, so a sport with an
                        // empty csid lands in section id 0.
                        val sportId = if (sportIdStr.isEmpty()) 0 else sportIdStr.toInt()
                        val sportName = SportId.OB.sportName(sportId)

                        // Guess mode gives both sections the same "可竞猜" title; the trailing true
                        // or false marks the in-play and the not-started item.
                        if (inPlayLeagues.isNotEmpty()) {
                            val sportTitle = if (isGuessType) "$sportName 可竞猜" else "$sportName 滚球中"
                            val inPlayItem = EventsAndMarketsExpandItem(
                                PlatformIdentifier.OB, sportId, sportName, requestMarketType, "", sportTitle, 0, true
                            )
                            inPlayItem.totalEventCount = inPlayTotalEventCount
                            inPlayItem.itemSublist = inPlayLeagues
                            items += inPlayItem
                        }
                        // Every match falls into one of the two lists, so each sport yields at
                        // least one section.
                        if(notStartedLeagues.isNotEmpty() || inPlayLeagues.isEmpty()) {
                            val notStartedSportTitle = if (isGuessType) "$sportName 可竞猜" else "$sportName 未开赛"
                            val notStartedItem = EventsAndMarketsExpandItem(
                                PlatformIdentifier.OB, sportId, sportName, requestMarketType, "", notStartedSportTitle, 0, false
                            )
                            notStartedItem.totalEventCount = notStartedTotalEventCount
                            notStartedItem.itemSublist = notStartedLeagues
                            items+= notStartedItem
                        }
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // sortBy is stable, so within one sport the in-play section, added first, stays before the
        // not-started one.
        items.sortBy { it.sportId }
        // Market type 6 rebuilds the stored favourites from what this response contains and then
        // shows only those matches. Every other type returns all sections as built.
        val favouriteList = if (requestMarketType == 6) {
            // 再过滤一次
            if (null != favouriteModel && favouriteModel.sportList.isNotEmpty()) {
                //OB老数据没有运动ID, 这里就过滤不到
                val isSportIdOk = favouriteModel.sportList.all { f -> f.id.isNotEmpty() }
                // Decides each event's selection: if every stored sport entry has a non-empty id,
                // membership in the stored id list decides; otherwise the event's isFavourite flag
                // set by the helper decides.
                val filtered = FavouriteEventModel.createEmpty()
                // 以运动ID作为分组
                val eventIdsBySportId = LinkedHashMap<String, MutableList<String>>()
                // Gathers selected event ids per sport id string, keeping the order in which
                // sports first appear.
                items.forEach { expandItem ->
                    expandItem.leagues().forEach { league ->
                        league.events().forEach {
                            val sportIdKey = expandItem.sportId.toString()
                            val eventId = it.eventId
                            val isSelected = if (isSportIdOk) {
                                favouriteModel.getAllEventIdsList().contains(eventId)
                            } else {
                                it.isFavourite
                            }
                            if (isSelected) {
                                eventIdsBySportId.getOrPut(sportIdKey) { ArrayList() }.add(eventId)
                            }
                        }
                    }
                }
                // Duplicates are removed and the ids joined with commas before being added under
                // the sport key. For example, e1, e2, e1 becomes "e1,e2".
                eventIdsBySportId.forEach { (sid, eventIds) ->
                    // 去重
                    val eids = eventIds.distinct().joinToString(separator = ",")
                    filtered.addEventId(eids, sid)
                }

                // If no event in the response was selected, the stored favourites are saved as
                // null and an empty list is shown.
                if (filtered.sportList.isEmpty()) {
                    App.appDataSource.saveFavouriteEvent(PlatformIdentifier.OB, null)
                    listOf<EventsAndMarketsExpandItem>()
                } else {

                    // Overwrites the stored favourites with only the ids found in this response.
                    App.appDataSource.saveFavouriteEvent(PlatformIdentifier.OB, filtered)
                    val finallyFavEventIds = filtered.getAllEventIdsList()

                    // Leagues and sections are pruned in place: each league's sublist is replaced
                    // by its favourite events, and each section keeps only leagues that still have
                    // events.
                    val expandSource = arrayListOf<EventsAndMarketsExpandItem>()
                    items.map { expandItem ->
                        val leagues = arrayListOf<LeagueUiModel>()
                        expandItem.leagues().forEach { league ->
                            val ff = league.events().filter { finallyFavEventIds.contains(it.eventId) }
                            if (ff.isNotEmpty()) {
                                league.itemSublist = ff
                                leagues.add(league)
                            }
                        }
                        if (leagues.isNotEmpty()) {

                            expandItem.itemSublist = leagues.toList()
                            // The section total is recounted from the pruned leagues. For example,
                            // leagues with 2 and 3 favourite events give totalEventCount 5.
                            val addUp = leagues.map { it.events().size }.sum()
                            expandItem.totalEventCount = addUp
                            expandSource.add(expandItem)
                        }
                    }
                    val fitered = expandSource.filter { it.leagues().isNotEmpty() }
                    // Only one sport is returned. The requested sport is used if it has sections;
                    // otherwise the first sport in the rebuilt favourites is used. For example,
                    // favourites in sports 1 and 2 with request 3 return sport 1's sections.
                    if (null != requestSportId) {
                        var pick = fitered.filter { it.sportId == requestSportId }
                        if (pick.isEmpty()) {
                            //如果没拿到运动Id列表 取第一个
                            val firstItem = filtered.sportList.firstOrNull()
                            pick = firstItem?.id?.let { id -> fitered.filter { it.sportId.toString() == id } } ?: listOf()
                        }
                        pick
                    } else {
                        //如果没拿到运动Id列表
                        val firstItem = filtered.sportList.firstOrNull()
                        //只取前面一个
                        if (null != firstItem?.id && firstItem.id.isNotEmpty()) {
                            fitered.filter { it.sportId.toString() == firstItem.id }
                        } else {
                            listOf()
                        }
                    }
                }




            } else {
                listOf()
            }
        } else {
            // filter with an always-true predicate returns a new list holding every section.
            items.filter { true }
        }
        // Paging fields come straight from the response, while items may have been reduced by the
        // favourites step.
        val uiModel = EventsAndMarketsUiModel(
            items = favouriteList,
            marketType = requestMarketType,
            platformIdentifier = PlatformIdentifier.OB,
            fromNetwork = fromNetwork
        )

        uiModel.currentPageNumber = currentPage // 备份当前数据所对应当前页码
        uiModel.totalPages = response.pages
        uiModel.totalEventsCount = response.cto
        uiModel.isLoadMore = isLoadMore
        uiModel.isPullToRefresh = isPullToRefresh
        // Pages are rounded before the compare. For example, pages 3 with currentPage 2 gives
        // true, and with currentPage 3 gives false.
        uiModel.hasNextPage = (currentPage) < response.pages.toDouble().roundToInt() // 更新是否还有下一页

        return uiModel
    }

    /**
     * Lighter path for video/animation, live streaming and tournament requests. It applies the
     * optional filters, merges leagues by id within each sport, and puts every sport's matches in
     * one in-play section with market type 1.
     */
    private fun toUiModel(
        response: EventsAndMarketsResponse,
        fromNetwork: Boolean,
        filterNotVsSport: Boolean = false,
        filterSportIds: List<Int> = emptyList(),
        filterLiveMatches: Boolean = false,
    ): EventsAndMarketsUiModel {
        // Sections are appended in first-seen csid order; this path does no sort by sport id.
        val items = arrayListOf<EventsAndMarketsExpandItem>()
        // This total is incremented inside the helper and reset at the start of each sport, so
        // each item's totalEventCount counts only that sport's matches.
        var inPlayTotalEventCount = 0

        // Same enrichment as the paged helper, but with fixed defaults: no HK odds, favourite from
        // mf only, empty version, page 1 and group position 0. Each call also increments the
        // shared per-sport counter.
        fun createEventUiModel(
            leagues: MutableList<LeagueUiModel>,
            domain: String?,
            it: OBMatch, index: Int
        ) {

            (++inPlayTotalEventCount)
            // Uses sportId() on the match rather than parsing csid, while the section id below
            // still comes from the csid group key.
            val sportId = it.sportId()// 0：冠军盘口
            it.isLive = it.live()
            it.isHKOddsType = false

            it.sortedId = index.toString()
            it.leagueName = it.tn
            it.leagueId = it.tid
            it.eventId = it.mid ?: ""

            it.sportId = sportId
            it.sportName = it.csna
            it.homeTeamName = it.mhn ?: (it.onTn ?: "")
            it.awayTeamName =  it.man ?: (it.onTn ?: "")

            it.homeTeamLogoUrl = it.mhlu?.takeIf { it.isNotEmpty() }
            it.awayTeamLogoUrl = it.malu?.takeIf { it.isNotEmpty() }

            it.leagueLogoUrl = it.lurl?.takeIf { it.isNotBlank() }?.let {
                listOf(it)
            }

            val currentScores = it.currentScores
            it.homeTeamScore = currentScores?.get(0) ?: ""
            it.awayTeamScore = currentScores?.get(1) ?: ""

            it.eventDateTime = if(it.mcg == 100) "" else it.mgt.toLong().millisecondsToMMddHHmmTextByCalendar()
            val comingSoontMins = minutesUntilMatchStart(it.mgt.toLong())
            it.matchComingSoonMins = if (comingSoontMins in 1..60) "${ comingSoontMins }分钟后开赛" else ""

            it.matchDuration = it.mle
            it.cornerScores = it.cornerSores
            it.halfScores = if (sportId == 5)
                it.juScores  // 当前局比分
            else
                it.halfTimeScores
            it.currentJiePanJuScoreParts = it.currentPartScores
            val redCards = it.redCards
            val yellowCards = it.yellowCards
            it.homeTeamRedCards = redCards?.get(0) ?: ""
            it.awayTeamRedCards = redCards?.get(1) ?: ""
            it.homeTeamYellowCards = yellowCards?.get(0) ?: ""
            it.awayTeamYellowCards = yellowCards?.get(1) ?: ""

            it.moreBetTypeCount = it.mc.toString()

            // No stored favourites are consulted here; the server flag alone sets the favourite
            // state.
            it.isFavourite = it.mf
            it.isN = it.mng == 1
            it.timePart = it.timePart()
            it.bestOfXSets = it.mfo ?: ""

            val mst = it.mst?.toLong() ?: 0

            it.liveTime = when {
                mst <= 0 -> it.defaultCountdownShowing()

                else -> {
                    var matchDurationInSeconds = mst
                    if (sportId == 2) {
                        // 确保赛程时间必须小于等于该节比赛时长
                        val arr = it.mlet?.split(":")
                        if (arr?.size == 2 && arr[0].isNotEmpty()) {
                            if (!(arr[0].equals("null", true))) {
                                val maxSecond = arr[0].toInt() * 60 // 单节最大秒数
                                if (mst > maxSecond) {
                                    matchDurationInSeconds = maxSecond.toLong()
                                }
                            }
                        }
                    }
                    matchDurationInSeconds.secondsToMMss() // 显示格式: mm:ss
                }
            }
            it.eventStatus = when {
                !it.timeOut() -> when {
                    it.mcg == 1 ->EventUiModel.Status.Live
                    else -> EventUiModel.Status.NotStarted
                }
                else -> EventUiModel.Status.Paused
            }



            // 0=敬请期待, 1=准备中, 2=播放中
            it.videoStatus = when (it.mms) {
                0 -> EventUiModel.VideoStatus.ConfiguredButUnavailable()
                1 -> EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed()
                2 -> EventUiModel.VideoStatus.ConfiguredAvailablePlaying()
                else -> EventUiModel.VideoStatus.NoVideo
            }

            it.animationStatus = when (it.mvs) {
                0 -> EventUiModel.AnimationStatus.ConfiguredButUnavailable()
                1 -> EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed()
                2 -> EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
                else -> EventUiModel.AnimationStatus.NoAnimation
            }
            it.marketType = it.mcg
            it.hasCornerHandicap = it.cosCorner
            val eventsUiModel = OBEventsUiModelBuilder.build(it)
            // Leagues merge by id regardless of adjacency, as with sort 1 in the paged path.
            val existLeagueWrapper = leagues.firstOrNull { leagueUiModel -> leagueUiModel.leagueId == it.leagueId }

            if (leagues.isNotEmpty() && existLeagueWrapper != null) {
                //增加一场次 可用于赛事排序
                eventsUiModel.itemPosition = existLeagueWrapper.eventCount
                eventsUiModel.itemPositionStable = existLeagueWrapper.eventCount
                existLeagueWrapper.eventCount += 1

                val itemSublist = existLeagueWrapper.itemSublist?.toMutableList()
                itemSublist?.add(eventsUiModel)
                existLeagueWrapper.itemSublist = itemSublist
            } else {
                val eventList = ArrayList<Any>().apply { add(eventsUiModel) }
                eventsUiModel.itemPosition = 0
                eventsUiModel.itemPositionStable = 0

                val titles = SparseArray<String>()
                var count = 0
                eventsUiModel.markets?.mainMarketsMap?.keys?.forEach { games ->
                    titles.append(count, games.betTypeTitle)
                    count++
                }

                // A new league never sets itemExpand here, so it keeps whatever default
                // LeagueUiModel gives it.
                val leagueWrapper = LeagueUiModel(
                    platformIdentifier = PlatformIdentifier.OB,
                    sportId = it.sportId,
                    leagueId = it.leagueId,
                    leagueName = it.leagueName,
                    version = "",
                    leagueLogo = if (domain.isNullOrEmpty() || it.lurl.isNullOrEmpty()) null else "$domain/${it.lurl}",
                    eventCount = 1,
                    isFavourite = it.tf,
                    currentPageNumber = 1,
                    isLiveGroup = it.isLive,
                    itemGroupPosition = 0,
                    placeholder = it.homeTeamName
                )

                leagueWrapper.betTypeTitles = titles

                leagueWrapper.itemSublist = eventList

                leagues.add(leagueWrapper)
            }
        }

        // Exceptions are printed and swallowed, and the sections built so far are returned.
        try {
            val imageUrl = App.appDataSource.getImageUrl(PlatformIdentifier.OB)
            val domain = imageUrl?.ob?.domain
            // The three filters run in order (live only, not-vs sports, then sport id list), and
            // each is skipped when its flag is off or its list is empty.
            val source = if (filterLiveMatches) response.data?.filter { it.live() } else response.data
            // filterNotVsSport is an extension on the match's sport id taken from SportId.OB,
            // given the league name tn.
            val notVsSportSource = if (filterNotVsSport) {
                source?.filter { with(SportId.OB) { it.sportId().filterNotVsSport(it.tn) } }
            } else {
                source
            }
            val sportIdSource = if (filterSportIds.isNullOrEmpty()) notVsSportSource else notVsSportSource?.filter{ filterSportIds.contains(it.sportId())}
            // Each csid group resets the counter and index, so totals and row numbers restart per
            // sport.
            sportIdSource?.groupBy { it.csid }
                ?.let {

                    it.forEach { (sportIdStr, eventsBySportId) ->
                        inPlayTotalEventCount = 0
                        var index = 1
                        val inPlayLeagues = ArrayList<LeagueUiModel>()


                        eventsBySportId.forEach {
                            createEventUiModel(
                                inPlayLeagues, domain, it, index
                            )
                            index ++
                        }
                        val sportId = if (sportIdStr.isEmpty()) 0 else sportIdStr.toInt()
                        val sportName = SportId.OB.sportName(sportId)

                        // The title and the in-play flag are fixed for every section here, even
                        // when the live-only filter is off.
                        val sportTitle = "$sportName 滚球中"
                        if (inPlayLeagues.isNotEmpty()) {
                            // Market type 1 is passed to each section, matching the marketType of
                            // the returned model.
                            val inPlayItem = EventsAndMarketsExpandItem(
                                PlatformIdentifier.OB, sportId,
                                sportName, 1, "",
                                sportTitle, 0, true
                            )
                            inPlayItem.totalEventCount = inPlayTotalEventCount
                            inPlayItem.itemSublist = inPlayLeagues
                            items += inPlayItem
                        }
                    }
                }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Unlike the paged path, no page count, total or next-page flag is set on this model.
        return EventsAndMarketsUiModel(
            items = items,
            marketType = 1,
            platformIdentifier = PlatformIdentifier.OB,
            fromNetwork = fromNetwork
        )
    }


    /**
     * Chooses a conversion path by the runtime request subtype; any subtype not listed throws
     * IllegalArgumentException with a message from a string resource.
     */
    override fun transform(
        request: IEventsAndMarketsRequest,
        response: EventsAndMarketsResponse,
        fromNetwork: Boolean
    ): EventsAndMarketsUiModel {
        // MatchesByIdsRequest defaults sort to 1 and euid to empty, and forces page 1 and item
        // sublists on.
        val result = when (request) {
            is EventsAndMarketsRequest.Request -> {
                this.toUiModel(
                    response,
                    request.sort,
                    request.euid,
                    request.type,
                    request.isHKOddsType,
                    request.cpn,
                    fromNetwork,
                    request.isLoadMore,
                    request.isPullToRefresh,
                    request.isExpandedAll,
                    request.hasItemSubList,
                    null,
                    request.sportId)
            }

            is EventsAndMarketsRequest.MatchesByIdsRequest ->
                this.toUiModel(
                    response,
                    request.sort ?: 1,
                    request.euid ?: "",
                    -2, // getMatchesById
                    request.isHKOddsType,
                    1,
                    fromNetwork,
                    false,
                    false,
                    request.isExpandedAll,
                    true,
                    null,
                    null)

            is EventsAndMarketsRequest.Collect ->{
                // Stores the ids from the collect response, or null when it has none, and returns
                // an empty model with market type 6 and field set to true.
                val model = response.collectMatchesResponse?.let { toUiModel(it) }
                App.appDataSource.saveFavouriteEvent(PlatformIdentifier.OB, model)
                // fromNetwork is set to true here whatever the caller passed.
                EventsAndMarketsUiModel(
                    items = listOf(),
                    marketType = 6,
                    platformIdentifier = PlatformIdentifier.OB,
                    fromNetwork = true,
                    field = true
                )
            }
            is EventsAndMarketsRequest.VideoAnimationMatches -> {
                toUiModel(response, fromNetwork, false, listOf(), request.filterLiveMatches)
            }
            is EventsAndMarketsRequest.LiveStreaming -> {
                toUiModel(response, fromNetwork, request.filterNotVsSport, request.filterSportIds, false)
            }
            is EventsAndMarketsRequest.MatchesByTournamentId -> {
                toUiModel(response, fromNetwork, false, listOf(), false)
            }
            else -> throw IllegalArgumentException(
                App.context.getString(R.string.sdk_request_type_could_not_be_matched,
                    "CompleteEventsAndMarketsTransformer",
                    request.toString()))
        }

        return result
    }

    /**
     * Builds the virtual-sports model, which transform does not call. Exactly one source is used,
     * in priority order: a single match detail, then a list of scheduled batches, then the replay
     * block. Each becomes a league, and all leagues go into one section with market type 900.
     */
    internal fun toUiModel(request: EventsAndMarketsRequest.VRRequest,
                                     data: VREventsAndMarketsModel, isExpandedAll: Boolean = true): EventsAndMarketsUiModel {
        val items = arrayListOf<EventsAndMarketsExpandItem>()
        // Fallback for the video max time, declared null here, so vTime is null when the response
        // has none.
        val videoMaxTimeFallback: HashMap<String, String>? =null
        try {
            val imageUrl = App.appDataSource.getImageUrl(PlatformIdentifier.OB)
            val domain = imageUrl?.ob?.domain
            val leagues = ArrayList<LeagueUiModel>()
            // Counts calls to createLeagueUiModel, one per league rather than per match, and
            // becomes the section's totalEventCount. Three batches give 3 even if each holds
            // several matches.
            var eventIndex = 0
            // Builds one league from either a single match or a batch. League metadata is copied
            // from the last match processed, because each createEventUiModel call overwrites the
            // vr* variables.
            fun createLeagueUiModel(tIndex: Int, virtualMatchesChallengeModel: VirtualMatchesResponse?,
                                    virtualMatchesModel: VRMatch?) {

                val eventsUiModels = ArrayList<EventUiModel>()
                ++eventIndex
                // Defaults used when no match is processed, for example when a batch has a null or
                // empty match list.
                var vrOrderNo = ""
                var vrSportId = -1
                var vrLeagueId = ""
                var vrLeagueName = ""
                var vrLurl: String? = null
                // Starts as the empty string, so a batch lod taken from replay details wins;
                // otherwise the match's own lod is used.
                var vrLod: Any? = ""

                // Fills a virtual match as always live and never favourite, with empty card counts
                // and market type 900, then adds its event model at position index.
                fun createEventUiModel(index: Int, it: VRMatch){
                    it.isLive = true
                    it.isHKOddsType = request.isHKOddsType
                    it.sortedId = index.toString()
                    it.leagueName = it.tn
                    it.leagueId = it.tid
                    it.eventId = it.mid ?: ""
                    // csid must parse as an Int here; a failure reaches the outer catch and leaves
                    // the section list empty.
                    it.sportId = it.csid.toInt()
                    it.sportName = it.csna

                    // More than three teams are shown as one comma-joined name on both sides with
                    // no logos. Otherwise the first two entries are home and away, so a list
                    // shorter than two throws into the outer catch.
                    if(it.teams.size > 3){
                        it.homeTeamName = it.teams.joinToString(",")
                        it.awayTeamName = it.homeTeamName
                    }else{
                        it.homeTeamName = it.teams[0]
                        it.awayTeamName = it.teams[1]

                        // The logo field may be a string or a list. A non-empty string becomes a
                        // one-item list, a list keeps only its string elements, and an empty
                        // result becomes null.
                        val homeTeamLogoUrl: List<String>? = when (val mhlu = it.mhlu) {
                            is String -> if(mhlu.isNotEmpty()) listOf(mhlu) else null
                            is List<*> -> mhlu.filterIsInstance<String>().takeIf { it.isNotEmpty() }
                            else -> null
                        }

                        it.homeTeamLogoUrl = homeTeamLogoUrl

                        val awayTeamLogoUrl: List<String>? = when (val malu = it.malu) {
                            is String -> if(malu.isNotEmpty()) listOf(malu) else null
                            is List<*> -> malu.filterIsInstance<String>().takeIf { it.isNotEmpty() }
                            else -> null
                        }
                        it.awayTeamLogoUrl = awayTeamLogoUrl
                    }


                    it.leagueLogoUrl = it.lurl?.takeIf { it.isNotBlank() }?.let {
                        listOf(it)
                    }


                    // Uses the last score entry split on ':'. For example, "2:1" gives home "2"
                    // and away "1", and the same pair is stored as the current part scores.
                    val currentScores = it.msc?.lastOrNull()?.split(":")
                    it.homeTeamScore = currentScores?.get(0) ?: ""
                    it.awayTeamScore = currentScores?.get(1) ?: ""
                    it.currentJiePanJuScoreParts = Pair(it.homeTeamScore, it.awayTeamScore)
                    it.eventDateTime = it.mgt.toLong().millisecondsToMMddHHmmTextByCalendar()
                    val comingSoontMins = minutesUntilMatchStart(it.mgt.toLong())
                    it.matchComingSoonMins = if (comingSoontMins in 1..60) "${ comingSoontMins }分钟后开赛" else ""

                    it.homeTeamRedCards = ""
                    it.awayTeamRedCards = ""
                    it.homeTeamYellowCards = ""
                    it.awayTeamYellowCards = ""

                    it.moreBetTypeCount = it.mc.toString()

                    it.isFavourite = false
                    it.isN = false
                    it.timePart = it.getVRTimePart()
                    it.bestOfXSets = ""

                    // Starts as the raw mgt value; a matching replay detail below can replace it
                    // with that detail's mgt, which may be null.
                    it.liveTime = it.mgt

                    it.eventStatus = EventUiModel.Status.Live

                    // 0=敬请期待, 1=准备中, 2=播放中
                    it.videoStatus = when (it.mms) {
                        0 -> EventUiModel.VideoStatus.ConfiguredButUnavailable()
                        1 -> EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed()
                        2 -> EventUiModel.VideoStatus.ConfiguredAvailablePlaying()
                        else -> EventUiModel.VideoStatus.NoVideo
                    }
                    // Fixed virtual market type, matching the section and model type set later.
                    it.marketType = 900

                    it.vrMarkets = data.virtualMatchOddsInfo?.data
                    it.categoryList = data.virtualCategoryList?.data

                    // Every match receives the same replay data. Keys of lastMatchScore go into
                    // cornerScores and each value's S1 into halfScores, in map iteration order.
                    data.virtualReplay?.data?.let { replay ->
                        replay.lastMatchScore?.takeIf { scores -> scores.isNotEmpty() }?.let { scores ->
                            val halfScores = ArrayList<String>()
                            val cornerScores = ArrayList<String>()
                            scores.forEach{ (t, u) ->
                                cornerScores.add(t)
                                halfScores.add(u.S1)
                            }

                            // 回放中最后一局的每局比分
                            it.cornerScores = cornerScores
                            it.halfScores = halfScores
                        }

                        // 批次号一致时才使用回放详情
                        if (replay.batchNo == virtualMatchesChallengeModel?.batchNo) {
                            // Detail applies only when the replay detail has exactly one entry per
                            // match in the batch. It is looked up by the match's mid, and a
                            // missing totalTime gives duration -1.
                            replay.detail?.takeIf { detail -> virtualMatchesChallengeModel?.matchs?.size == detail.size }?.let { detail ->
                                val matchReplayDetail = detail[it.mid]
                                //比赛时长
                                val matchDuration = matchReplayDetail?.totalTime?.toInt() ?: -1
                                it.matchDuration = matchDuration
                                it.liveTime = matchReplayDetail?.mgt
                                vrLod = virtualMatchesChallengeModel?.lod
                            }
                        }
                    }

                    vrOrderNo = it.orderNo.toString()
                    vrSportId = it.sportId
                    vrLeagueId = it.leagueId
                    vrLeagueName = it.leagueName
                    vrLurl = if (domain.isNullOrEmpty() || it.lurl.isNullOrEmpty()) null else "$domain/${it.lurl}"
                    // A null lod, or one whose string form is empty, is replaced by the match's
                    // lod.
                    if(vrLod == null || TextUtils.isEmpty("$vrLod")){
                        vrLod = it.lod
                    }
                    // The event model is built after all fields above are set, and takes the loop
                    // index as both its position values.
                    OBEventsUiModelBuilder.build(it).apply {
                        itemPosition = index
                        itemPositionStable = index
                    }.let {

                        eventsUiModels.add(it)
                    }
                }

                // A single match is placed at position 0; otherwise batch matches keep their list
                // index.
                if(virtualMatchesModel != null){
                    createEventUiModel(0, virtualMatchesModel)
                } else {
                    virtualMatchesChallengeModel?.matchs?.forEachIndexed { idx, obj ->
                        createEventUiModel(idx, obj)
                    }
                }

                // Identifiers prefer the single match and fall back to the batch and then to
                // empty. Next-batch fields exist only for batches, and each timestamp defaults to
                // 0 when its block is missing.
                val platform = LeagueUiModel.Platform(
                    vr = LeagueUiModel.Platform.VR(
                        ob = LeagueUiModel.Platform.VR.OB(
                            csid = vrSportId.toString(),
                            tid = vrLeagueId,
                            no = virtualMatchesModel?.no ?: virtualMatchesChallengeModel?.no ?: "",
                            orderNo = vrOrderNo,
                            batchNo = virtualMatchesModel?.batchNo ?: virtualMatchesChallengeModel?.batchNo ?: "",
                            nextBatchNo = virtualMatchesChallengeModel?.nextBatchNo?: "",
                            nextNo = virtualMatchesChallengeModel?.nextNo?: 0,
                            nextTime = virtualMatchesChallengeModel?.nextTime ?: "",
                            mmp = virtualMatchesChallengeModel?.mmp,
                            lod = vrLod,
                            ts = LeagueUiModel.Platform.VR.OB.TS(
                                virtualMatchesTs = data.virtualMatches?.ts ?: 0, // 赛程ts
                                virtualReplayTs = data.virtualReplay?.ts ?: 0, // 回放ts
                                virtualMatchDetailTs = data.virtualMatchDetail?.ts ?: 0, // 比赛单条ts
                            )
                        )
                    )
                )

                // eventCount is the number of match rows actually built, unlike the section total,
                // which counts leagues.
                leagues.add(
                    LeagueUiModel(
                        platform = platform,
                        platformIdentifier = PlatformIdentifier.OB,
                        sportId = vrSportId,
                        leagueId = vrLeagueId,
                        leagueName = vrLeagueName,
                        version = "",
                        leagueLogo = vrLurl,
                        eventCount = eventsUiModels.size,
                        isFavourite = false,
                        isLiveGroup = true,
                        itemGroupPosition = tIndex,
                        placeholder =  virtualMatchesModel?.lod ?: virtualMatchesChallengeModel?.lod
                    ).apply {
                        itemExpand = isExpandedAll
                        itemSublist =  eventsUiModels
                    }
                )
            }

            when {
                // Only the first true condition runs, so a present match detail hides any batches
                // or replay in the same response.
                data.virtualMatchDetail?.data != null -> createLeagueUiModel(0, null, data.virtualMatchDetail?.data)
                data.virtualMatches?.data?.any() == true -> data.virtualMatches?.data?.forEachIndexed { index, t ->
                    createLeagueUiModel(index, t, null) }
                data.virtualReplay?.data != null -> createLeagueUiModel(0, data.virtualReplay?.data, null)
            }

            if (leagues.isNotEmpty()){
                // The section's sport comes from the request's virtualMatches csid, or 0 when
                // absent, not from the matches themselves.
                val sportId = request.virtualMatches?.csid?.toInt() ?: 0
                val sportName = SportId.OB.sportName(sportId)
                items.add(EventsAndMarketsExpandItem(
                    PlatformIdentifier.OB, sportId, sportName, 900, "", "", 0, true
                ).apply {
                    // totalEventCount is the league count from eventIndex, not the number of
                    // matches.
                    totalEventCount = eventIndex
                    itemExpand = isExpandedAll
                    itemSublist = leagues
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val eventsUiModel = EventsAndMarketsUiModel(
            items = items,
            marketType = 900,
            platformIdentifier = PlatformIdentifier.OB
        )
        // These fields are attached even when the try block failed, so result, ranking and replay
        // data can appear with no sections.
        val replayList = data.virtualReplay?.data?.detail
        val resultModel = data.virtualMatchResult
        val rankingModel = data.virtualTeamRanking
        // Uses the response's video max time map when present, otherwise the fallback.
        val vTime = data.virtualVideoMaxTime?.data ?: videoMaxTimeFallback
        eventsUiModel.vr = VRUiModel(
            VRUiModel.OB(
                virtualReplay = replayList,
                matchResult = resultModel,
                teamRanking = rankingModel,
                videoMaxTime = vTime),
            PlatformIdentifier.OB
        )

        return eventsUiModel
    }

}
