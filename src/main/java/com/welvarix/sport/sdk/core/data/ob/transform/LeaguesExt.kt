/*
 * Converts OB platform responses into LeagueUiModel lists for league, filter, search and
 * hot-league data. The league and hot-league transforms map each source entry to one row. The
 * search and match-list transforms send every OBMatch through a private helper that fills the
 * match's display fields in place, builds an event model from it, and files that model under one
 * LeagueUiModel per leagueId. The helper appends to a list owned by the caller, so the order of
 * calls fixes the order of the groups. League logos are prefixed with the OB image domain from
 * App.appDataSource when one is configured.
 */
package com.welvarix.sport.sdk.core.data.ob.transform

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.ob.builder.OBEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.HotLeaguesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.LeaguesFilterResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.SearchMatchesByKeywordsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.utils.millisecondsToMMddHHmmTextByCalendar
import com.welvarix.sport.sdk.core.network.utils.minutesUntilMatchStart
import com.welvarix.sport.sdk.core.network.utils.secondsToMMss

/**
 * 转换联赛列表
 */
fun LeaguesResponse.transform() : List<LeagueUiModel> {
    // Builds one flat list with every live league first, in response order, followed by every
    // non-live league. A null livedata or nolivedata list is skipped, so both null yields an empty
    // list.
    val leagues: MutableList<LeagueUiModel> = mutableListOf()

    this.livedata?.forEach {
        val sportId = it.sportId()
        // Live entries carry their csid in placeholder, while the non-live loop below always
        // stores false there. Both loops leave itemGroupPosition and currentPageNumber at zero.
        val model = LeagueUiModel(
            platformIdentifier = PlatformIdentifier.OB,
            sportId = sportId,
            leagueId = it.leagueId(),
            leagueName = it.leagueName(),
            leagueLogo = it.leagueLogo(),
            isFavourite = it.isFavourited(),
            isLiveGroup = true,
            itemGroupPosition = 0,
            currentPageNumber = 0,
            placeholder = it.csid,
        )
        leagues.add(model)
    }

    this.nolivedata?.forEach {
        val sportId = it.sportId()
        val model = LeagueUiModel(
            platformIdentifier = PlatformIdentifier.OB,
            sportId = sportId,
            leagueId = it.leagueId(),
            leagueName = it.leagueName(),
            leagueLogo = it.leagueLogo(),
            isFavourite = it.isFavourited(),
            isLiveGroup = false,
            itemGroupPosition = 0,
            currentPageNumber = 0,
            placeholder = false,
        )
        leagues.add(model)
    }

    return leagues
}

/**
 * Groups search hits into LeagueUiModel rows, one per distinct leagueId, each holding its events
 * in itemSublist.
 */
fun SearchMatchesByKeywordsResponse.transform(isHKOddsType: Boolean) : List<LeagueUiModel> {
    val items = arrayListOf<LeagueUiModel>()
    // These only seed the helper's locals. createEventUiModel overwrites both from each match's
    // csid and csna, so this zero and empty string never reach the output.
    var sportId = 0
    var sportName = ""
    val imageUrlData = App.appDataSource.getImageUrl(PlatformIdentifier.OB)
    // Domain used to prefix relative league logo paths. When it is null or empty, the helper uses
    // the raw path instead.
    val leagueLogoUrlPrefix = imageUrlData?.ob?.domain
    // League results take priority: the team list is read only when the league list is null or
    // empty, so the two are never merged.
    if (!data.league.isNullOrEmpty()) {
        // Index i and listSize are relative to each league's own matchList, but the grouping in
        // items spans all leagues. Matches from two entries that share a tid therefore end up in
        // one group.
        data.league.forEach { league ->
            league.matchList.forEachIndexed { i, match ->
                createEventUiModel(items, sportId, sportName, isHKOddsType, leagueLogoUrlPrefix, match, i, league.matchList.size)
            }
        }
    } else {
        data.team?.forEach { team ->
            team.matchList.forEachIndexed { i, match ->
                createEventUiModel(items, sportId, sportName, isHKOddsType, leagueLogoUrlPrefix, match, i, team.matchList.size)
            }
        }
    }
    return items
}

