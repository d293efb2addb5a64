/*
 * Turns a raw OB JSON response into a LeagueListUiModel, choosing the parser and mapper by the
 * concrete type of the league request. transform parses the string with GsonUtils and a TypeToken
 * for the expected shape, then sends it to one private extension mapper per request kind. Each
 * mapper returns a flat list of LeagueUiModel. The search mapper also builds nested EventUiModel
 * rows through createEventUiModel, which groups matches under one league entry per league id.
 * Mappers that build logo URLs read the OB image domain from App.appDataSource each time they run.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import com.google.gson.reflect.TypeToken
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
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.millisecondsToMMddHHmmTextByCalendar
import com.welvarix.sport.sdk.core.network.utils.minutesUntilMatchStart
import com.welvarix.sport.sdk.core.network.utils.secondsToMMss

/**
 * Stateless apart from reading App.appDataSource, so one instance can serve any number of
 * requests.
 */
class FetchLeagueListTransformer : ResponseTransformer<ILeaguesRequest, String, LeagueListUiModel> {

    /**
     * fromNetwork is not used in parsing and is only copied into the result. A request of any
     * other ILeaguesRequest type gives an empty league list rather than an error.
     */
    override fun transform(
        request: ILeaguesRequest,
        response: String,
        fromNetwork: Boolean,
    ): LeagueListUiModel {
        // The when checks request types in order, so the first branch that matches the runtime
        // type decides both the JSON shape expected and the mapper used.
        val resultList = when (request) {
            is LeaguesRequest.AllLeagues -> {
                // Expects one object holding separate live and non-live league arrays.
                GsonUtils.fromJson<LeaguesResponse>(response, object : TypeToken<LeaguesResponse>() {}.type)
                    .toUiModel()
            }

            is LeaguesRequest.HotLeagueOnlySoccer -> {
                // The TypeToken is nullable, and the mapper turns a null result into an empty
                // list.
                GsonUtils.fromJson<List<HotLeaguesResponse>?>(
                    response,
                    object : TypeToken<List<HotLeaguesResponse>?>() {}.type
                )
                    .transformHotLeaguesOnlySoccer()
            }

            is LeaguesRequest.HotLeagues -> {
                GsonUtils.fromJson<List<SportCategoryResponse>?>(
                    response,
                    object : TypeToken<List<SportCategoryResponse>?>() {}.type
                )
                    .transformHotLeagues()
            }

            is LeaguesRequest.Filter -> {
                // The full Filter request is passed on so that its selected league ids can set
                // each entry's checked flag.
                GsonUtils.fromJson<List<LeaguesFilterResponse>>(
                    response,
                    object : TypeToken<List<LeaguesFilterResponse>>() {}.type
                )
                    .toUiModel(request)
            }

            is LeaguesRequest.Search -> {
                // Only the odds-type flag from the request is needed downstream, where it is
                // written onto every match.
                GsonUtils.fromJson<SearchMatchesByKeywordsResponse>(
                    response,
                    object : TypeToken<SearchMatchesByKeywordsResponse>() {}.type
                )
                    .toUiModel(request.isHKOddsType)
            }

            else -> emptyList()
        }
        // Every result is tagged PlatformIdentifier.OB, whichever branch produced the leagues.
        return LeagueListUiModel(
            leagues = resultList,
            PlatformIdentifier.OB,
            fromNetwork = fromNetwork,
        )
    }


