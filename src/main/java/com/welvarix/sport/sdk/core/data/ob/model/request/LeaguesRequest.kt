/*
 * Builds the request objects for league queries. Each query kind has its own nested Serializable
 * class tagged with ILeaguesRequest, and companion factories build them from caller arguments.
 * Callers are expected to use the factories, which rename some arguments, such as menuId to euid.
 * Fields marked @Transient are skipped by Java serialization, so after a round trip they come back
 * as null or false.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import java.io.Serializable

class LeaguesRequest : Serializable {

    /**
     * Query for leagues under one menu and market; the league ids picked by the user travel only
     * in memory, not through serialization.
     */
    data class Filter(
        var euid: String,
        var marketType: Int,
        var md: String? = null,
        @Transient var selectedLeagueIds: List<String>? = null,
    ) : Serializable, ILeaguesRequest

    /**
     * Holds name and device default to fixed values, so callers supply only the query-specific
     * fields.
     */
    data class AllLeagues(
        var euid: String,
        var sort: Int,
        var type: Int,
        var cuid: String? = null,
        var md: String? = null,
        var tid: String? = null,

        // 固定
        var name: String = "structureTournamentMatches",
        var device: String = "v2_h5_st",
    ) : Serializable, ILeaguesRequest

    /**
     * Has no fields, so the class type alone tells which query is meant.
     */
    class Sport : Serializable, ILeaguesRequest

    /**
     * menuType defaults to 12 and no factory sets it.
     */
    data class HotLeagues(
        // 固定取 12
        val menuType: Int = 12
    ) : Serializable, ILeaguesRequest

    class HotLeagueOnlySoccer : Serializable, ILeaguesRequest

    data class Search(
        var keyword: String,
        var sportId: Int? = null,
        var matchType: Int? = null,
        var md: String? = null,
        @Transient var isHKOddsType: Boolean = false,
    ) : Serializable, ILeaguesRequest

    companion object {

        @JvmOverloads
        @JvmStatic
        fun createLeaguesFilterRequest(
            menuId: String,
            marketType: Int,
            md: String? = null,
            selectedLeagueIds: List<String>? = null,

            // 当前未使用
            fetchLocalData: Boolean = false
        ): Filter {
            return Filter(
                euid = menuId,
                marketType = marketType,
                md = md,
                selectedLeagueIds = selectedLeagueIds
            )
        }

        @JvmOverloads
        @JvmStatic
        fun createAllLeaguesRequest(
            menuId: String,
            sort: Int,
            marketType: Int,
            md: String? = null,
            tid: String? = null,
            // 当前未使用
            fetchLocalData: Boolean = false
        ): AllLeagues {
            // marketType is stored as type, and cuid is always left null here.
            return AllLeagues(
                euid = menuId,
                sort = sort,
                type = marketType,
                cuid = null,
                md = md,
                tid = tid
            )
        }

        @JvmOverloads
        @JvmStatic
        fun createSportRequest(fetchLocalData: Boolean = false): Sport {
            return Sport()
        }

        @JvmOverloads
        @JvmStatic
        fun createHotLeaguesRequest(fetchLocalData: Boolean = false): HotLeagues {
            return HotLeagues()
        }

        @JvmOverloads
        @JvmStatic
        fun createHotLeaguesOnlySoccerRequest(fetchLocalData: Boolean = false): HotLeagueOnlySoccer {
            return HotLeagueOnlySoccer()
        }

        @JvmOverloads
        @JvmStatic
        fun createSearchMatchesByKeywordsRequest(
            keyword: String,
            sportId: Int? = null,
            matchType: Int? = null,
            md: String? = null,
            isHKOddsType: Boolean = false,
        ): Search {
            // Every argument is copied as is, but isHKOddsType is @Transient, so it is lost if the
            // request is serialized.
            return Search(
                keyword = keyword,
                sportId = sportId,
                matchType = matchType,
                md = md,
                isHKOddsType = isHKOddsType
            )
        }

    }
}