fun List<LeaguesFilterResponse>.transform(request: LeaguesRequest.Filter) : List<LeagueUiModel> {
    val items = mutableListOf<LeagueUiModel>()
    // Counts only the models actually emitted, after tournaments with no events have been dropped.
    var index = 0
    val leagueLogoUrlPrefix = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain

    this.forEach { resp ->
        resp.tournaments?.filter { it.eventCount() > 0 }?.forEach { tour ->
            val sportId = tour.sportId.toInt()
            val leagueId = tour.leagueId
            val leagueName = tour.leagueName
            // With a domain, the logo is joined with a slash, so prefix P and logo a.png give
            // P/a.png. Without a domain the tournament's value is kept as is.
            val leagueLogoUrl = if (leagueLogoUrlPrefix.isNullOrEmpty()) tour.leagueLogo else "${leagueLogoUrlPrefix}/${tour.leagueLogo}"
            val eventCount = tour.eventCount()
            val spell = tour.spell
            val isHotLeague = tour.isHotLeague
            // Selection is checked against each tournament's own league id.
            val isSelected = request.selectedLeagueIds?.contains(leagueId) == true

            val model = LeagueUiModel(
                platformIdentifier = PlatformIdentifier.OB,
                sportId = sportId,
                leagueId = leagueId,
                leagueName = leagueName,
                leagueLogo = leagueLogoUrl,
                isChecked = isSelected,
                eventCount = eventCount,
                placeholder = spell,
                isHotLeague = isHotLeague,
                isLiveGroup = false,
                itemGroupPosition = 0,
                currentPageNumber = index
            )
            items.add(model)
            index++
        }
    }
    // Every model's currentPageNumber is overwritten with the final index, which is the total
    // number emitted. For example, three kept tournaments across all responses each end with 3,
    // not 0, 1 and 2.
    items.forEach { item ->
        item.currentPageNumber = index
    }
    return items
}

/**
 * A null receiver yields an empty list. Otherwise the grouping matches the search transform, but
 * positions and listSize come from this single flat list.
 */
fun List<OBMatch>?.transform(isHKOddsType: Boolean): List<LeagueUiModel> {
    val items = mutableListOf<LeagueUiModel>()
    var sportId = 0
    var sportName = ""
    val imageUrlData = App.appDataSource.getImageUrl(PlatformIdentifier.OB)
    val leagueLogoUrlPrefix = imageUrlData?.ob?.domain

    if (this != null) {
        this.forEachIndexed { i, match ->
            createMatchEventUiModel(items, sportId, sportName, isHKOddsType, leagueLogoUrlPrefix, match, i, this.size)
        }
    }
    return items
}

