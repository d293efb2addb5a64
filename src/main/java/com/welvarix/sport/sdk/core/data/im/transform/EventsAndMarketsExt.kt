/*
 * Turns IM sportsbook responses into EventsAndMarketsUiModel trees. Each tree is a list of
 * per-sport EventsAndMarketsExpandItem groups, each holding LeagueUiModel entries, each holding
 * the events built by IMEventsUiModelBuilder. Every SelsModel is first filled in place with
 * display fields (names, scores, status, sort key) and only then handed to the builder, so the
 * builder reads those fields. Within a group, an event joins a league only when it has the same
 * league id as the league built just before it, so the sort applied first decides how leagues
 * form. Delta requests skip building and pass the raw response through baseUiModels. The
 * transforms that build lists catch exceptions and return whatever they had built before the
 * failure.
 */
package com.welvarix.sport.sdk.core.data.im.transform

import android.util.SparseArray
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.Me
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.im.builder.IMEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.im.builder.IMMarketsBuilder
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.response.ChampionsLeagueResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsFavouriteResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsLiveResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsNotStartedResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsPopularResponse
import com.welvarix.sport.sdk.core.data.im.model.response.MlsModel
import com.welvarix.sport.sdk.core.data.im.model.response.SelsModel
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IMEventsResponseModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.utils.timeFormatForIM
import java.util.TreeSet

/**
 * 合并子让，当isMainMarket=true时，赛事列表不显示多条相同的子让，应该合并成一条
 * 主要用于实时、早盘和热门
 * @receiver List<SelsModel>?
 * @param sportId 运动类型
 * [3, 36]
 * @return List<SelsModel>?
 */
fun List<SelsModel>?.combinationSubHandicap(sportId: Int): List<SelsModel>? {
    // A null receiver gives null. For any sport other than 3 or 36, the list comes back unchanged
    // and eventGroupId is not set here, so callers fill it themselves.
    if (this == null) return null
    if (sportId != 3 && sportId != 36) {
        return this
    }
    // The map is keyed by egid and sorted by key, so the output follows key order, not input
    // order. For example, egids [0, 5, 0, 5, 2] get keys -1, 5, -2, (merged into 5), 2, and come
    // out as: the second egid-0 entry, the first egid-0 entry, egid 2, then egid 5.
    val map = sortedMapOf<Int, SelsModel>()
    // Each entry with egid 0 gets its own falling negative key, so those entries are never merged
    // with each other. They sort ahead of all real egids, in reverse input order.
    var negId = 0
    for (i in indices) {
        val sels = this[i]
        // eventGroupId is copied from egid on every entry before any merging, including entries
        // that are later folded away.
        sels.eventGroupId = sels.egid
        if (sels.egid == 0) {
            negId--
            map[negId] = sels
        } else {
            // The first entry seen for an egid is the one kept. A later entry with the same egid
            // is left out of the result; only its main markets survive, appended to the kept
            // entry's mls.
            if (map.containsKey(sels.egid)) {
                val current = map[sels.egid]!!
                if (current.egid == sels.egid) {
                    current.hasSubHandicap = true
                    // The list Gson built is an ArrayList, so main markets can be appended to it.
                    val mls = current.mls as? MutableList<MlsModel>
                        ?: current.mls.orEmpty().toMutableList().also { current.mls = it }
                    sels.mls?.asSequence()?.filter { it.isMainMarket() }?.forEach {
                        // subEventId records the eid of the event each appended market came from,
                        // because the market now sits under another event.
                        it.subEventId = sels.eid
                        mls.add(it)
                    }
                }
            } else {
                map[sels.egid] = sels
            }
        }

    }
    // The values list holds one entry per distinct non-zero egid, plus every egid-0 entry.
    return map.values.toList()
}

/**
 * Returns a model with an empty item list and only the market type and platform set.
 */
fun transform(live: EventsAndMarketsRequest.Live): EventsAndMarketsUiModel {
    return EventsAndMarketsUiModel(
        items = emptyList(),
        marketType = live.marketType,
        platformIdentifier = PlatformIdentifier.IM,
    )
}

/**
 * A non-empty delta on the request chooses the delta path. The receiver is then cast to the
 * matching response type, and a mismatch throws ClassCastException, which is not caught here.
 */
fun BaseIMResponse.transform(request: EventsAndMarketsRequest.Live): EventsAndMarketsUiModel {
    return if (!request.delta.isNullOrEmpty()) {
        (this as EventsAndMarketsDeltaResponse).transformLiveDelta(request)
    } else {
        (this as EventsAndMarketsLiveResponse).transformLive(request)
    }
}

/**
 * The receiver maps a Boolean live flag to that side's response. With a delta the entries are only
 * wrapped; otherwise both sides are built into groups.
 */
fun Map<*, *>.transform(request: EventsAndMarketsRequest.NotStarted): EventsAndMarketsUiModel {
    return if (!request.delta.isNullOrEmpty()) {
        transformNotStartedDelta(request)
    } else {
        transformNotStarted(request)
    }
}

/**
 * Builds one expand item per ale entry, where sid serves as the sport id. Each entry's selections
 * are merged, sorted, filtered by competition, enriched and packed into consecutive-league groups.
 * The response's d becomes the version of every league and group.
 */