    /**
     * 将 [LeaguesResponse] 转换为 [LeagueUiModel] 列表
     */
    private fun LeaguesResponse.toUiModel(): List<LeagueUiModel> = buildList {
        // Live leagues are added before non-live ones, so the list keeps that grouping. A null
        // livedata or nolivedata array simply adds nothing.
        this@toUiModel.livedata?.let { leagueResponseList ->
            addAll(leagueResponseList.map { data ->
                LeagueUiModel(
                    sportId = data.sportId(),
                    leagueId = data.leagueId(),
                    leagueName = data.leagueName(),
                    leagueLogo = data.leagueLogo(),
                    isFavourite = data.isFavourited(),
                    isLiveGroup = true,
                    itemGroupPosition = 0,
                    currentPageNumber = 0,
                    placeholder = data.csid,
                    platformIdentifier = PlatformIdentifier.OB,
                )
            })
        }

        // Non-live entries get placeholder false, while live entries carry the response's csid in
        // placeholder.
        this@toUiModel.nolivedata?.let { leagueResponseList ->
            addAll(leagueResponseList.map { data ->
                LeagueUiModel(
                    sportId = data.sportId(),
                    leagueId = data.leagueId(),
                    leagueName = data.leagueName(),
                    leagueLogo = data.leagueLogo(),
                    isFavourite = data.isFavourited(),
                    isLiveGroup = false,
                    itemGroupPosition = 0,
                    currentPageNumber = 0,
                    placeholder = false,
                    platformIdentifier = PlatformIdentifier.OB,
                )
            })
        }
    }

    /**
     * 将 [SearchMatchesByKeywordsResponse] 转换为 [LeagueUiModel] 列表
     */
    private fun SearchMatchesByKeywordsResponse.toUiModel(isHKOddsType: Boolean): List<LeagueUiModel> =
        buildList {
            // May be null; the logo is then used as sent, with no domain prefix.
            val imgDomain = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain
            // takeIf plus the elvis operator mean team results are read only when the league list
            // is null or empty. If both are present, team matches are ignored. All matches append
            // into the one list being built, so createEventUiModel can merge them by league id.
            this@toUiModel.data.league?.takeIf { it.isNotEmpty() }?.forEach { league ->
                league.matchList.forEachIndexed { index, match ->
                    createEventUiModel(
                        this@buildList,
                        isHKOddsType,
                        imgDomain,
                        match,
                        index,
                        league.matchList.size
                    )
                }
            } ?: this@toUiModel.data.team?.forEach { team ->
                team.matchList.forEachIndexed { index, match ->
                    createEventUiModel(
                        this@buildList,
                        isHKOddsType,
                        imgDomain,
                        match,
                        index,
                        team.matchList.size
                    )
                }
            }
        }

    /**
     * [LeaguesRequest.Filter] 的数据转换
     */
    private fun List<LeaguesFilterResponse>.toUiModel(request: LeaguesRequest.Filter): List<LeagueUiModel> =
        buildList {
            // The domain is read once per call and shared by every tournament logo below.
            val imgDomain = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain
            // The counter first numbers the kept tournaments 0, 1, 2 and so on. The loop at the
            // end then overwrites every entry with the final total.
            var currentPageNumber = 0
            // The selected flag is checked against each tournament's own league id.
            this@toUiModel.forEach { data ->
                //过滤掉赛事场次为0的
                data.tournaments?.filter { it.eventCount() > 0 }?.forEach { tournamentBean ->

                    this.add(
                        LeagueUiModel(
                            sportId = tournamentBean.sportId.toInt(),
                            leagueId = tournamentBean.leagueId,
                            leagueName = tournamentBean.leagueName,
                            leagueLogo = if (imgDomain.isNullOrEmpty().not()) "$imgDomain/${tournamentBean.leagueLogo}" else tournamentBean.leagueLogo,
                            isChecked = request.selectedLeagueIds?.contains(tournamentBean.leagueId) ?: false,
                            eventCount = tournamentBean.eventCount(),
                            placeholder = tournamentBean.spell,
                            isHotLeague = tournamentBean.isHotLeague,
                            isLiveGroup = false,
                            itemGroupPosition = 0,
                            platformIdentifier = PlatformIdentifier.OB,
                            currentPageNumber = currentPageNumber++
                        )
                    )
                }
            }
            // After the loop currentPageNumber holds the number of entries added. With 3
            // tournaments kept, all three end with currentPageNumber 3, not 0, 1 and 2.
            this.forEach {
                it.currentPageNumber = currentPageNumber
            }
        }