private fun createEventUiModel(
    items: MutableList<LeagueUiModel>,
    sportId: Int,
    sportName: String,
    isHKOddsType: Boolean,
    leagueLogoUrlPrefix: String?,
    match: OBMatch,
    i: Int,
    listSize: Int
) {
    // Sets the display fields on match in place, builds its event model, then appends the model to
    // the league group in items, creating that group the first time its leagueId appears.
    var matchSportId = sportId
    var matchSportName = sportName
    // An empty csid maps to sport 0; any other value is parsed as an Int.
    matchSportId = if (match.csid.isEmpty()) 0 else match.csid.toInt()
    matchSportName = match.csna
    // The live flag, marketType and the Live branch of eventStatus all come from the same mcg
    // value.
    match.isLive = match.mcg == 1
    match.isHKOddsType = isHKOddsType
    // sortedId is the match's index in its source list, as text; the third match gets "2".
    match.sortedId = i.toString()
    match.leagueName = match.tn
    match.leagueId = match.tid
    match.eventId = match.mid ?: ""
    match.sportId = matchSportId
    match.sportName = matchSportName
    match.homeTeamName = match.mhn ?: ""
    match.awayTeamName = match.man ?: ""
    match.homeTeamLogoUrl = match.mhlu
    match.awayTeamLogoUrl = match.malu
    // The match keeps the raw lurl in a one-element list. The domain-prefixed form is used only
    // for the group's leagueLogo below.
    match.leagueLogoUrl = if (match.lurl.isNullOrBlank()) {null} else { listOf(match.lurl) }

    // A missing or short score list gives empty strings rather than an error, because getOrNull
    // returns null past the end.
    match.homeTeamScore = match.currentScores?.getOrNull(0) ?: ""
    match.awayTeamScore = match.currentScores?.getOrNull(1) ?: ""
    match.eventDateTime = match.mgt.toLong().millisecondsToMMddHHmmTextByCalendar()
    // Text appears only when the start is 1 to 60 minutes away; 15 gives "15分钟后开赛". Zero, past
    // starts and anything over an hour give an empty string.
    match.matchComingSoonMins = minutesUntilMatchStart(match.mgt.toLong()).let { min -> if (min in 1..60) "${min}分钟后开赛" else "" }
    match.matchDuration = match.mle

    match.cornerScores = match.cornerSores
    match.homeTeamRedCards = match.redCards?.getOrNull(0) ?: ""
    match.awayTeamRedCards = match.redCards?.getOrNull(1) ?: ""
    match.homeTeamYellowCards = match.yellowCards?.getOrNull(0) ?: ""
    match.awayTeamYellowCards = match.yellowCards?.getOrNull(1) ?: ""

    match.moreBetTypeCount = match.mc.toString()
    match.isFavourite = match.mf
    match.isN = match.mng == 1

    match.timePart = match.timePart() // 換顯示 上半场、下半场 或 第一盘、第二盘 等

    match.bestOfXSets = match.mfo ?: ""

    // 比賽進行時間，sportId 為 2 時不超過 mlet 的分鐘數
    val mstValue = match.mst?.toLong() ?: 0L
    // A null or non-positive mst falls back to defaultCountdownShowing instead of a running clock.
    match.liveTime = if (mstValue <= 0) {
            match.defaultCountdownShowing()
        } else {
            val liveSeconds =
                when (matchSportId) {
                    SportId.OB.BASKETBALL -> {
                        // Basketball elapsed seconds are capped at the minutes part of mlet times
                        // 60. For example, mst 750 with mlet "12:00" is capped to 720 before
                        // secondsToMMss.
                        val mletParts = match.mlet?.split(":")
                        var cappedMst = mstValue
                        // The cap applies only when mlet splits into exactly two parts and the
                        // first part is non-empty and is not the text null in any letter case.
                        // Otherwise mst is shown uncapped.
                        if (mletParts != null && mletParts.size == 2 && mletParts[0].isNotEmpty() && !mletParts[0].equals(
                                "null",
                                true
                            )
                        ) {
                            if (mstValue > mletParts[0].toInt() * 60) {
                                cappedMst = (mletParts[0].toInt() * 60).toLong()
                            }
                        }
                        cappedMst
                    }

                    else -> mstValue
                }
            liveSeconds.secondsToMMss()
        }

    // Paused from timeOut takes precedence. Only when it is false does mcg choose between Live and
    // NotStarted.
    match.eventStatus = if (match.timeOut()) {
            EventUiModel.Status.Paused
        } else {
            if (match.mcg == 1) EventUiModel.Status.Live else EventUiModel.Status.NotStarted
        }

    // Codes 0, 1 and 2 select configured states, and any other value means no video. Animation
    // below applies the same mapping to mvs.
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
    // The build runs only after every field above is set, because the builder is given the mutated
    // match.
    val matchModel = OBEventsUiModelBuilder.build(match)
    // 記錄 event 所在列表的總條目數與位置
    matchModel.field = listSize
    matchModel.itemPositionStable = i
    // 同個 leagueId 的 event，用同一個 LeagueUiModel
    val findItem = items.find { match.leagueId == it.leagueId }
    if (items.isNullOrEmpty() || findItem == null) {
        // A new group starts with eventCount 1 and is expanded. It takes sportId, isLiveGroup and
        // currentPageNumber from the match that created it, and later matches do not change these.
        // Its logo is null for a blank lurl and is domain-prefixed otherwise.
        val leagueItem = LeagueUiModel(
            platformIdentifier = PlatformIdentifier.OB,
            sportId = match.sportId,
            leagueId = match.leagueId,
            leagueName = match.leagueName,
            leagueLogo = if (match.lurl.isNullOrBlank()) null else {if (leagueLogoUrlPrefix.isNullOrEmpty()) match.lurl else "${leagueLogoUrlPrefix}/${match.lurl}"},
            isFavourite = match.tf,
            eventCount = 1,
            isLiveGroup = match.isLive,
            itemGroupPosition = 0,
            currentPageNumber = i,
        )
        leagueItem.itemExpand = true
        leagueItem.itemSublist = mutableListOf(matchModel)
        items.add(leagueItem)
    } else {
        // For an existing group, the count rises by one and the event goes into a fresh copy of
        // itemSublist that replaces the old reference. A null itemSublist stays null.
        findItem.let { item ->
            item.eventCount++
            var itemSublist = item.itemSublist?.toMutableList()
            itemSublist?.add(matchModel)
            item.itemSublist = itemSublist
        }
    }
}

