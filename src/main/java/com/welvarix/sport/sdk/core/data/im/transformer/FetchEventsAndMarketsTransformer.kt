/*
 * Turns the responses of the IM events-and-markets requests into an EventsAndMarketsUiModel tree:
 * a list of EventsAndMarketsExpandItem sections, each holding LeagueUiModel entries whose
 * itemSublist holds EventUiModel objects made by IMEventsUiModelBuilder. transform dispatches on
 * the request subtype and casts the untyped response to the matching response class. The
 * favourite, not-started and popular paths first copy raw SelsModel fields into its display
 * fields, then build the event. Each event either joins the previous league (or sport) entry or
 * opens a new one. Delta responses are not expanded into sections; they are handed on in
 * baseUiModels keyed by Me.
 */
package com.welvarix.sport.sdk.core.data.im.transformer

import android.util.SparseArray
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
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
import com.welvarix.sport.sdk.core.data.im.model.response.SelsModel
import com.welvarix.sport.sdk.core.data.im.transform.combinationSubHandicap
import com.welvarix.sport.sdk.core.data.im.transform.transformLive
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.utils.timeFormatForIM
import java.util.TreeSet

/**
 * Stateless transformer: every call builds fresh lists, and the only shared state lives in local
 * variables and closures inside a single conversion.
 */
