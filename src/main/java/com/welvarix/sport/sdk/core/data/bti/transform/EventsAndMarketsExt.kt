/*
 * Turns a paged BTI events response into an expandable UI model, grouped first by live state and
 * then by league. The public extension walks the events and hands each one to createEventUiModel,
 * together with either the live or the non-live league list. That helper stamps the request
 * settings and the stored favourite flag on the event, builds its UI model, and then either
 * appends it to a matching league or opens a new league. The favourites are read once and shared
 * by every event. The event ids collected along the way then decide, for market type 5, which
 * stored BTI favourites are kept and saved.
 */
package com.welvarix.sport.sdk.core.data.bti.transform

import android.text.TextUtils
import android.util.SparseArray

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.bti.builder.BTIEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

/**
 * Returns at most two expandable groups. There is a live group when any live event exists, and a
 * non-live group when any non-live event exists or when there are no live events at all. So an
 * empty or null event list still yields one empty non-live group. requestSort is passed on as the
 * league sort mode.
 */
fun EventsAndMarketsResponse.transformEventsAndMarketsUiModel(
    requestSort: String,
    sportId: String,
    requestMarketType: Int,
    isHKOddsType: Boolean,
    currentPage: Int,
    fromNetwork: Boolean,
    isLoadMore: Boolean = false,
    isPullToRefresh: Boolean = false,
    isExpandedAll: Boolean = true,
    hasItemSubList: Boolean = true,
): EventsAndMarketsUiModel {
    // Takes the sportId of the first event only, and that value labels both group headers, so a
    // response mixing sports is titled by the first one.
    var sportIdValue = ""
    // These counters grow once per event, not once per league, and become each group's
    // totalEventCount.
    var totalLiveLeague = 0
    var totalNotLiveLeague = 0
    val itemExpandableList = mutableListOf<EventsAndMarketsExpandItem>()
    val liveSubList = mutableListOf<LeagueUiModel>()
    val noneLiveSubList = mutableListOf<LeagueUiModel>()
    // Collects the id of every event, live or not, and later decides which stored favourites
    // survive.
    val eventIdList = mutableListOf<String>()
    val favouriteList = App.appDataSource.getFavouriteEvent(PlatformIdentifier.BTI)
    // Market type 6 changes both what each league holds and the title text of both groups.
    val isMarketTypeSix = requestMarketType == 6

    // Any exception while grouping is printed and swallowed. Groups already added stay, and the
    // paging fields below are still filled, so a partial list can be returned.
    try {
        events?.let {
            for (event in events) {
                if (sportIdValue.isEmpty())
                    sportIdValue = event.sportId
                if (event.isLive) {
                    totalLiveLeague += 1
                    createEventUiModel(
                        liveSubList,
                        favouriteList,
                        fromNetwork,
                        isHKOddsType,
                        requestMarketType,
                        hasItemSubList,
                        eventIdList,
                        requestSort,
                        currentPage,
                        isMarketTypeSix,
                        isExpandedAll,
                        event
                    )
                } else {
                    totalNotLiveLeague += 1
                    createEventUiModel(
                        noneLiveSubList,
                        favouriteList,
                        fromNetwork,
                        isHKOddsType,
                        requestMarketType,
                        hasItemSubList,
                        eventIdList,
                        requestSort,
                        currentPage,
                        isMarketTypeSix,
                        isExpandedAll,
                        event
                    )
                }
            }
        }

        val sportName = SportId.BTI.getSportName(sportIdValue)
        if (liveSubList.isNotEmpty()) {
            // The header sport id is -1 when no event supplied a sportId. A non-numeric id makes
            // toInt throw, which lands in the catch before this group is added.
            val liveUiModel = EventsAndMarketsExpandItem(
                PlatformIdentifier.BTI,
                if (TextUtils.isEmpty(sportIdValue)) -1 else sportIdValue.toInt(),
                sportName,
                requestMarketType,
                "",
                if (isMarketTypeSix) sportName + " 可竞猜" else sportName + " 滚球中",
                0,
                true
            ).apply {
                this.totalEventCount = totalLiveLeague
                this.itemSublist = liveSubList
            }
            itemExpandableList.add(liveUiModel)
        }

        // Example: 0 live and 0 non-live events give only this empty group, while 3 live and 0
        // non-live events skip it and give only the live group.
        if (noneLiveSubList.isNotEmpty() || liveSubList.isEmpty()) {
            val noneLiveUiModel = EventsAndMarketsExpandItem(
                PlatformIdentifier.BTI,
                if (TextUtils.isEmpty(sportIdValue)) -1 else sportIdValue.toInt(),
                sportName,
                requestMarketType,
                "",
                if (isMarketTypeSix) sportName + " 可竞猜" else sportName + " 未开赛",
                0,
                false
            ).apply {
                this.totalEventCount = totalNotLiveLeague
                this.itemSublist = noneLiveSubList
            }
            itemExpandableList.add(noneLiveUiModel)
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }

    // keep only the favourites of this sport that are still among the returned events
    if (requestMarketType == 5) {
        // Example: stored ids [a, b] and returned [b, c] keep [b]. Stored [a] and returned [c]
        // drop the whole sport entry. The list is saved whenever the sport entry exists, even if
        // nothing changed.
        favouriteList?.sportList?.firstOrNull { it.id == sportId }?.apply {
            this.eventIdList.retainAll(eventIdList)
            if (this.eventIdList.isEmpty()) {
                favouriteList.sportList.removeIf { it.id == sportId }
            }
            App.appDataSource.saveFavouriteEvent(PlatformIdentifier.BTI, favouriteList)
        }
    }

    // Paging values are copied from the response, with the totals converted to strings.
    return EventsAndMarketsUiModel(
        items = itemExpandableList,
        marketType = requestMarketType,
        platformIdentifier = PlatformIdentifier.BTI
    ).apply {
        this.currentPageNumber = currentPage
        this.totalPages = this@transformEventsAndMarketsUiModel.totalPages.toString()
        this.totalEventsCount = this@transformEventsAndMarketsUiModel.totalCount.toString()
        this.isLoadMore = isLoadMore
        this.isPullToRefresh = isPullToRefresh
        this.hasNextPage = this@transformEventsAndMarketsUiModel.hasNextPage
    }
}

/**
 * liveSubList is the target list for whichever group the caller picked. With leagueSort
 * "leagueOrder", the whole list is searched for the same league and live state. Otherwise only the
 * last league is compared, so leagues arriving as A, B, A become three entries instead of A with 2
 * events and B with 1.
 */
private fun createEventUiModel(
    liveSubList: MutableList<LeagueUiModel>,
    favouriteList: FavouriteEventModel?,
    fromNetwork: Boolean,
    isHKOddsType: Boolean,
    requestMarketType: Int,
    hasItemSubList: Boolean,
    eventIdList: MutableList<String>,
    leagueSort: String,
    currentPage: Int,
    isMarketTypeSix: Boolean,
    itemExpand: Boolean,
    event: EventsAndMarketsResponse.Event
) {
    // update isFavourite from local data source
    favouriteList?.sportList?.firstOrNull { it.id == event.sportId }?.apply {
        // Runs only when the stored list has an entry for this sport; otherwise isFavourite keeps
        // whatever value the event already had.
        event.isFavourite = this.eventIdList.contains(event._id)
    }
    // These flags are set on the event before it is handed to the builder below.
    event.fromNetwork = fromNetwork
    event.isHKOddsType = isHKOddsType
    event.isN = false
    event.marketType = requestMarketType
    event.hasItemSubList = hasItemSubList

    // The id is recorded before building, so it counts toward favourite pruning even if the build
    // throws.
    eventIdList.add(event._id)
    val eventUiModel = BTIEventsUiModelBuilder.build(event)
    val currentLeague = if (leagueSort == "leagueOrder") {
        liveSubList.firstOrNull { it.leagueId == event.leagueId && it.isLiveGroup == event.isLive }
    } else {
        liveSubList.lastOrNull().let {
            if (event.leagueId != it?.leagueId) {
                null
            } else {
                it
            }
        }
    }

    if (liveSubList.isNotEmpty() && currentLeague != null) {
        // The new event's position is the league's current count, so a league holding 2 events
        // puts the third at position 2 and then counts 3.
        eventUiModel.itemPosition = currentLeague.eventCount
        eventUiModel.itemPositionStable = currentLeague.eventCount
        currentLeague.eventCount += 1
        // The sublist is copied, extended and reassigned rather than changed in place. A null
        // sublist stays null, so nothing is added to it.
        val updateItemSubList = currentLeague.itemSublist?.toMutableList()
        // For market type 6 the event's champions league entries are added instead of the event
        // model, yet eventCount still grows by one.
        if (isMarketTypeSix) {
            eventUiModel.markets?.championsLeagueMarketsList?.let { championsLeagueMarketsList ->
                updateItemSubList?.addAll(championsLeagueMarketsList)
            }
        } else {
            updateItemSubList?.add(eventUiModel)
        }
        currentLeague.itemSublist = updateItemSubList
    } else {
        val subList = mutableListOf<Any>()
        subList.add(eventUiModel)
        eventUiModel.itemPosition = 0
        eventUiModel.itemPositionStable = 0
        // Column titles come only from the league's first event, keyed by the iteration order of
        // its main market map.
        val betTypeTitleList = SparseArray<String>()
        eventUiModel.markets?.mainMarketsMap?.keys?.forEachIndexed { i, betTypeTitle ->
            betTypeTitleList.append(i, betTypeTitle.betTypeTitle)
        }
        liveSubList.add(
            LeagueUiModel(
                sportId = event.sportId.toInt(),
                platformIdentifier = PlatformIdentifier.BTI,
                leagueId = event.leagueId,
                leagueName = event.leagueName,
                leagueLogo = eventUiModel.leagueLogo,
                version = currentPage.toString(),
                eventCount = 1,
                isChecked = false,
                currentPageNumber = currentPage,
                isLiveGroup = event.isLive,
                itemGroupPosition = event.leagueOrder,
                placeholder = "",
            ).apply {
                this.betTypeTitles = betTypeTitleList
                this.itemExpand = itemExpand
                // For market type 6 the league holds the first event's champions league list,
                // which may be null, and subList goes unused.
                this.itemSublist = if (isMarketTypeSix) {
                    eventUiModel.markets?.championsLeagueMarketsList
                } else {
                    subList
                }
            }
        )
    }
}