fun EventsAndMarketsLiveResponse.transformLive(
    request: EventsAndMarketsRequest.Live
): EventsAndMarketsUiModel {
    val uiModels = arrayListOf<EventsAndMarketsExpandItem>()
    val eventIds = arrayListOf<Int>()
    val dataKeys = arrayListOf<String>()
    try {
        // If the image settings are missing, im is null and every league logo string contains the
        // text "null" in place of the missing parts.
        val im = App.appDataSource.getImageUrl(PlatformIdentifier.IM)?.im
        var count = 0
        // index is the entry's position in ale. Every league of that sport gets index + 1 as its
        // itemGroupPosition.
        ale?.forEachIndexed { index, aleModel ->
            val eventId = aleModel.sid
            // sportIds gets one sid per ale entry, in response order.
            eventIds.add(eventId)
            // count restarts for each sport and counts only the selections that pass the
            // competition filter. It ends up as the group's totalEventCount.
            count = 0
            val leagues = arrayListOf<LeagueUiModel>()
            // The selections are merged first, then sorted. sortingType 1 sorts by edt alone; any
            // other value sorts by crbon and then edt.
            val selections = aleModel.sels?.combinationSubHandicap(eventId)?.run {
                if (request.sortingType == 1) {
                    sortedBy { it.edt }
                } else {
                    sortedWith(compareBy<SelsModel>({ it.crbon }, { it.edt }))
                }
            }
            // name stays empty when no selection passes the filter, and the group label then holds
            // only the suffix.
            var name = ""
            // An empty competitionIds on the request keeps every selection; otherwise only
            // selections whose cid is listed are kept.
            selections?.forEach { sel ->
                if (request.competitionIds.isEmpty() || request.competitionIds.contains(sel.cid)) {
                    name = SportId.IM.getSportName(sel.st)
                    // This fills eventGroupId for sports that combinationSubHandicap returned
                    // untouched.
                    if (sel.eventGroupId <= 0)
                        sel.eventGroupId = sel.egid
                    // An m of 3 marks the event live. The sort key is then crbon for live events
                    // and cpmon for the rest, unless sortingType 1 uses edt.
                    sel.isLive = sel.m == 3
                    sel.sortedId = if (request.sortingType == 1) sel.edt
                    else "${if (sel.isLive) sel.crbon else sel.cpmon}"
                    sel.leagueName = sel.cn
                    sel.leagueId = "${sel.cid}"
                    sel.sportId = eventId
                    sel.sportName = name
                    sel.homeTeamName = sel.htn
                    sel.awayTeamName = sel.atn
                    sel.homeTeamLogoId = sel.htid
                    sel.awayTeamLogoId = sel.atid
                    sel.homeTeamScore = sel.getCurrentPartScores(true)
                    sel.awayTeamScore = sel.getCurrentPartScores(false)
                    sel.eventDateTime = timeFormatForIM(sel.edt)
                    sel.canComboSelection = sel.comboSelection()
                    sel.homeTeamRedCards = sel.hrc
                    sel.awayTeamRedCards = sel.arc
                    // Yellow cards come from the first rss entry whose egti is 100. If there is
                    // none, the yellow-card fields are left as they were.
                    sel.rss?.firstOrNull { it.egti == 100 }?.let {
                        sel.homeTeamYellowCards = it.hs
                        sel.awayTeamYellowCards = it.`as`
                    }
                    sel.moreBetTypeCount = sel.mlc.toString()
                    sel.isFavourite = sel.isFav
                    sel.isN = sel.gtid == 0
                    sel.timePart = sel.timePart() ?: ""
                    sel.liveTime = sel.liveTime() ?: ""
                    // A corner score is set only for sport 1 with a corner handicap, and it reads
                    // the first rss entry. If rss is null, the pair holds two "null" strings.
                    sel.cornerScore = if (eventId == 1 && sel.hasCornerHandicap()) sel.rss?.get(0)
                        .let { Pair("${it?.hs}", "${it?.`as`}") } else null
                    sel.currentJiePanJuScoreParts = sel.getCurrentJiePanJuScoreParts()
                    sel.halfScores = sel.getHalfScores()
                    sel.marketType = request.marketType
                    sel.videoStatus = EventUiModel.VideoStatus.NoVideo
                    sel.animationStatus = if (sel.hv) {
                        EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
                    } else {
                        EventUiModel.AnimationStatus.NoAnimation
                    }
                    // A live event whose rbtSts is 3 shows as Paused; other live events show as
                    // Live.
                    if (sel.isLive) {
                        if (sel.rbtSts == 3) {
                            sel.eventStatus = EventUiModel.Status.Paused
                        } else {
                            sel.eventStatus = EventUiModel.Status.Live
                        }
                    } else {
                        sel.eventStatus = EventUiModel.Status.NotStarted
                    }
                    val event = IMEventsUiModelBuilder.build(sel)
                    // Only a league built immediately before can absorb an event. For example,
                    // league ids A, A, B, A yield three leagues: A with two events, B, and a
                    // second A.
                    count++
                    if (leagues.isNotEmpty() && leagues.last().leagueId == sel.leagueId) {
                        leagues.last().let { league ->
                            league.eventCount += 1
                            event.itemPosition = league.eventCount
                            event.itemPositionStable = league.eventCount
                            // The sublist is copied into a new mutable list and reassigned on each
                            // append, so the stored list is never assumed to be mutable.
                            league.itemSublist = league.itemSublist?.toMutableList()?.apply {
                                add(event)
                            }
                        }
                    } else {
                        event.itemPosition = 0
                        event.itemPositionStable = 0
                        val leagueEvents = arrayListOf<Any>()
                        leagueEvents.add(event)
                        val betTypeTitles = SparseArray<String>()
                        // Bet-type titles are keyed 0, 1, 2 and so on, because each append uses
                        // the current size as its key. They follow the iteration order of
                        // mainMarketsMap, taken from the league's first event only.
                        event.markets?.mainMarketsMap?.forEach {
                            betTypeTitles.append(betTypeTitles.size(), it.key.betTypeTitle)
                        }
                        val league = LeagueUiModel(
                            platformIdentifier = PlatformIdentifier.IM,
                            sportId = sel.sportId,
                            leagueId = sel.leagueId,
                            leagueName = sel.leagueName,
                            version = this@transformLive.d,
                            leagueLogo = "${im?.competitionImageUrl}${sel.cid}${im?.imageFormat}",
                            isLiveGroup = sel.isLive,
                            itemGroupPosition = index + 1,
                        ).also {
                            it.betTypeTitles = betTypeTitles
                            it.itemExpand = request.isExpandedAll
                            it.itemSublist = leagueEvents
                        }
                        leagues.add(league)
                    }
                }
            }
            // dataKeys gets the same response version d once per sport, so the field list repeats
            // d for each sport.
            dataKeys.add(this.d)
            val expandItem = EventsAndMarketsExpandItem(
                PlatformIdentifier.IM,
                sportId = eventId,
                sportName = name,
                marketType = request.marketType,
                version = this.d,
                group = "${name} 滚球中",
                itemGroupPosition = 0,
                isLiveGroup = true,
            ).apply {
                totalEventCount = count
                itemExpand = request.isExpandedAll
                itemSublist = leagues
            }
            uiModels.add(expandItem)
        }
    } catch (e: Exception) {
        // A failure anywhere stops the loop. The model below still returns the groups, sport ids
        // and keys collected up to that point.
        e.printStackTrace()
    }
    return EventsAndMarketsUiModel(
        items = uiModels,
        marketType = request.marketType,
        platformIdentifier = PlatformIdentifier.IM,
        field = dataKeys,
    ).apply {
        sportIds = eventIds
    }
}