internal class FetchEventsAndMarketsTransformer :
    ResponseTransformer<IEventsAndMarketsRequest, Any, EventsAndMarketsUiModel> {

    /**
     * Builds one section with market type 2 holding one league per oels element, in response
     * order, so element i gets itemGroupPosition i and sortedId "i". A null or empty oels yields
     * the section with an empty league list.
     */
    private fun ChampionsLeagueResponse.toUiModel(sportId: Int): EventsAndMarketsUiModel {
        val leagues = arrayListOf<LeagueUiModel>()
        val sportName = SportId.IM.getSportName(sportId)
        // When no image configuration exists imgUrl is null, and the string templates below then
        // insert the text "null" into the logo path.
        val imgUrl = App.appDataSource.getImageUrl(PlatformIdentifier.IM)?.im
        oels?.forEachIndexed { elementIndex, element ->
            val elementEventUiModel = EventUiModel(
                PlatformIdentifier.IM,
                2,
                element.cid,
                element.st,
                sportName,
                false,
                displayTime = element.dts,
                eventDateTime = timeFormatForIM(element.edt),
                leagueId = element.cid,
                leagueName = element.oen,
                homeTeamName = element.oen,
                awayTeamName = element.oen,
                sortedId = elementIndex.toString(),
                markets = null,
            )
            // Markets are attached after construction because IMMarketsBuilder.build receives the
            // event model itself. The later !! on markets relies on this result being non-null;
            // this method has no try, so a failure here leaves transform.
            elementEventUiModel.markets = IMMarketsBuilder.build(element, elementEventUiModel)
            val elementLeagueUiModel = LeagueUiModel(
                platformIdentifier = PlatformIdentifier.IM,
                sportId = element.st,
                leagueId = element.cid,
                leagueName = element.oen,
                version = element.dts,
                leagueLogo = "${imgUrl?.competitionImageUrl}${element.cid}${imgUrl?.imageFormat}",
                isLiveGroup = false,
                itemGroupPosition = elementIndex,
            ).apply {
                // Champions league entries are always shown expanded, independent of any request
                // flag.
                itemExpand = true
                // The league's children are the champions league market rows, not event models.
                itemSublist = elementEventUiModel.markets!!.championsLeagueMarketsList
            }

            leagues.add(elementLeagueUiModel)
        }

        // A single section gathers all leagues; its group label is sportName followed by a fixed
        // suffix.
        val expandItem = EventsAndMarketsExpandItem(
            PlatformIdentifier.IM,
            sportId,
            sportName,
            2,
            group = "$sportName 未开赛",
            itemGroupPosition = 0,
            isLiveGroup = false
        ).apply {
            itemSublist = leagues
        }

        return EventsAndMarketsUiModel(listOf(expandItem), 2, PlatformIdentifier.IM)
    }

    /**
     * Carries no sections: the count object is stored in favouriteEventsCount under the fixed
     * market type 98.
     */
    private fun EventsAndMarketsFavouriteResponse.EventsCount.toUiModel(): EventsAndMarketsUiModel {
        return EventsAndMarketsUiModel(null, 98, PlatformIdentifier.IM).apply {
            favouriteEventsCount = this@toUiModel
        }
    }

    /**
     * Groups favourite events into one section per run of consecutive events with the same sport.
     * Any exception, including a failed cast to EventsAndMarketsFavouriteResponse, is caught, and
     * the lists filled so far are returned.
     */
    private fun BaseIMResponse.toUiModel(
        request: EventsAndMarketsRequest.Favourite,
    ): EventsAndMarketsUiModel {
        val sportIds = arrayListOf<Int>()
        val expandItems = arrayListOf<EventsAndMarketsExpandItem>()
        val sportCategories = arrayListOf<SportCategory.Item>()

        try {
            val imgUrl = App.appDataSource.getImageUrl(PlatformIdentifier.IM)?.im
            val favouriteResponse = this as EventsAndMarketsFavouriteResponse
            // With st equal to 1 the server order is kept, so one sport can open several sections;
            // for example sports [1, 2, 1] give three sections. Otherwise events are sorted by
            // sport and then edt, which puts each sport in one run.
            val fansResponses =
                if (request.st == 1) favouriteResponse.fes
                else favouriteResponse.fes?.sortedWith(
                    compareBy<SelsModel>({ it.st }, { it.edt })
                )
            // Categories are ordered by o; when fei is null a single default entry stands in, so
            // the category loop still runs once.
            val fansCategories = favouriteResponse.fei
                ?.sortedBy { it.o } ?: listOf(EventsAndMarketsFavouriteResponse.Fei(0, 1, 1))

            if (fansResponses != null) {
                // position numbers the leagues across all sections, starting at 1 and rising by
                // one each time a new section and its league are created.
                var position = 1
                var eventCount = 0
                for (element in fansResponses) {
                    ++eventCount

                    val sportId = element.st
                    // One sport id is recorded per event, so duplicates appear, e.g. three
                    // football events add the same id three times.
                    sportIds.add(sportId)

                    val sportName = SportId.IM.getSportName(element.st)

                    // A non-positive eventGroupId falls back to egid.
                    if (element.eventGroupId <= 0) {
                        element.eventGroupId = element.egid
                    }
                    // A market value of 3 marks the event as live, which later sets the live flags
                    // and the event status.
                    element.isLive = element.m == 3
                    element.leagueName = element.cn
                    element.leagueId = element.cid.toString()
                    element.sportId = sportId
                    element.sportName = sportName
                    element.homeTeamName = element.htn
                    element.awayTeamName = element.atn
                    element.homeTeamLogoId = element.htid
                    element.awayTeamLogoId = element.atid
                    element.homeTeamScore = element.getCurrentPartScores(true)
                    element.awayTeamScore = element.getCurrentPartScores(false)
                    element.eventDateTime = timeFormatForIM(element.edt)
                    element.canComboSelection = element.comboSelection()
                    element.sortedId = element.edt
                    element.homeTeamRedCards = element.hrc
                    element.awayTeamRedCards = element.arc
                    element.moreBetTypeCount = element.mlc.toString()
                    element.isFavourite = element.isFav
                    element.isN = element.gtid == 0
                    element.timePart = element.timePart().orEmpty()
                    element.liveTime = element.liveTime().orEmpty()
                    // A corner score is set only for sport 1 with a corner handicap; it pairs the
                    // home and away values of the first rss entry as strings.
                    element.cornerScore =
                        if (sportId == 1 && element.hasCornerHandicap()) {
                            val rss = element.rss?.get(0)
                            rss?.hs.toString() to rss?.`as`.toString()
                        } else null
                    element.currentJiePanJuScoreParts = element.getCurrentJiePanJuScoreParts()
                    element.halfScores = element.getHalfScores()
                    element.marketType = element.m
                    element.videoStatus = EventUiModel.VideoStatus.NoVideo
                    element.animationStatus =
                        if (element.hv) EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
                        else EventUiModel.AnimationStatus.NoAnimation
                    // Live events whose rbtSts is 3 are shown as paused; all other live events are
                    // live, and non-live events are not started.
                    if (element.isLive) element.eventStatus =
                        if (element.rbtSts == 3) EventUiModel.Status.Paused else EventUiModel.Status.Live
                    else element.eventStatus = EventUiModel.Status.NotStarted

                    // The builder runs after every display field above is set, since the event
                    // model is built from them.
                    val eventUiModel = IMEventsUiModelBuilder.build(element)

                    // Events of the same sport are appended to that sport's last league
                    if (expandItems.isNotEmpty() && expandItems.last().sportId == element.sportId) {

                        // Here the event joins the single league created with its sport's section,
                        // even if its own league id differs. So each favourite section holds
                        // exactly one league, named after that section's first event.
                        val elementUiModel = expandItems.last().itemSublist?.last() as LeagueUiModel
                        elementUiModel.eventCount += 1
                        expandItems.last().totalEventCount += 1
                        // The first event of a league keeps position 0; each later one takes the
                        // league's eventCount after it is incremented.
                        eventUiModel.itemPosition = elementUiModel.eventCount
                        eventUiModel.itemPositionStable = elementUiModel.eventCount
                        // The sub-list is copied into a new mutable list with the event appended
                        // and then reassigned, so each append creates a fresh list.
                        elementUiModel.itemSublist = elementUiModel.itemSublist?.toMutableList()?.apply {
                            add(eventUiModel)
                        }
                    } else {

                        eventUiModel.itemPosition = 0
                        eventUiModel.itemPositionStable = 0

                        val leagues = arrayListOf<LeagueUiModel>()
                        val elementUiModel = LeagueUiModel(
                            platformIdentifier = PlatformIdentifier.IM,
                            sportId = element.sportId,
                            leagueId = element.leagueId,
                            leagueName = element.leagueName,
                            leagueLogo = imgUrl?.competitionImageUrl + element.cid + imgUrl?.imageFormat,
                            isLiveGroup = element.isLive,
                            itemGroupPosition = position
                        ).apply {
                            // Column titles come from the main market keys of the league's first
                            // event only, indexed 0, 1, 2 in key iteration order.
                            betTypeTitles = SparseArray<String>().also { array ->
                                eventUiModel.markets?.mainMarketsMap?.keys?.forEachIndexed { index, key ->
                                    array.append(index, key.betTypeTitle)
                                }
                            }
                            // Leagues and sections open or closed together according to
                            // request.isExpandedAll.
                            itemExpand = request.isExpandedAll
                            itemSublist = arrayListOf<Any>().also {
                                it.add(eventUiModel)
                            }
                        }

                        leagues.add(elementUiModel)
                        position++

                        val expandItemUiModel = EventsAndMarketsExpandItem(
                            PlatformIdentifier.IM,
                            sportId,
                            sportName,
                            element.m,
                            group = sportName,
                            itemGroupPosition = 0,
                            isLiveGroup = element.isLive
                        ).apply {
                            // Starts at 1 for the creating event; later events of the same sport
                            // raise it on the other branch.
                            totalEventCount = 1
                            itemExpand = request.isExpandedAll
                            itemSublist = leagues
                        }

                        expandItems.add(expandItemUiModel)
                    }
                }
            }

            for (element in fansCategories) {
                // Sports with a zero or negative count get no category entry.
                if (element.c > 0) {
                    sportCategories.add(
                        SportCategory.Item(
                            SportCategory.Item.Platform(),
                            element.s,
                            SportId.IM.getSportName(element.s),
                            element.c,
                            emptyList()
                        )
                    )
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The returned market type comes from the request, not from the events.
        return EventsAndMarketsUiModel(expandItems, request.marketType, PlatformIdentifier.IM).apply {
            this.sportIds = sportIds
            favouriteSportCategories = sportCategories
        }

    }

    private fun BaseIMResponse.toUiModel(
        request: EventsAndMarketsRequest.Live,
    ): EventsAndMarketsUiModel {
        // A null or empty delta means a full snapshot, passed to transformLive; otherwise the
        // response is treated as a delta.
        return if (request.delta.isNullOrEmpty()) (this as EventsAndMarketsLiveResponse).transformLive(request)
        else (this as EventsAndMarketsDeltaResponse).transformLiveDelta(request)
    }

    /**
     * The map's keys are Boolean live flags and its values are the per-flag responses, so it holds
     * at most one live and one not-started entry.
     */
    private fun Map<*, *>.toUiModel(
        request: EventsAndMarketsRequest.NotStarted,
    ): EventsAndMarketsUiModel {
        // As with live, a null or empty delta selects the full build and anything else selects the
        // delta pass-through.
        return if (request.delta.isNullOrEmpty()) transformNotStarted(request)
        else transformNotStartedDelta(request)
    }

    private fun EventsAndMarketsDeltaResponse.transformLiveDelta(
        request: EventsAndMarketsRequest.Live,
    ): EventsAndMarketsUiModel {
        // No sections are built; the delta is stored under Me.Live for the consumer to merge.
        return EventsAndMarketsUiModel(null, request.marketType, PlatformIdentifier.IM).apply {
            this.baseUiModels = mapOf(
                Me.Live to this@transformLiveDelta
            )
        }
    }

    /**
     * Builds an optional live section and a not-started section for one page. The live section is
     * inserted at index 0, so it comes first whatever the map's iteration order. Exceptions are
     * caught and the sections built so far are returned.
     */
    private fun Map<*, *>.transformNotStarted(
        request: EventsAndMarketsRequest.NotStarted,
    ): EventsAndMarketsUiModel {
        // Collects the data key d of each processed response, and is returned as the model's
        // field.
        val fetchLiveLeagueIds = arrayListOf<String>()
        val notStartedExpandedItems = arrayListOf<EventsAndMarketsExpandItem>()
        // Competition ids of live events are kept under key -1, those of not started events per page
        val fetchMarketCompetitionIds =
            hashMapOf<Me, HashMap<Int, TreeSet<Int>>>().also {
                // The set stored under -1 in the request is reused, not copied, so live
                // competition ids added below also land in that previous set.
                it[Me.Live] =
                    hashMapOf(-1 to (request.previousCompetitionIdsForLive?.get(-1) ?: TreeSet<Int>()))

                // The current page starts with an empty sorted set; putAll then merges earlier
                // pages, and if previous already holds this page number, its set replaces the
                // empty one.
                it[Me.NotStarted] = hashMapOf(request.pageNumber to sortedSetOf<Int>())
                request.previousCompetitionIds?.let { previous ->
                    it[Me.NotStarted]!!.putAll(previous)
                }
            }
        try {
            val imgUrl = App.appDataSource.getImageUrl(PlatformIdentifier.IM)?.im
            // These are shared by both sections through the closure: sportName is filled from the
            // first event processed and never reset, so both sections carry that name. sportId
            // holds the last event's sport, and it is -1 when combinationSubHandicap is first
            // called.
            var sportId = -1
            var sportName = ""
            // Must be assigned before createEventUiModel runs; each section gives it a fresh set
            // so it holds only that section's competition ids.
            lateinit var newCompetitionIds: HashSet<Int>
            // Each counter rises only in its own branch, and the map has at most one entry per
            // flag, so each ends as its section's event count.
            var notStartedItemCount = 0
            var liveItemCount = 0

            // Adds the event to the last league or starts a new league; returns 1 when a league was started
            fun createEventUiModel(
                theFetchLeagues: ArrayList<LeagueUiModel>,
                theDataKey: String?,
                theLeaguePosition: Int,
                element: SelsModel,
                theRequest: EventsAndMarketsRequest.NotStarted,
            ): Int {
                // Records the event's competition id for the section being built, to be copied
                // into fetchMarketCompetitionIds afterward.
                newCompetitionIds.add(element.cid)
                if (sportName.isEmpty()) {
                    sportName = SportId.IM.getSportName(element.st)
                }

                sportId = element.st
                element.isLive = element.m == 3
                // Sort type 1 sorts by event time edt; any other sort type uses crbon for live
                // events or cpmon for not-started ones, as a string.
                element.sortedId = if (theRequest.sortType == 1) element.edt
                else (if (element.isLive) element.crbon else element.cpmon).toString()

                element.leagueName = element.cn
                element.leagueId = element.cid.toString()
                element.sportId = sportId
                element.sportName = sportName
                element.homeTeamName = element.htn
                element.awayTeamName = element.atn
                element.homeTeamLogoId = element.htid
                element.awayTeamLogoId = element.atid
                element.homeTeamScore = element.getCurrentPartScores(true)
                element.awayTeamScore = element.getCurrentPartScores(false)
                element.eventDateTime = timeFormatForIM(element.edt)
                element.canComboSelection = element.comboSelection()
                element.cornerScore =
                    if (sportId == 1 && element.hasCornerHandicap()) {
                        val rss = element.rss?.get(0)
                        rss?.hs.toString() to rss?.`as`.toString()
                    } else null
                element.currentJiePanJuScoreParts = element.getCurrentJiePanJuScoreParts()
                element.halfScores = element.getHalfScores()
                element.homeTeamRedCards = element.hrc
                element.awayTeamRedCards = element.arc
                element.moreBetTypeCount = element.mlc.toString()
                element.isFavourite = element.isFav
                element.isN = element.gtid == 0
                element.timePart = element.timePart().orEmpty()
                element.liveTime = element.liveTime().orEmpty()
                element.videoStatus = EventUiModel.VideoStatus.NoVideo
                element.animationStatus =
                    if (element.hv) EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
                    else EventUiModel.AnimationStatus.NoAnimation

                if (element.isLive) element.eventStatus =
                    if (element.rbtSts == 3) EventUiModel.Status.Paused else EventUiModel.Status.Live
                else element.eventStatus = EventUiModel.Status.NotStarted
                // Unlike the favourite path, the market type comes from the request rather than
                // from the event.
                element.marketType = theRequest.market

                val eventUiModel = IMEventsUiModelBuilder.build(element)
                // Grouping matches only the last league, so non-adjacent events of one league form
                // separate entries: leagues A, A, B, A give three entries, A with two events, then
                // B, then A.
                if (theFetchLeagues.isNotEmpty() && theFetchLeagues.last().leagueId == element.leagueId) {
                    val elementUiModel = theFetchLeagues.last()
                    ++elementUiModel.eventCount
                    eventUiModel.itemPosition = elementUiModel.eventCount
                    eventUiModel.itemPositionStable = elementUiModel.eventCount
                    elementUiModel.itemSublist = elementUiModel.itemSublist?.toMutableList()?.apply {
                        add(eventUiModel)
                    }
                    return 0
                } else {
                    eventUiModel.itemPosition = 0
                    eventUiModel.itemPositionStable = 0
                    // Each new league stores the response's data key as its version and the
                    // requested page number.
                    theFetchLeagues.add(LeagueUiModel(
                        platformIdentifier = PlatformIdentifier.IM,
                        sportId = element.sportId,
                        leagueId = element.leagueId,
                        leagueName = element.leagueName,
                        version = theDataKey.orEmpty(),
                        leagueLogo = imgUrl?.competitionImageUrl + element.cid + imgUrl?.imageFormat,
                        currentPageNumber = theRequest.pageNumber,
                        isLiveGroup = element.isLive,
                        itemGroupPosition = theLeaguePosition
                    ).apply {
                        betTypeTitles = SparseArray<String>().also { array ->
                            eventUiModel.markets?.mainMarketsMap?.keys?.forEachIndexed { index, key ->
                                array.append(index, key.betTypeTitle)
                            }
                        }
                        itemExpand = theRequest.isExpandedAll
                        itemSublist = arrayListOf<Any>().also {
                            it.add(eventUiModel)
                        }
                    })
                    // The 1 returned here advances the caller's leaguePosition, so leagues are
                    // numbered 1, 2, 3 in creation order.
                    return 1
                }
            }

            for ((isLive, value) in this) {
                val item = value as EventsAndMarketsNotStartedResponse
                // A key that is not a Boolean, or a value that is not a not-started response,
                // throws here and is caught below, ending the build early.
                if (isLive as Boolean) {
                    // Live events are only added on the first page
                    if (request.pageNumber <= 1) {
                        newCompetitionIds = hashSetOf()
                        val theFetchLeagues = arrayListOf<LeagueUiModel>()
                        val tempLeagueElementMap = hashMapOf<Int, ArrayList<LeagueUiModel>>()
                        // Sort type 1 orders live events by edt; otherwise by crbon, then edt.
                        item.sel?.combinationSubHandicap(sportId)?.let {
                            if (request.sortType == 1) it.sortedWith(
                                compareBy<SelsModel> { element -> element.edt }
                            ) else it.sortedWith(compareBy<SelsModel>({ element -> element.crbon },
                                { element -> element.edt }))
                        }?.let { fetchElements ->
                            var leaguePosition = 1
                            fetchElements.forEach { element ->
                                ++liveItemCount

                                // When com is present and sortType is 1, events go into separate
                                // league lists, one per first matching competition index, which
                                // then replace theFetchLeagues. An event that matches no
                                // competition is placed in no list.
                                val competitions = item.com
                                if (request.sortType == 1 && !competitions.isNullOrEmpty()) {
                                    val cIndex = competitions.indexOfFirst {
                                        // The first competition that accepts the event's
                                        // competition id and time wins; later matches are ignored.
                                        it.joinGroupIfWithinRangeTimeAndSameLeagueId(element.cid, element.edt)
                                    }
                                    if (cIndex != -1) {
                                        val commonTheFetchLeagues = tempLeagueElementMap[cIndex]
                                        if (commonTheFetchLeagues != null) {
                                            // leaguePosition is shared by all competition lists,
                                            // so league numbering continues across groups instead
                                            // of restarting per group.
                                            leaguePosition += createEventUiModel(commonTheFetchLeagues,
                                                item.d,
                                                leaguePosition,
                                                element,
                                                request)
                                        } else {
                                            // The first event of a competition creates its list
                                            // and stores it under that competition's index.
                                            tempLeagueElementMap[cIndex] = arrayListOf<LeagueUiModel>().also {
                                                leaguePosition += createEventUiModel(it,
                                                    item.d,
                                                    leaguePosition,
                                                    element,
                                                    request)
                                            }
                                        }
                                    }
                                } else {
                                    leaguePosition += createEventUiModel(theFetchLeagues,
                                        item.d,
                                        leaguePosition,
                                        element,
                                        request)
                                }
                            }
                        }
                        // The grouped lists replace the flat list, in HashMap iteration order of
                        // the competition index, which is not guaranteed to follow index order.
                        if (request.sortType == 1 && !item.com.isNullOrEmpty()) {
                            theFetchLeagues.clear()
                            tempLeagueElementMap.values.forEach {
                                theFetchLeagues.addAll(it)
                            }
                        }
                        // Live competition ids are gathered under the single key -1, whatever the
                        // page.
                        fetchMarketCompetitionIds[Me.Live]!![-1]!!.addAll(newCompetitionIds)
                        // The live data key is recorded even when the live section ends up empty
                        // and is not added.
                        fetchLiveLeagueIds.add(item.d)

                        // A live section is added only when it has leagues, and always at the
                        // front of the list.
                        if (theFetchLeagues.isNotEmpty()) {
                            val analyticsSportName = "$sportName 滚球中"
                            notStartedExpandedItems.add(
                                0, EventsAndMarketsExpandItem(
                                    PlatformIdentifier.IM,
                                    sportId,
                                    sportName,
                                    request.market,
                                    item.d,
                                    analyticsSportName,
                                    0,
                                    true
                                ).apply {
                                    totalEventCount = liveItemCount
                                    itemExpand = request.isExpandedAll
                                    itemSublist = theFetchLeagues
                                })
                        }
                    }
                } else {
                    // The not-started branch runs on every page, unlike the live branch.
                    newCompetitionIds = hashSetOf()
                    val theFetchLeagues = arrayListOf<LeagueUiModel>()
                    val tempLeagueElementMap = hashMapOf<Int, ArrayList<LeagueUiModel>>()
                    item.sel?.combinationSubHandicap(sportId)
                        ?.let {
                            // Sort type 1 orders by edt; otherwise by cpmon, then edt.
                            if (request.sortType == 1) it.sortedWith(
                                compareBy<SelsModel> { element -> element.edt }
                            ) else it.sortedWith(compareBy<SelsModel>({ element -> element.cpmon },
                                { element -> element.edt }))
                        }?.let { fetchElements ->
                            var leaguePosition = 1
                            fetchElements.forEach { element ->
                                ++notStartedItemCount

                                val competitions = item.com
                                if (request.sortType == 1 && !competitions.isNullOrEmpty()) {
                                    val cIndex = competitions.indexOfFirst {
                                        it.joinGroupIfWithinRangeTimeAndSameLeagueId(element.cid, element.edt)
                                    }
                                    if (cIndex != -1) {
                                        val commonTheFetchLeagues = tempLeagueElementMap[cIndex]
                                        if (commonTheFetchLeagues != null) {
                                            leaguePosition += createEventUiModel(commonTheFetchLeagues,
                                                item.d,
                                                leaguePosition,
                                                element,
                                                request)
                                        } else {
                                            tempLeagueElementMap[cIndex] =
                                                arrayListOf<LeagueUiModel>().also {
                                                    leaguePosition += createEventUiModel(it,
                                                        item.d,
                                                        leaguePosition,
                                                        element,
                                                        request)
                                                }
                                        }
                                    }
                                } else {
                                    leaguePosition += createEventUiModel(theFetchLeagues,
                                        item.d,
                                        leaguePosition,
                                        element,
                                        request)
                                }
                            }
                        }
                    if (request.sortType == 1 && !item.com.isNullOrEmpty()) {
                        theFetchLeagues.clear()
                        tempLeagueElementMap.values.forEach {
                            theFetchLeagues.addAll(it)
                        }
                    }
                    // The page's competition ids are merged into the set kept for the current page
                    // number.
                    val tempHashSet =
                        fetchMarketCompetitionIds[Me.NotStarted]!![request.pageNumber]
                    if (tempHashSet != null) tempHashSet.addAll(newCompetitionIds)
                    fetchLiveLeagueIds.add(item.d)
                    val analyticsSportName = "$sportName 未开赛"
                    // The not-started section is appended even when it has no leagues.
                    notStartedExpandedItems.add(
                        EventsAndMarketsExpandItem(
                            PlatformIdentifier.IM,
                            sportId,
                            sportName,
                            request.market,
                            item.d,
                            analyticsSportName,
                            0,
                            false
                        ).apply {
                            totalEventCount = notStartedItemCount
                            itemExpand = request.isExpandedAll
                            itemSublist = theFetchLeagues
                        })
                }
            }
        } catch (e: Exception) {
            // Sections added before a failure are still returned, along with the competition ids
            // gathered so far.
            e.printStackTrace()
        }

        // Drop the second section when it has no leagues
        if (notStartedExpandedItems.size == 2 && notStartedExpandedItems[1].leagues().isEmpty()) {
            notStartedExpandedItems.removeAt(1)
        }

        return EventsAndMarketsUiModel(notStartedExpandedItems,
            request.market,
            PlatformIdentifier.IM,
            field = fetchLiveLeagueIds).apply {

            // For sort type 1 both per-type maps are emptied, so the result keeps the Me.Live and
            // Me.NotStarted keys with no page entries. Clearing the Live map removes its -1 entry
            // but not the set that entry pointed to.
            if (request.sortType == 1) {
                fetchMarketCompetitionIds[Me.NotStarted]?.clear()
                fetchMarketCompetitionIds[Me.Live]?.clear()
            }

            this.competitionIds = fetchMarketCompetitionIds
            // Paging state is copied from the request, not derived from the response.
            this.hasNextPage = request.hasNextPage
            this.currentPageNumber = request.pageNumber
        }
    }

    /**
     * No try surrounds these casts, so a key that is not a Boolean or a value that is not a delta
     * response escapes to the caller. A true key maps to Me.Live and a false key to Me.NotStarted.
     */
    private fun Map<*, *>.transformNotStartedDelta(
        request: EventsAndMarketsRequest.NotStarted,
    ): EventsAndMarketsUiModel {
        val market = request.market
        val baseEventItems: HashMap<Me, EventsAndMarketsDeltaResponse> = hashMapOf()
        for ((isLive, item) in this) {
            val live = isLive as Boolean
            val response = item as EventsAndMarketsDeltaResponse
            if (live) {
                baseEventItems[Me.Live] = response
            } else {
                baseEventItems[Me.NotStarted] = response
            }
        }
        return EventsAndMarketsUiModel(null, market, PlatformIdentifier.IM).apply {
            this.baseUiModels = baseEventItems
        }
    }

    /**
     * Builds one live-style section per elbs entry with the fixed market type 6, keeping the event
     * order returned by combinationSubHandicap without sorting. Exceptions are caught and the
     * sections built so far are returned.
     */
    fun EventsAndMarketsPopularResponse.toUiModel(): EventsAndMarketsUiModel {
        val expandItems = arrayListOf<EventsAndMarketsExpandItem>()
        val sportIds = arrayListOf<Int>()
        val eventCachedKeys = arrayListOf<String>()

        try {
            val imgUrl = App.appDataSource.getImageUrl(PlatformIdentifier.IM)?.im
            var eventCount = 0
            // Every league of the section at index i gets itemGroupPosition i + 1, so leagues of
            // one section share a position.
            elbs?.forEachIndexed { index, elb ->
                val st = elb.st
                // The event count restarts for each sport section.
                eventCount = 0
                sportIds.add(st)

                val leagues = arrayListOf<LeagueUiModel>()
                // Ends as the sport name of the section's last event; it stays empty when the
                // section has no events.
                var sportName = ""
                elb.el?.combinationSubHandicap(st)?.forEach { subElement ->

                    sportName = SportId.IM.getSportName(subElement.st)

                    // A non-positive eventGroupId falls back to egid, as in the favourite path.
                    if (subElement.eventGroupId <= 0) {
                        subElement.eventGroupId = subElement.egid
                    }
                    subElement.isLive = subElement.m == 3
                    // The sort key is crbon for live events and cpmon for others, with no
                    // sort-type choice here.
                    subElement.sortedId =
                        (if (subElement.isLive) subElement.crbon else subElement.cpmon).toString()
                    subElement.leagueName = subElement.cn
                    subElement.leagueId = subElement.cid.toString()
                    subElement.sportId = st
                    subElement.sportName = sportName
                    subElement.homeTeamName = subElement.htn
                    subElement.awayTeamName = subElement.atn
                    subElement.homeTeamLogoId = subElement.htid
                    subElement.awayTeamLogoId = subElement.atid
                    subElement.homeTeamScore = subElement.getCurrentPartScores(true)
                    subElement.awayTeamScore = subElement.getCurrentPartScores(false)
                    subElement.eventDateTime = timeFormatForIM(subElement.edt)
                    subElement.canComboSelection = subElement.comboSelection()
                    subElement.homeTeamRedCards = subElement.hrc
                    subElement.awayTeamRedCards = subElement.arc
                    subElement.moreBetTypeCount = subElement.mlc.toString()
                    subElement.isFavourite = subElement.isFav
                    subElement.isN = subElement.gtid == 0
                    subElement.timePart = subElement.timePart().orEmpty()
                    subElement.liveTime = subElement.liveTime().orEmpty()
                    subElement.cornerScore =
                        if (st == 1 && subElement.hasCornerHandicap()) {
                            val rss = subElement.rss?.get(0)
                            rss?.hs.toString() to rss?.`as`.toString()
                        } else null
                    subElement.currentJiePanJuScoreParts = subElement.getCurrentJiePanJuScoreParts()
                    subElement.halfScores = subElement.getHalfScores()
                    // The market type is fixed at 6, matching the section and the returned model.
                    subElement.marketType = 6
                    subElement.videoStatus = EventUiModel.VideoStatus.NoVideo
                    subElement.animationStatus =
                        if (subElement.hv) EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
                        else EventUiModel.AnimationStatus.NoAnimation
                    if (subElement.isLive) subElement.eventStatus =
                        if (subElement.rbtSts == 3) EventUiModel.Status.Paused else EventUiModel.Status.Live
                    else subElement.eventStatus = EventUiModel.Status.NotStarted

                    val eventUiModel = IMEventsUiModelBuilder.build(subElement)
                    eventCount++

                    if (leagues.isNotEmpty() && leagues.last().leagueId == subElement.leagueId) {
                        val elementUiModel = leagues.last()
                        ++elementUiModel.eventCount
                        eventUiModel.itemPosition = elementUiModel.eventCount
                        eventUiModel.itemPositionStable = elementUiModel.eventCount
                        elementUiModel.itemSublist = elementUiModel.itemSublist?.toMutableList()?.apply {
                            add(eventUiModel)
                        }
                    } else {
                        eventUiModel.itemPosition = 0
                        eventUiModel.itemPositionStable = 0

                        leagues.add(LeagueUiModel(
                            platformIdentifier = PlatformIdentifier.IM,
                            sportId = subElement.sportId,
                            leagueId = subElement.leagueId,
                            leagueName = subElement.leagueName,
                            version = delta.toString(),
                            leagueLogo = imgUrl?.competitionImageUrl + subElement.cid + imgUrl?.imageFormat,
                            isLiveGroup = subElement.isLive,
                            itemGroupPosition = index + 1
                        ).apply {
                            betTypeTitles = SparseArray<String>().also { array ->
                                eventUiModel.markets?.mainMarketsMap?.keys?.forEachIndexed { titleIndex, key ->
                                    array.append(titleIndex, key.betTypeTitle)
                                }
                            }
                            // Popular leagues are always expanded; the section's own itemExpand is
                            // not set here.
                            itemExpand = true
                            itemSublist = arrayListOf<Any>().also {
                                it.add(eventUiModel)
                            }
                        })
                    }
                }
                // One key is added per section, so n sections repeat the same delta string n
                // times.
                eventCachedKeys.add(delta.toString())

                val expandItemUiModel = EventsAndMarketsExpandItem(
                    PlatformIdentifier.IM,
                    st,
                    sportName,
                    6,
                    delta.toString(),
                    "$sportName 滚球中",
                    0,
                    true
                ).apply {
                    totalEventCount = eventCount
                    itemSublist = leagues
                }

                expandItems.add(expandItemUiModel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return EventsAndMarketsUiModel(expandItems,
            6,
            PlatformIdentifier.IM,
            field = eventCachedKeys).apply {
            // One sport id per elbs entry, in response order.
            this.sportIds = sportIds
        }
    }

    /**
     * Entry point: picks the conversion by request subtype, and the casts here throw
     * ClassCastException when the response type does not fit.
     */
    override fun transform(
        request: IEventsAndMarketsRequest,
        response: Any,
        fromNetwork: Boolean,
    ): EventsAndMarketsUiModel {
        return when (request) {
            is EventsAndMarketsRequest.ChampionsLeague -> (response as ChampionsLeagueResponse).toUiModel(request.sportId)
            is EventsAndMarketsRequest.Favourite -> (response as BaseIMResponse).toUiModel(request)
            is EventsAndMarketsRequest.Favourite.EventsCount ->
                (response as EventsAndMarketsFavouriteResponse.EventsCount).toUiModel()
            is EventsAndMarketsRequest.Live -> (response as BaseIMResponse).toUiModel(request)
            is EventsAndMarketsRequest.NotStarted -> (response as Map<*, *>).toUiModel(request)
            is EventsAndMarketsRequest.Popular -> (response as EventsAndMarketsPopularResponse).toUiModel()

            else -> throw IllegalArgumentException(App.context.getString(
                R.string.sdk_request_type_could_not_be_matched,
                "fetchEventsAndMarkets",
                request.toString()))
        }
    }

}