/**
 * Runs the same mutation, build and grouping steps as createEventUiModel, line for line, for the
 * flat List<OBMatch> transform. Keeping the two mappings consistent means editing both.
 */
private fun createMatchEventUiModel(
    items: MutableList<LeagueUiModel>,
    sportId: Int,
    sportName: String,
    isHKOddsType: Boolean,
    leagueLogoUrlPrefix: String?,
    match: OBMatch,
    i: Int,
    listSize: Int
) {
    var matchSportId = sportId
    var matchSportName = sportName
    matchSportId = if (match.csid.isEmpty()) 0 else match.csid.toInt()
    matchSportName = match.csna
    match.isLive = match.mcg == 1
    match.isHKOddsType = isHKOddsType
    match.sortedId = i.toString()
    match.leagueName = match.tn
    match.leagueId = match.tid
    match.eventId = match.mid ?: ""
    match.sportId = matchSportId
    match.sportName = matchSportName
    match.homeTeamName = match.mhn ?: ""
    match.awayTeamName = match.man ?: ""
    match.homeTeamLogoUrl = match.mhlu
    match.awayTeamLogoUrl = match.malu
    match.leagueLogoUrl = if (match.lurl.isNullOrBlank()) {null} else { listOf(match.lurl) }

    match.homeTeamScore = match.currentScores?.getOrNull(0) ?: ""
    match.awayTeamScore = match.currentScores?.getOrNull(1) ?: ""
    match.eventDateTime = match.mgt.toLong().millisecondsToMMddHHmmTextByCalendar()
    match.matchComingSoonMins = minutesUntilMatchStart(match.mgt.toLong()).let { min -> if (min in 1..60) "${min}分钟后开赛" else "" }
    match.matchDuration = match.mle

    match.cornerScores = match.cornerSores
    match.homeTeamRedCards = match.redCards?.getOrNull(0) ?: ""
    match.awayTeamRedCards = match.redCards?.getOrNull(1) ?: ""
    match.homeTeamYellowCards = match.yellowCards?.getOrNull(0) ?: ""
    match.awayTeamYellowCards = match.yellowCards?.getOrNull(1) ?: ""

    match.moreBetTypeCount = match.mc.toString()
    match.isFavourite = match.mf
    match.isN = match.mng == 1

    match.timePart = match.timePart() // 換顯示 上半场、下半场 或 第一盘、第二盘 等

    match.bestOfXSets = match.mfo ?: ""

    // 比賽進行時間，sportId 為 2 時不超過 mlet 的分鐘數
    val mstValue = match.mst?.toLong() ?: 0L
    match.liveTime = if (mstValue <= 0) {
            match.defaultCountdownShowing()
        } else {
            val liveSeconds =
                when (matchSportId) {
                    SportId.OB.BASKETBALL -> {
                        val mletParts = match.mlet?.split(":")
                        var cappedMst = mstValue
                        if (mletParts != null && mletParts.size == 2 && mletParts[0].isNotEmpty() && !mletParts[0].equals(
                                "null",
                                true
                            )
                        ) {
                            if (mstValue > mletParts[0].toInt() * 60) {
                                cappedMst = (mletParts[0].toInt() * 60).toLong()
                            }
                        }
                        cappedMst
                    }

                    else -> mstValue
                }
            liveSeconds.secondsToMMss()
        }

    match.eventStatus = if (match.timeOut()) {
            EventUiModel.Status.Paused
        } else {
            if (match.mcg == 1) EventUiModel.Status.Live else EventUiModel.Status.NotStarted
        }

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
    val matchModel = OBEventsUiModelBuilder.build(match)
    // 記錄 event 所在列表的總條目數與位置
    matchModel.field = listSize
    matchModel.itemPositionStable = i
    // 同個 leagueId 的 event，用同一個 LeagueUiModel
    val findItem = items.find { match.leagueId == it.leagueId }
    // Positions here come from the flat list, so a new group's currentPageNumber is the index of
    // its first match in that list.
    if (items.isNullOrEmpty() || findItem == null) {
        val leagueItem = LeagueUiModel(
            platformIdentifier = PlatformIdentifier.OB,
            sportId = match.sportId,
            leagueId = match.leagueId,
            leagueName = match.leagueName,
            leagueLogo = if (match.lurl.isNullOrBlank()) null else {if (leagueLogoUrlPrefix.isNullOrEmpty()) match.lurl else "${leagueLogoUrlPrefix}/${match.lurl}"},
            isFavourite = match.tf,
            eventCount = 1,
            isLiveGroup = match.isLive,
            itemGroupPosition = 0,
            currentPageNumber = i,
        )
        leagueItem.itemExpand = true
        leagueItem.itemSublist = mutableListOf(matchModel)
        items.add(leagueItem)
    } else {
        findItem.let { item ->
            item.eventCount++
            var itemSublist = item.itemSublist?.toMutableList()
            itemSublist?.add(matchModel)
            item.itemSublist = itemSublist
        }
    }
}