    /**
     * 创建 [EventUiModel]
     */
    private fun createEventUiModel(
        list: MutableList<LeagueUiModel>,
        isHKOddsType: Boolean,
        imgDomain: String?,
        match: OBMatch,
        index: Int,
        matchListSize: Int
    ) {
        // An empty csid maps to sport id 0. Any other value must parse as an Int, or toInt throws.
        val sportId = if (match.csid.isEmpty()) 0 else match.csid.toInt()
        val sportName = match.csna
        // Mutates the OBMatch in place, filling the generic event fields that
        // OBEventsUiModelBuilder.build reads later. All of these assignments must happen before
        // the build call.
        match.isLive = match.mcg == 1
        match.isHKOddsType = isHKOddsType
        // The match's position inside its league or team list becomes its sort id as text, for
        // example index 2 gives "2".
        match.sortedId = index.toString()
        match.leagueName = match.tn
        match.leagueId = match.tid
        match.eventId = match.mid ?: ""
        match.sportId = sportId
        match.sportName = sportName
        match.homeTeamName = match.mhn ?: ""
        match.awayTeamName = match.man ?: ""
        match.homeTeamLogoUrl = match.mhlu
        match.awayTeamLogoUrl = match.malu
        // A blank league logo path becomes null rather than a one-element list.
        match.leagueLogoUrl = if (match.lurl.isNullOrBlank()) null else listOf(match.lurl)
        val currentScores = match.currentScores
        // Index 0 is read as the home side and index 1 as the away side. The same convention
        // applies to red and yellow cards below.
        match.homeTeamScore = currentScores?.get(0) ?: ""
        match.awayTeamScore = currentScores?.get(1) ?: ""
        match.eventDateTime = match.mgt.toLong().millisecondsToMMddHHmmTextByCalendar()
        // mgt is the start time in milliseconds. A match 45 minutes away shows "45分钟后开赛", while 0
        // minutes or 61 minutes shows an empty string.
        match.matchComingSoonMins = match.mgt.toLong().let {
            val minutes = minutesUntilMatchStart(it)
            if (minutes in 1..60) {
                "${minutes}分钟后开赛"
            } else {
                ""
            }
        }
        match.matchDuration = match.mle
        match.cornerScores = match.cornerSores
        val redCards = match.redCards
        val yellowCards = match.yellowCards
        match.homeTeamRedCards = redCards?.get(0) ?: ""
        match.awayTeamRedCards = redCards?.get(1) ?: ""
        match.homeTeamYellowCards = yellowCards?.get(0) ?: ""
        match.awayTeamYellowCards = yellowCards?.get(1) ?: ""
        match.moreBetTypeCount = match.mc.toString()
        match.isFavourite = match.mf
        match.isN = match.mng == 1
        match.timePart = match.timePart()
        match.bestOfXSets = match.mfo ?: ""
        // A missing or non-positive mst means no elapsed clock, so the default countdown text is
        // shown instead.
        val time = match.mst?.toLong() ?: 0L
        match.liveTime = if (time <= 0L) {
            match.defaultCountdownShowing()
        } else {
            // 足球最大时间不超过上下半场最大时间，否则会出现60+进位到61
            val max = when (sportId) {
                // For basketball, mlet such as "12:20" is split on ':' and its minute part gives a
                // cap of 720 seconds. An elapsed 735 is then clamped to 720 before formatting. An
                // empty or "null" minute part, or any other sport, leaves time uncapped.
                SportId.OB.BASKETBALL -> match.mlet?.split(':')?.let {
                    if (it.size == 2 && it[0].isNotEmpty() && !it[0].equals(
                            "null",
                            ignoreCase = true
                        )
                    ) (it[0].toInt() * 60).toLong() else time
                } ?: time
                else -> time
            }
            (if (time > max) max else time).secondsToMMss()
        }
        // A time-out takes precedence, so a paused live match reports Paused rather than Live.
        match.eventStatus =
            if (match.timeOut()) EventUiModel.Status.Paused else if (match.mcg == 1) EventUiModel.Status.Live else EventUiModel.Status.NotStarted
        // Only codes 0, 1 and 2 map to a configured video state, and any other value means no
        // video. The animation mapping below follows the same scheme with mvs.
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

        // field records the size of the source match list and itemPositionStable records this
        // match's index within it.
        val eventUiModel = OBEventsUiModelBuilder.build(match).also {
            it.field = matchListSize
            it.itemPositionStable = index
        }

        // Matches are grouped by leagueId with a linear search, so league and team results that
        // share a league id merge into one entry.
        val currentLeagueUiModel = list.find { it.leagueId == match.leagueId }

        if (list.isNotEmpty() && currentLeagueUiModel != null) {
            currentLeagueUiModel.eventCount++
            currentLeagueUiModel.itemSublist =
                currentLeagueUiModel.itemSublist?.toMutableList()?.also {
                    it.add(eventUiModel)
                }
        } else {
            // The first match of a league creates the entry with eventCount 1, expanded, and with
            // that match's index as currentPageNumber.
            list.add(
                LeagueUiModel(
                    sportId = match.sportId,
                    leagueId = match.leagueId,
                    leagueName = match.leagueName,
                    leagueLogo = if (match.lurl.isNullOrBlank()) {
                        null
                    } else if (imgDomain.isNullOrEmpty().not()) {
                        "$imgDomain/${match.lurl}"
                    } else {
                        match.lurl
                    },
                    isFavourite = match.tf,
                    isLiveGroup = match.isLive,
                    itemGroupPosition = 0,
                    eventCount = 1,
                    currentPageNumber = index,
                    platformIdentifier = PlatformIdentifier.OB,
                ).also {
                    it.itemExpand = true
                    it.itemSublist = mutableListOf<EventUiModel>().also {
                        it.add(eventUiModel)
                    }
                }
            )
        }
    }