/**
 * Builds a live group (first page only) and a not-started group from a map of live flag to
 * response. It also records which competition ids were seen, per page, in the competitionIds map
 * returned with the model.
 */
private fun Map<*, *>.transformNotStarted(
    request: EventsAndMarketsRequest.NotStarted
): EventsAndMarketsUiModel {
    val uiModels = arrayListOf<EventsAndMarketsExpandItem>()
    val baseUiModels = arrayListOf<Any>()
    // Live ids sit under key -1. Not-started ids are keyed by page number, and the current page
    // starts with an empty set.
    val previousCompetitionIds = hashMapOf<Me, HashMap<Int, TreeSet<Int>>>()
    previousCompetitionIds[Me.Live] = hashMapOf(
        Pair(
            -1,
            request.previousCompetitionIdsForLive?.get(-1) ?: TreeSet()
        )
    )
    previousCompetitionIds[Me.NotStarted] = hashMapOf(
        Pair(
            request.pageNumber,
            TreeSet<Int>()
        )
    )
    // The request's earlier pages are copied in. If they include the current page number, that
    // entry replaces the empty set just created.
    request.previousCompetitionIds?.let { previousCompetitionIds[Me.NotStarted]!!.putAll(it) }
    try {
        val im = App.appDataSource.getImageUrl(PlatformIdentifier.IM)?.im
        // sportId, sportName and the two counters are shared by the local builder and both
        // branches below, so values set while building one side carry over into the other.
        var sportId = -1
        var sportName = ""
        // newCompetitionIds must be assigned before createEventUiModel runs. Each branch assigns a
        // fresh set before it builds any events.
        lateinit var newCompetitionIds: HashSet<Int>
        var notStartedCount = 0
        var liveCount = 0
        // 新建联赛时返回 1，否则返回 0
        fun createEventUiModel(
            leagues: MutableList<LeagueUiModel>,
            sel: SelsModel,
            dataKey: String,
            count: Int
        ): Int {
            // The return value feeds the callers' count, which becomes the itemGroupPosition of
            // the next new league.
            var positionCount = 0
            newCompetitionIds.add(sel.cid)
            // sportName is taken from the first selection processed and then kept for every later
            // selection and for both groups.
            if (sportName.isEmpty()) sportName = SportId.IM.getSportName(sel.st)
            sportId = sel.st
            sel.isLive = sel.m == 3
            sel.sortedId =
                if (request.sortType == 1) sel.edt else "${if (sel.isLive) sel.crbon else sel.cpmon}"
            sel.leagueName = sel.cn
            sel.leagueId = "${sel.cid}"
            sel.sportId = sportId
            sel.sportName = sportName
            sel.homeTeamName = sel.htn
            sel.awayTeamName = sel.atn
            sel.homeTeamLogoId = sel.htid
            sel.awayTeamLogoId = sel.atid
            sel.homeTeamScore = sel.getCurrentPartScores(true)
            sel.awayTeamScore = sel.getCurrentPartScores(false)
            sel.eventDateTime = timeFormatForIM(sel.edt)
            sel.canComboSelection = sel.comboSelection()
            //主要用于足球角球赔率
            sel.cornerScore =
                if (sportId == 1 && sel.hasCornerHandicap()) sel.rss?.get(0)
                    .let { Pair("${it?.hs}", "${it?.`as`}") } else null
            sel.currentJiePanJuScoreParts = sel.getCurrentJiePanJuScoreParts()
            sel.halfScores = sel.getHalfScores()
            sel.homeTeamRedCards = sel.hrc
            sel.awayTeamRedCards = sel.arc
            sel.moreBetTypeCount = sel.mlc.toString()
            sel.isFavourite = sel.isFav
            sel.isN = sel.gtid == 0
            sel.timePart = sel.timePart() ?: ""
            sel.liveTime = sel.liveTime() ?: ""
            sel.videoStatus = EventUiModel.VideoStatus.NoVideo
            sel.animationStatus = if (sel.hv) {
                EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
            } else {
                EventUiModel.AnimationStatus.NoAnimation
            }
            if (sel.isLive) {
                if (sel.rbtSts == 3) {
                    sel.eventStatus = EventUiModel.Status.Paused
                } else {
                    sel.eventStatus = EventUiModel.Status.Live
                }
            } else {
                sel.eventStatus = EventUiModel.Status.NotStarted
            }
            // Here the market type comes from request.market, not from the response.
            sel.marketType = request.market
            val event = IMEventsUiModelBuilder.build(sel)
            // Merging works as in transformLive: an event joins only the most recently created
            // league in the list passed in, when that league has the same league id.
            if (leagues.isNotEmpty() && leagues.last().leagueId == sel.leagueId) {
                leagues.last().let { league ->
                    league.eventCount += 1
                    event.itemPosition = league.eventCount
                    event.itemPositionStable = league.eventCount
                    league.itemSublist = league.itemSublist?.toMutableList()?.apply {
                        add(event)
                    }
                }
            } else {
                event.itemPosition = 0
                event.itemPositionStable = 0
                val leagueEvents = arrayListOf<Any>()
                leagueEvents.add(event)
                val betTypeTitles = SparseArray<String>()
                // Bet-type titles are numbered 0 upward in mainMarketsMap order, taken from the
                // league's first event.
                event.markets?.mainMarketsMap?.let {
                    var index = 0
                    it.forEach {
                        betTypeTitles.append(index, it.key.betTypeTitle)
                        index++
                    }
                }
                // itemGroupPosition is the running count shared across all leagues on this side.
                // The page number is stored so the league knows which page it came from.
                val league = LeagueUiModel(
                    platformIdentifier = PlatformIdentifier.IM,
                    sportId = sel.sportId,
                    leagueId = sel.leagueId,
                    leagueName = sel.leagueName,
                    version = dataKey,
                    leagueLogo = "${im?.competitionImageUrl}${sel.cid}${im?.imageFormat}",
                    currentPageNumber = request.pageNumber,
                    isLiveGroup = sel.isLive,
                    itemGroupPosition = count,
                ).also {
                    it.betTypeTitles = betTypeTitles
                    it.itemExpand = request.isExpandedAll
                    it.itemSublist = leagueEvents
                }
                leagues.add(league)
                // For example, with count 1, a new league gets position 1 and count becomes 2. An
                // event that joins it returns 0, and the next new league gets position 2.
                positionCount = 1
            }
            return positionCount
        }
        // The keys are cast to Boolean and the values to EventsAndMarketsNotStartedResponse. A
        // wrong type throws inside the try block and ends the build.
        this.forEach { (key, value) ->
            val isLive = key as Boolean
            val entity = value as EventsAndMarketsNotStartedResponse
            if (isLive) {
                // The live group is built only for page 1 or lower. Later pages return only
                // not-started data for the live side.
                if (request.pageNumber <= 1) {
                    newCompetitionIds = hashSetOf()
                    val leagues = arrayListOf<LeagueUiModel>()
                    val eventsMap = hashMapOf<Int, ArrayList<LeagueUiModel>>()
                    // count starts at 1, so the league positions on this side are numbered from 1.
                    var count = 1
                    // sportId is still -1 unless an earlier map entry already set it. Sub-handicap
                    // merging therefore happens only when a previously processed side left sportId
                    // at 3 or 36.
                    val selections = entity.sel?.combinationSubHandicap(sportId)?.run {
                        if (request.sortType == 1) {
                            sortedBy { it.edt }
                        } else {
                            sortedWith(compareBy<SelsModel>({ it.crbon }, { it.edt }))
                        }
                    }
                    selections?.forEach { sel ->
                        liveCount++
                        val competitions = entity.com
                        // When com is present and sortType is 1, an event joins the group of the
                        // first competition that accepts its cid and edt. An event that matches
                        // none is dropped, although it was already counted in liveCount.
                        if (request.sortType == 1 && competitions != null && competitions.isNotEmpty()) {
                            // Each competition in com is asked in order whether it accepts the
                            // selection's cid and edt. The index of the first one that does
                            // selects the event's group in eventsMap.
                            val index = competitions.indexOfFirst {
                                it.joinGroupIfWithinRangeTimeAndSameLeagueId(sel.cid, sel.edt)
                            }
                            if (index != -1) {
                                if (eventsMap.containsKey(index)) {
                                    count += createEventUiModel(
                                        eventsMap[index]!!,
                                        sel,
                                        entity.d,
                                        count
                                    )
                                } else {
                                    val groupLeagues = arrayListOf<LeagueUiModel>()
                                    count += createEventUiModel(groupLeagues, sel, entity.d, count)
                                    eventsMap[index] = groupLeagues
                                }
                            }
                        } else {
                            // Without grouping, all events go into one flat league list in sorted
                            // order.
                            count += createEventUiModel(leagues, sel, entity.d, count)
                        }
                    }
                    // Grouped leagues from eventsMap reach the output only when sortType is 1 and
                    // com is present, and then they replace the ungrouped list.
                    if (request.sortType == 1 && !entity.com.isNullOrEmpty()) {
                        leagues.clear()
                        val pagers = mutableListOf<LeagueUiModel>()
                        // The grouped lists are joined in eventsMap iteration order, which this
                        // code does not sort by competition index.
                        eventsMap.values.forEach {
                            pagers.addAll(it)
                        }
                        leagues.addAll(pagers)
                    }
                    // The live competition ids seen are added to the -1 set that came from the
                    // request.
                    previousCompetitionIds[Me.Live]!![-1]!!.addAll(newCompetitionIds)
                    baseUiModels.add(entity.d)
                    if (leagues.isNotEmpty()) {
                        // The live group is inserted at position 0 so it comes before the
                        // not-started group, whatever order the map gives. It is added only when
                        // it has at least one league.
                        uiModels.add(
                            0, EventsAndMarketsExpandItem(
                                PlatformIdentifier.IM,
                                sportId = sportId,
                                sportName = sportName,
                                marketType = request.market,
                                version = entity.d,
                                group = "${sportName} 滚球中",
                                itemGroupPosition = 0,
                                isLiveGroup = true,
                            ).apply {
                                // liveCount includes selections that matched no competition and
                                // were dropped, so the total can be larger than the number of
                                // events shown.
                                totalEventCount = liveCount
                                itemExpand = request.isExpandedAll
                                itemSublist = leagues
                            }
                        )
                    }
                }
            } else {
                // The not-started side is built on every page, with a fresh set of ids and its own
                // league count starting at 1.
                newCompetitionIds = hashSetOf()
                val leagues = arrayListOf<LeagueUiModel>()
                val eventsMap = hashMapOf<Int, ArrayList<LeagueUiModel>>()
                var count = 1
                val selections = entity.sel?.combinationSubHandicap(sportId)?.run {
                    if (request.sortType == 1) {
                        sortedBy { it.edt }
                    } else {
                        // Outside sortType 1, not-started events sort by cpmon and then edt, where
                        // live events use crbon.
                        sortedWith(compareBy<SelsModel>({ it.cpmon }, { it.edt }))
                    }
                }
                selections?.forEach { sel ->
                    notStartedCount++
                    val competitions = entity.com
                    if (request.sortType == 1 && competitions != null && competitions.isNotEmpty()) {
                        val index = competitions.indexOfFirst {
                            it.joinGroupIfWithinRangeTimeAndSameLeagueId(sel.cid, sel.edt)
                        }
                        if (index != -1) {
                            if (eventsMap.containsKey(index)) {
                                count += createEventUiModel(
                                    eventsMap[index]!!,
                                    sel,
                                    entity.d,
                                    count
                                )
                            } else {
                                val groupLeagues = arrayListOf<LeagueUiModel>()
                                count += createEventUiModel(groupLeagues, sel, entity.d, count)
                                eventsMap[index] = groupLeagues
                            }
                        }
                    } else {
                        count += createEventUiModel(leagues, sel, entity.d, count)
                    }
                }
                if (request.sortType == 1 && !entity.com.isNullOrEmpty()) {
                    leagues.clear()
                    val pagers = mutableListOf<LeagueUiModel>()
                    eventsMap.values.forEach {
                        pagers.addAll(it)
                    }
                    leagues.addAll(pagers)
                }
                // The ids seen on this page are added to the set stored under the current page
                // number.
                previousCompetitionIds[Me.NotStarted]!![request.pageNumber]?.addAll(
                    newCompetitionIds
                )
                baseUiModels.add(entity.d)
                uiModels.add(
                    EventsAndMarketsExpandItem(
                        PlatformIdentifier.IM,
                        sportId = sportId,
                        sportName = sportName,
                        marketType = request.market,
                        version = entity.d,
                        group = "${sportName} 未开赛",
                        itemGroupPosition = 0,
                        isLiveGroup = false,
                    ).apply {
                        // notStartedCount counts every sorted selection, including any dropped for
                        // matching no competition.
                        totalEventCount = notStartedCount
                        itemExpand = request.isExpandedAll
                        itemSublist = leagues
                    }
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // When both groups exist, the second one is the not-started group. It is removed when its
    // leagues() are empty, so only the live group remains.
    if (uiModels.size == 2 && (uiModels[1] as EventsAndMarketsExpandItem).leagues().isEmpty()) {
        uiModels.removeAt(1)
    }
    return EventsAndMarketsUiModel(
        items = uiModels,
        marketType = request.market,
        platformIdentifier = PlatformIdentifier.IM,
        field = baseUiModels,
    ).also { model: EventsAndMarketsUiModel ->
        if (request.sortType == 1) {
            previousCompetitionIds[Me.NotStarted]?.clear()
            previousCompetitionIds[Me.Live]?.clear()
        }
        model.competitionIds = previousCompetitionIds
        // The paging values are taken from the request as they are, not worked out from the
        // response.
        model.hasNextPage = request.hasNextPage
        model.currentPageNumber = request.pageNumber
    }
}

/**
 * Stores each side's delta response under Me.Live or Me.NotStarted, builds no items, and leaves
 * applying the delta to whoever reads baseUiModels.
 */
private fun Map<*, *>.transformNotStartedDelta(
    request: EventsAndMarketsRequest.NotStarted
): EventsAndMarketsUiModel {
    val marketType = request.market
    val baseUiModels = hashMapOf<Me, IMEventsResponseModel>()
    // If two entries share a live flag, the later one in map iteration order overwrites the
    // earlier.
    this.forEach { (key, value) ->
        val isLive = key as Boolean
        val entity = value as EventsAndMarketsDeltaResponse
        if (isLive) {
            baseUiModels[Me.Live] = entity
        } else {
            baseUiModels[Me.NotStarted] = entity
        }
    }
    return EventsAndMarketsUiModel(
        items = null,
        marketType = marketType,
        platformIdentifier = PlatformIdentifier.IM,
    ).also {
        it.baseUiModels = baseUiModels
    }
}

/**
 * Builds one league per oels entry for the given sport. Each league's sublist is the entry's
 * outright market list rather than an event list. All leagues go into a single not-started group
 * with market type 2. Nothing here is wrapped in a try block.
 */
fun ChampionsLeagueResponse.transform(
    sportId: Int
): EventsAndMarketsUiModel {
    val leagues = arrayListOf<LeagueUiModel>()
    val sportName = SportId.IM.getSportName(sportId)
    val im = App.appDataSource.getImageUrl(PlatformIdentifier.IM)?.im
    // order starts at 0. It becomes both the event's sort key and the league's itemGroupPosition,
    // so these positions start at 0, unlike the other transforms.
    oels?.forEachIndexed { order, oel ->
        val event = oel.let {
            // The home team, away team and league name all take oen.
            EventUiModel(
                PlatformIdentifier.IM,
                2,
                it.cid,
                it.st,
                sportName,
                false,
                displayTime = it.dts,
                eventDateTime = timeFormatForIM(it.edt),
                leagueId = it.cid,
                homeTeamName = it.oen,
                leagueName = it.oen,
                awayTeamName = it.oen,
                sortedId = order.toString(),
                markets = null,
            )
        }
        // The markets are built from the raw entry together with the event they belong to, then
        // attached to that event.
        event.markets = IMMarketsBuilder.build(oel, event)
        val leagueUiModel = LeagueUiModel(
            platformIdentifier = PlatformIdentifier.IM,
            sportId = oel.st,
            leagueName = oel.oen,
            leagueId = oel.cid,
            leagueLogo = "${im?.competitionImageUrl}${oel.cid}${im?.imageFormat}",
            version = oel.dts,
            isLiveGroup = false,
            itemGroupPosition = order,
        ).apply {
            itemExpand = true
            // The markets must be non-null here; if they are null, the !! throws, and the
            // exception leaves this method.
            itemSublist = event.markets!!.championsLeagueMarketsList
        }
        leagues.add(leagueUiModel)
    }
    // This group gets no version and does not set itemExpand, while every league in it is
    // expanded.
    val expandItem = EventsAndMarketsExpandItem(
        PlatformIdentifier.IM,
        sportId = sportId,
        sportName = sportName,
        marketType = 2,
        group = "${sportName} 未开赛",
        itemGroupPosition = 0,
        isLiveGroup = false,
    ).apply {
        itemSublist = leagues
    }

    val uiModels = listOf(expandItem)

    return EventsAndMarketsUiModel(
        items = uiModels,
        marketType = 2,
        platformIdentifier = PlatformIdentifier.IM,
    )
}

/**
 * Wraps the live delta response under Me.Live with no items, matching how transformNotStartedDelta
 * fills baseUiModels.
 */
private fun EventsAndMarketsDeltaResponse.transformLiveDelta(
    request: EventsAndMarketsRequest.Live
): EventsAndMarketsUiModel {
    val marketType = request.marketType
    return EventsAndMarketsUiModel(
        items = null,
        marketType = marketType,
        platformIdentifier = PlatformIdentifier.IM,
    ).also {
        it.baseUiModels = mapOf(Me.Live to this)
    }
}

/**
 * Builds favourite groups from fes, one expand item per run of consecutive selections with the
 * same sport. It also builds sport category items from fei entries that have a positive count.
 */
fun BaseIMResponse.transform(
    request: EventsAndMarketsRequest.Favourite
): EventsAndMarketsUiModel {
    val eventIds = arrayListOf<Int>()
    val uiModels = arrayListOf<EventsAndMarketsExpandItem>()
    val sportCategories = mutableListOf<SportCategory.Item>()
    try {
        val im = App.appDataSource.getImageUrl(PlatformIdentifier.IM)?.im
        val response = this as EventsAndMarketsFavouriteResponse
        // An st of 1 keeps the server's order; any other value sorts by sport id and then edt,
        // which keeps each sport's selections together.
        val selections = if (request.st == 1) {
            response.fes
        } else {
            response.fes?.sortedWith(compareBy<SelsModel> { it.st }.thenBy { it.edt })
        }
        // When fei is missing, a single default Fei is used. It only produces a category if its c
        // is above 0.
        val events = response.fei?.sortedWith(compareBy<EventsAndMarketsFavouriteResponse.Fei> { it.o })
            ?: listOf(
                EventsAndMarketsFavouriteResponse.Fei(0, 1, 1)
            )
        // leagueOrder goes up once per expand item and gives each item's single league its
        // itemGroupPosition, starting at 1.
        var leagueOrder = 1
        var dataId = 0
        // dataId counts every selection seen so far across all sports, not per sport.
        selections?.forEach { sel ->
            dataId++
            eventIds.add(sel.st)
            var name = SportId.IM.getSportName(sel.st)
            if (sel.eventGroupId <= 0)
                sel.eventGroupId = sel.egid
            sel.isLive = sel.m == 3
            sel.leagueName = sel.cn
            sel.leagueId = "${sel.cid}"
            sel.sportId = sel.st
            sel.sportName = name
            sel.homeTeamName = sel.htn
            sel.awayTeamName = sel.atn
            sel.homeTeamLogoId = sel.htid
            sel.awayTeamLogoId = sel.atid
            sel.homeTeamScore = sel.getCurrentPartScores(true)
            sel.awayTeamScore = sel.getCurrentPartScores(false)
            sel.eventDateTime = timeFormatForIM(sel.edt)
            sel.canComboSelection = sel.comboSelection()
            sel.sortedId = sel.edt
            sel.homeTeamRedCards = sel.hrc
            sel.awayTeamRedCards = sel.arc
            sel.moreBetTypeCount = sel.mlc.toString()
            sel.isFavourite = sel.isFav
            sel.isN = sel.gtid == 0
            sel.timePart = sel.timePart() ?: ""
            sel.liveTime = sel.liveTime() ?: ""
            sel.cornerScore =
                if (sel.st == 1 && sel.hasCornerHandicap()) sel.rss?.get(0)
                    .let { Pair("${it?.hs}", "${it?.`as`}") } else null
            sel.currentJiePanJuScoreParts = sel.getCurrentJiePanJuScoreParts()
            sel.halfScores = sel.getHalfScores()
            // Here the market type is the selection's own m, not a value from the request.
            sel.marketType = sel.m
            sel.videoStatus = EventUiModel.VideoStatus.NoVideo
            sel.animationStatus = if (sel.hv) {
                EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
            } else {
                EventUiModel.AnimationStatus.NoAnimation
            }
            if (sel.isLive) {
                if (sel.rbtSts == 3) {
                    sel.eventStatus = EventUiModel.Status.Paused
                } else {
                    sel.eventStatus = EventUiModel.Status.Live
                }
            } else {
                sel.eventStatus = EventUiModel.Status.NotStarted
            }
            val event = IMEventsUiModelBuilder.build(sel)
            // Grouping checks only the sport id. A selection of the same sport as the last group
            // goes into that group's last league even when its league id differs, so each sport
            // ends up with one league named after its first event's league.
            if (uiModels.isNotEmpty() && (uiModels.last() as EventsAndMarketsExpandItem).sportId == sel.sportId) {
                ((uiModels.last() as EventsAndMarketsExpandItem).itemSublist?.last() as LeagueUiModel).let { league ->
                    league.eventCount += 1
                    event.itemPosition = league.eventCount
                    event.itemPositionStable = league.eventCount
                    league.itemSublist = league.itemSublist?.toMutableList()?.apply {
                        add(event)
                    }
                }
            } else {
                event.itemPosition = 0
                event.itemPositionStable = 0
                val leagues = arrayListOf<Any>()
                val leagueEvents = arrayListOf<Any>()
                leagueEvents.add(event)

                val betTypeTitles = SparseArray<String>()
                event.markets?.mainMarketsMap?.let {
                    var index = 0
                    it.forEach {
                        betTypeTitles.append(index, it.key.betTypeTitle)
                        index++
                    }
                }

                val league = LeagueUiModel(
                    platformIdentifier = PlatformIdentifier.IM,
                    sportId = sel.sportId,
                    leagueId = sel.leagueId,
                    leagueName = sel.leagueName,
                    leagueLogo = "${im?.competitionImageUrl}${sel.cid}${im?.imageFormat}",
                    isLiveGroup = sel.isLive,
                    itemGroupPosition = leagueOrder,
                ).also {
                    it.betTypeTitles = betTypeTitles
                    it.itemExpand = request.isExpandedAll
                    it.itemSublist = leagueEvents
                }

                leagues.add(league)
                leagueOrder++
                val expandItem = EventsAndMarketsExpandItem(
                    PlatformIdentifier.IM,
                    sportId = sel.st,
                    sportName = name,
                    marketType = sel.m,
                    group = name,
                    itemGroupPosition = 0,
                    isLiveGroup = sel.isLive
                ).apply {
                    // totalEventCount is the running dataId at the moment the group is created,
                    // and it is not updated afterwards. For sports [1, 1, 2], the first group gets
                    // 1 and the second gets 3.
                    totalEventCount = dataId
                    itemExpand = request.isExpandedAll
                    itemSublist = leagues
                }
                uiModels.add(expandItem)
            }
        }

        // Only fei entries with c above 0 become sport categories, in ascending order of o.
        events.forEach { fei: EventsAndMarketsFavouriteResponse.Fei ->
            if (fei.c > 0) {
                sportCategories.add(
                    SportCategory.Item(
                        platform = SportCategory.Item.Platform(),
                        sportId = fei.s,
                        sportName = SportId.IM.getSportName(fei.s),
                        eventCount = fei.c,
                        emptyList(),
                    )
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // sportIds holds one st per selection, so a sport appears once for each of its favourite
    // events.
    return EventsAndMarketsUiModel(
        items = uiModels,
        marketType = request.marketType,
        platformIdentifier = PlatformIdentifier.IM,
    ).apply {
        sportIds = eventIds
        favouriteSportCategories = sportCategories
    }
}

/**
 * Builds one group per elbs entry, using that entry's st as the sport id and fixing the market
 * type at 6. Selections are only merged, never re-sorted, so their order is the key order that
 * combinationSubHandicap produces.
 */
fun EventsAndMarketsPopularResponse.transform(): EventsAndMarketsUiModel {
    val uiModels = arrayListOf<EventsAndMarketsExpandItem>()
    val eventIds = arrayListOf<Int>()
    val dataKeys = arrayListOf<String>()
    try {
        val im = App.appDataSource.getImageUrl(PlatformIdentifier.IM)?.im
        var count = 0
        elbs?.forEachIndexed { index, elb ->
            val eventId = elb.st
            eventIds.add(eventId)
            count = 0
            val leagues = arrayListOf<LeagueUiModel>()
            // With no sort after the merge, sports 3 and 36 list egid-0 events first, in reverse
            // order, and then the others by ascending egid.
            val selections = elb.el?.combinationSubHandicap(eventId)
            var name = ""
            selections?.forEach { sel ->
                name = SportId.IM.getSportName(sel.st)
                if (sel.eventGroupId <= 0)
                    sel.eventGroupId = sel.egid
                sel.isLive = sel.m == 3
                // The sort key is always crbon for live events and cpmon for the rest; there is no
                // edt option here.
                sel.sortedId = "${if (sel.isLive) sel.crbon else sel.cpmon}"
                sel.leagueName = sel.cn
                sel.leagueId = "${sel.cid}"
                sel.sportId = eventId
                sel.sportName = name
                sel.homeTeamName = sel.htn
                sel.awayTeamName = sel.atn
                sel.homeTeamLogoId = sel.htid
                sel.awayTeamLogoId = sel.atid
                sel.homeTeamScore = sel.getCurrentPartScores(true)
                sel.awayTeamScore = sel.getCurrentPartScores(false)
                sel.eventDateTime = timeFormatForIM(sel.edt)
                sel.canComboSelection = sel.comboSelection()
                sel.homeTeamRedCards = sel.hrc
                sel.awayTeamRedCards = sel.arc
                sel.moreBetTypeCount = sel.mlc.toString()
                sel.isFavourite = sel.isFav
                sel.isN = sel.gtid == 0
                sel.timePart = sel.timePart() ?: ""
                sel.liveTime = sel.liveTime() ?: ""
                sel.cornerScore = if (eventId == 1 && sel.hasCornerHandicap()) sel.rss?.get(0)
                    .let { Pair("${it?.hs}", "${it?.`as`}") } else null
                sel.currentJiePanJuScoreParts = sel.getCurrentJiePanJuScoreParts()
                sel.halfScores = sel.getHalfScores()
                sel.marketType = 6
                sel.videoStatus = EventUiModel.VideoStatus.NoVideo
                sel.animationStatus = if (sel.hv) {
                    EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
                } else {
                    EventUiModel.AnimationStatus.NoAnimation
                }
                if (sel.isLive) {
                    if (sel.rbtSts == 3) {
                        sel.eventStatus = EventUiModel.Status.Paused
                    } else {
                        sel.eventStatus = EventUiModel.Status.Live
                    }
                } else {
                    sel.eventStatus = EventUiModel.Status.NotStarted
                }
                val event = IMEventsUiModelBuilder.build(sel)
                count++
                if (leagues.isNotEmpty() && leagues.last().leagueId == sel.leagueId) {
                    leagues.last().let { league ->
                        league.eventCount += 1
                        event.itemPosition = league.eventCount
                        event.itemPositionStable = league.eventCount
                        league.itemSublist = league.itemSublist?.toMutableList()?.apply {
                            add(event)
                        }
                    }
                } else {
                    event.itemPosition = 0
                    event.itemPositionStable = 0
                    val leagueEvents = arrayListOf<Any>()
                    leagueEvents.add(event)
                    val betTypeTitles = SparseArray<String>()
                    event.markets?.mainMarketsMap?.forEach {
                        betTypeTitles.append(betTypeTitles.size(), it.key.betTypeTitle)
                    }
                    // The league version is the response's delta as text, and itemGroupPosition is
                    // the sport entry's index plus 1.
                    val league = LeagueUiModel(
                        platformIdentifier = PlatformIdentifier.IM,
                        sportId = sel.sportId,
                        leagueId = sel.leagueId,
                        leagueName = sel.leagueName,
                        version = this@transform.delta.toString(),
                        leagueLogo = "${im?.competitionImageUrl}${sel.cid}${im?.imageFormat}",
                        isLiveGroup = sel.isLive,
                        itemGroupPosition = index + 1,
                    ).also {
                        it.betTypeTitles = betTypeTitles
                        // Leagues are always expanded here, since this method has no request to
                        // read an expand flag from.
                        it.itemExpand = true
                        it.itemSublist = leagueEvents
                    }
                    leagues.add(league)
                }
            }
            // The delta string is added once per sport, repeating the same value.
            dataKeys.add(this.delta.toString())
            val expandItem = EventsAndMarketsExpandItem(
                PlatformIdentifier.IM,
                sportId = eventId,
                sportName = name,
                marketType = 6,
                version = this.delta.toString(),
                group = "${name} 滚球中",
                itemGroupPosition = 0,
                isLiveGroup = true,
            ).apply {
                // Every popular group is marked as a live group with the live label suffix,
                // whatever the status of its events, and its own itemExpand is not set.
                totalEventCount = count
                itemSublist = leagues
            }
            uiModels.add(expandItem)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return EventsAndMarketsUiModel(
        items = uiModels,
        marketType = 6,
        platformIdentifier = PlatformIdentifier.IM,
        field = dataKeys,
    ).apply {
        sportIds = eventIds
    }
}

/**
 * Wraps the favourite event counts in a model with no items and market type 98, so the counts
 * travel in favouriteEventsCount.
 */
fun EventsAndMarketsFavouriteResponse.EventsCount.transform(): EventsAndMarketsUiModel {
    val uiModels = null
    return EventsAndMarketsUiModel(
        items = uiModels,
        marketType = 98,
        platformIdentifier = PlatformIdentifier.IM,
    ).also {
        it.favouriteEventsCount = this
    }
}