/**
 * 转换热门联赛列表
 */
@JvmName("transformHotLeagues")
fun List<SportCategoryResponse>?.transformHotLeagues() : List<LeagueUiModel> {
    // Flattens the subListAsSportMenu of every category into league rows. A null receiver gives an
    // empty list.
    val leagues: MutableList<LeagueUiModel> = mutableListOf()
    val imageUrlData = App.appDataSource.getImageUrl(PlatformIdentifier.OB)
    val leagueLogoUrlPrefix = imageUrlData?.ob?.domain
    this?.forEach {
        // Entries with an empty field2, or a count of 0 or less, are dropped. Every row therefore
        // has a non-empty leagueId and a positive eventCount.
        it.subListAsSportMenu.asSequence().filter { it.field2.isNullOrEmpty().not() && it.count > 0 }.forEach {
            // field1 is parsed as the sport id, falling back to -1 when null. The logo is empty
            // for an empty field3, raw when there is no domain, and joined as domain/field3
            // otherwise. menuId goes into placeholder.
            val model = LeagueUiModel(
                platformIdentifier = PlatformIdentifier.OB,
                sportId = it.field1?.toInt() ?: -1,
                leagueId = it.field2 ?: "",
                leagueName = it.sportName,
                leagueLogo = if (it.field3.isNullOrEmpty()) "" else if (leagueLogoUrlPrefix.isNullOrEmpty()) it.field3 else "${leagueLogoUrlPrefix}/${it.field3}",
                eventCount = it.count,
                isFavourite = false,
                isLiveGroup = false,
                itemGroupPosition = 0,
                currentPageNumber = 0,
                placeholder = it.menuId,
            )
            leagues.add(model)
        }
    }
    return leagues
}

/**
 * JvmName sets the method name that Java callers see for this extension.
 */
@JvmName("transformHotLeaguesOnlySoccer")
fun List<HotLeaguesResponse>?.transformHotLeaguesOnlySoccer() : List<LeagueUiModel> {
    val leagues: MutableList<LeagueUiModel> = mutableListOf()
    // Produces one row per entry in input order, with currentPageNumber set to that position.
    // leagueId and leagueLogo are empty and eventCount is 0, id is parsed as the sport id, and zh
    // fills placeholder.
    this?.forEachIndexed { i, ob ->
        val model = LeagueUiModel(
            platformIdentifier = PlatformIdentifier.OB,
            sportId = ob.id.toInt(),
            leagueId = "",
            leagueName = ob.keyWord,
            leagueLogo = "",
            eventCount = 0,
            isFavourite = false,
            isLiveGroup = false,
            itemGroupPosition = 0,
            currentPageNumber = i,
            placeholder = ob.zh,
        )
        leagues.add(model)
    }
    return leagues
}
