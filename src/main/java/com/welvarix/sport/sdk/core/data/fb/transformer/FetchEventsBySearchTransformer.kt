/*
 * Turns a flat list of FB search result records into expandable per-sport sections for the UI.
 * transform accepts only Search requests and hands the records to toUiModel, which groups them by
 * sport id, splits each group into live and not-started buckets, and calls createEventUiModel once
 * per record in response order. createEventUiModel writes fields onto the record, builds its event
 * model, and either appends it to the bucket's last league or opens a new league, so league
 * grouping relies on records of one league arriving next to each other. The sections are then
 * sorted by sport id and wrapped in one EventsAndMarketsUiModel.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import android.util.SparseArray
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.fb.builder.FBEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

/**
 * Holds no fields, so one instance can serve any number of calls; the records passed in are
 * modified in place while being converted.
 */
internal class FetchEventsBySearchTransformer :
    ResponseTransformer<IEventsBySearchRequest, List<EventsAndMarketsResponse.Record>, EventsAndMarketsUiModel> {

    private fun toUiModel(
        records: List<EventsAndMarketsResponse.Record>?,
        request: EventsBySearchRequest.Search
    ): EventsAndMarketsUiModel {
        val eventsAndMarketsExpandList = mutableListOf<EventsAndMarketsExpandItem>()
        try {
            // Keys are sid as text, and groupBy keeps the first-seen order of sports and the
            // response order of records inside each sport; a null or empty list skips the chain
            // and yields no sections.
            records?.groupBy {
                it.sid.toString()
            }?.apply {
                entries.forEach {
                    // Each sport counts its own live and not-started events.
                    var liveTotalCount = 0
                    var todayTotalCount = 0
                    val liveList = mutableListOf<LeagueUiModel>()
                    val todayList = mutableListOf<LeagueUiModel>()
                    // Indices start at 1 and advance separately per bucket, so records arriving
                    // live, not-started, live get sorted ids 1, 1, 2.
                    var liveIndex = 1
                    var todayIndex = 1
                    it.value.forEach { record ->
                        if (!record.isLive) {
                            todayTotalCount++
                            createEventUiModel(todayList, request, record, todayIndex++)
                        } else {
                            liveTotalCount++
                            createEventUiModel(liveList, request, record, liveIndex++)
                        }
                    }
                    // An empty key becomes 0; a non-numeric key makes toInt throw, which the catch
                    // below absorbs, keeping sections already added for earlier sports and
                    // dropping the rest.
                    val sportId = it.key.ifEmpty { "0" }.toInt()
                    val sportName = SportId.FB.sportName(sportId)
                    // A sport with 3 live and 2 not-started records yields two sections, live
                    // first, with totalEventCount 3 and 2.
                    if (liveList.isNotEmpty()) {
                        eventsAndMarketsExpandList.add(EventsAndMarketsExpandItem(
                            PlatformIdentifier.FB,
                            sportId,
                            sportName,
                            -1,
                            "",
                            sportName.plus(" 滚球中"),
                            0,
                            true
                        ).apply {
                            totalEventCount = liveTotalCount
                            itemSublist = liveList
                        })
                    }
                    // Every group holds at least one record, so a sport with no live records still
                    // reaches this branch and gets its not-started section.
                    if (todayList.isNotEmpty() || liveList.isEmpty()) {
                        eventsAndMarketsExpandList.add(EventsAndMarketsExpandItem(
                            PlatformIdentifier.FB,
                            sportId,
                            sportName,
                            -1,
                            "",
                            sportName.plus(" 未开赛"),
                            0,
                            false
                        ).apply {
                            totalEventCount = todayTotalCount
                            itemSublist = todayList
                        })
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // sortedBy is stable, so within one sport the live section stays ahead of the not-started
        // one.
        val sortedExpandList = eventsAndMarketsExpandList.sortedBy {
            it.sportId
        }
        return EventsAndMarketsUiModel(sortedExpandList, -1, PlatformIdentifier.FB)
    }

    /**
     * Only the last league in the bucket is compared, so records from leagues A, A, B, A produce
     * three league entries with event counts 2, 1 and 1.
     */
    private fun createEventUiModel(
        leagueUiModelList: MutableList<LeagueUiModel>,
        request: EventsBySearchRequest.Search,
        record: EventsAndMarketsResponse.Record,
        sortedId: Int
    ) {
        // These fields are written onto the record before it is passed to
        // FBEventsUiModelBuilder.build.
        record.isHKOddsType = request.isHKOddsType
        // ty 1 maps straight to 7; otherwise ms decides, e.g. ty 0 with ms 5 gives 1, and any
        // unlisted ms gives -1.
        record.marketType = when(record.ty) {
            1 -> 7
            else -> {
                when (record.ms) {
                    4 -> 4
                    5 -> 1
                    else -> -1
                }
            }
        }
        record.sortedId = sortedId
        val eventUiModel = FBEventsUiModelBuilder.build(record)
        val lastLeagueUiModelOf = leagueUiModelList.lastOrNull()
        val matchedLeagueUiModel = if (record.lg.id.toString() == lastLeagueUiModelOf?.leagueId) {
            lastLeagueUiModelOf
        } else null
        if (leagueUiModelList.isNotEmpty() && matchedLeagueUiModel != null) {
            // Positions are zero-based within the league: the event takes the current count, so
            // the third event of a league gets 2, then the count rises to 3.
            eventUiModel.itemPosition = matchedLeagueUiModel.eventCount
            eventUiModel.itemPositionStable = matchedLeagueUiModel.eventCount
            matchedLeagueUiModel.eventCount += 1
            // The sublist is copied into a new list with the event appended instead of being added
            // to in place; a null itemSublist would stay null through this chain.
            matchedLeagueUiModel.itemSublist = (matchedLeagueUiModel.itemSublist?.toMutableList()
                ?.apply {
                    add(eventUiModel)
                } as MutableList<Any>?)
        } else {
            leagueUiModelList.add(
                LeagueUiModel(
                    platformIdentifier = PlatformIdentifier.FB,
                    sportId = record.sid,
                    leagueId = record.lg.id.toString(),
                    leagueName = record.lg.na,
                    version = "",
                    leagueLogo = record.lg.lurl,
                    isChecked = false,
                    eventCount = 1,
                    isFavourite = false,
                    isHotLeague = record.lg.hot,
                    currentPageNumber = 1,
                    isLiveGroup = record.isLive,
                    itemGroupPosition = sortedId,
                ).apply {
                    // Titles are keyed 0, 1, 2 and so on in the key order of the first event's
                    // main markets map; later events in the league leave them unchanged.
                    betTypeTitles = SparseArray<String>().apply {
                        eventUiModel.markets?.mainMarketsMap?.keys?.forEachIndexed { index, betType ->
                            append(index, betType.betTypeTitle)
                        }
                    }
                    itemExpand = true
                    // A new league starts with its first event at position 0 and eventCount 1, so
                    // the matching branch above continues from position 1.
                    itemSublist = (mutableListOf<EventUiModel>().apply {
                        eventUiModel.itemPosition = 0
                        eventUiModel.itemPositionStable = 0
                        add(eventUiModel)
                    } as MutableList<Any?>)
                }
            )
        }
    }

    /**
     * Any request other than EventsBySearchRequest.Search throws IllegalArgumentException with a
     * localized message naming fetchEventsBySearch and the request.
     */
    override fun transform(
        request: IEventsBySearchRequest,
        response: List<EventsAndMarketsResponse.Record>,
        fromNetwork: Boolean,
    ): EventsAndMarketsUiModel = when (request) {
        is EventsBySearchRequest.Search -> {
            toUiModel(response, request)
        }
        else -> {
            throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchEventsBySearch",
                    "$request"
                )
            )
        }
    }
}
