/*
 * Holds paged events and markets state for the UI: event responses per Me, favourite counts and
 * categories, paging fields and competition ids per Me. The getters read these fields and fall
 * back to empty values, null or 0 when they are unset. getNextPageCompetitionIds replaces
 * competitionIds with a HashMap copy and returns that same copy.
 */
package com.welvarix.sport.sdk.core.network.entities

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.common.Me
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsFavouriteResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.VRUiModel
import java.util.HashMap
import java.util.TreeSet

open class BaseEventsUiModel :
    IKeepInProguard,
    BaseUiModel {
    override var platformIdentifier: PlatformIdentifier = PlatformIdentifier.NONE
    internal var baseUiModels: Map<Me, IMEventsResponseModel>? = null
    internal var favouriteEventsCount: EventsAndMarketsFavouriteResponse.EventsCount? = null
    internal var favouriteSportCategories: List<SportCategory.Item>? = null
    var hasNextPage: Boolean = false
    var totalPages: String? = null
    var totalEventsCount: String? = null
    var competitionIds: Map<Me, Map<Int, TreeSet<Int>>>? = null
    override var fromNetwork: Boolean = true
    var currentPageNumber = 1
    var sportIds: List<Int>? = null
    var vr: VRUiModel? = null
    open var marketType = -1
    open var isLoadMore = false
    open var isPullToRefresh = false

    fun getFavouriteSportCategories(): List<SportCategory.Item> =
        favouriteSportCategories ?: emptyList()

    /**
     * A null favouriteEventsCount yields 0 for every market type.
     */
    fun getFavouriteEventsCount(marketType: Int): Int {
        return favouriteEventsCount?.run {
            if (marketType == 2) {
                // Market type 2 also counts the events of type 3
                getFavouriteEventsCount(3) + getFavouriteEventsCount(2)
            } else {
                getFavouriteEventsCount(marketType)
            }
        } ?: 0
    }

    /**
     * When isLive is true this returns the Me.Live entry, otherwise the Me.NotStarted entry, cast
     * to EventsAndMarketsDeltaResponse. A missing map or key gives null, and an entry of another
     * type throws ClassCastException.
     */
    fun getIMEventsAndMarketsDeltaResponse(isLive: Boolean): EventsAndMarketsDeltaResponse? {
        if (!baseUiModels.isNullOrEmpty()) {
            baseUiModels?.let {
                if (isLive) {
                    if (it.containsKey(Me.Live)) {
                        return (it[Me.Live]!!) as EventsAndMarketsDeltaResponse
                    }
                } else {
                    if (it.containsKey(Me.NotStarted)) {
                        return (it[Me.NotStarted]!!) as EventsAndMarketsDeltaResponse
                    }
                }
            }
        }
        return null
    }

    /**
     * If competitionIds is null or empty, the result is an empty map and the field is left
     * unchanged. Otherwise both Me.NotStarted and Me.Live must be present, or the !! throws
     * NullPointerException. Each inner map is copied shallowly into a new HashMap, so its TreeSet
     * values stay shared with the old map.
     */
    fun getNextPageCompetitionIds(): Map<Me, HashMap<Int, TreeSet<Int>>> {
        return if (competitionIds.isNullOrEmpty()) {
            emptyMap()
        } else {
            val notStartedCompetitionIds = competitionIds!![Me.NotStarted]!!
            val liveCompetitionIds = competitionIds!![Me.Live]!!
            val localCompetitionIds = HashMap<Me, HashMap<Int, TreeSet<Int>>>()
            val liveCompetitionIdsCopy = HashMap<Int, TreeSet<Int>>()
            if (liveCompetitionIds.isNotEmpty()) {
                liveCompetitionIdsCopy.putAll(liveCompetitionIds)
            }
            localCompetitionIds[Me.Live] = liveCompetitionIdsCopy
            val notStartedCompetitionIdsCopy = HashMap<Int, TreeSet<Int>>()
            notStartedCompetitionIdsCopy.putAll(notStartedCompetitionIds)
            localCompetitionIds[Me.NotStarted] = notStartedCompetitionIdsCopy
            // The field is replaced by the copy, so later reads see the same HashMap that is
            // returned.
            competitionIds = localCompetitionIds
            localCompetitionIds
        }
    }
}