    /**
     * A null response gives an empty list. Each category's subListAsSportMenu is flattened into a
     * single stream of menu items.
     */
    private fun List<SportCategoryResponse>?.transformHotLeagues(): List<LeagueUiModel> {
        val imgDomain = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain
        return this.orEmpty().mapNotNull {
            it.subListAsSportMenu
        }.flatten().filter {
            // Items with a null or empty field2, which becomes the league id, or with a count of
            // zero are dropped.
            it.field2?.isNotEmpty() == true && it.count > 0
        }.map { data ->
            LeagueUiModel(
                sportId = data.field1?.toInt() ?: -1,
                leagueId = data.field2 ?: "",
                leagueName = data.sportName,
                leagueLogo = if (data.field3.isNullOrEmpty()) "" else if (imgDomain.isNullOrEmpty().not()) "$imgDomain/${data.field3}" else data.field3,
                eventCount = data.count,
                isFavourite = false,
                isLiveGroup = false,
                itemGroupPosition = 0,
                currentPageNumber = 0,
                placeholder = data.menuId,
                platformIdentifier = PlatformIdentifier.OB,
            )
        }
    }

    //体育足球热门赛事过滤
    private fun List<HotLeaguesResponse>?.transformHotLeaguesOnlySoccer() = this.orEmpty().mapIndexed { index, leagueResponse ->
        LeagueUiModel(
            sportId = leagueResponse.id.toInt(),
            leagueId = "",
            leagueName = leagueResponse.keyWord,
            leagueLogo = "",
            eventCount = 0,
            isFavourite = false,
            isLiveGroup = false,
            itemGroupPosition = 0,
            placeholder = leagueResponse.zh,
            platformIdentifier = PlatformIdentifier.OB,
            currentPageNumber = index
        )
    }
}
