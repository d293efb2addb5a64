package com.welvarix.sport.sdk.core.data.im.model.request

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.Constant
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import java.io.Serializable
import java.util.HashMap
import java.util.TreeSet

/**
 * The transient flags are not written when this object is serialized, so they read back as false.
 */
data class EventsAndMarketsRequest(
    var sportIds: MutableList<Int> = mutableListOf(),
    var periodIds: List<Int> = mutableListOf(),
    var isCombo: Boolean = false,
    var gameIds: MutableList<Int> = mutableListOf(),
    var betTypeIds: MutableList<Int> = mutableListOf(),
    var dateFrom: String? = null,
    var dateTo: String? = null,
    var inclusiveFrom: Boolean = true,   // 是否包含开始日期
    var inclusiveTo: Boolean = true,     // 是否包含结束日期
    var oddsType: Int = 0,
    var sortType: Int = 0,
    var marketType: Int = 0, // 赛事类型
    var competitionIds: HashMap<Int, TreeSet<Int>> = HashMap(),
    var competitionIdsOnlyForTodayLive: HashMap<Int, TreeSet<Int>>? = null,
    var deltaForTodayLive: String? = null,
    var onlyShowSelectedCompetitionIds: Boolean = false,
    var pageSize: Int = 0,
    var pageNumber: Int = 0,

    @Transient var requestFavouriteEventCountApi: Boolean = false,
    @Transient var isExpandedAll: Boolean = false
) : Serializable {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createRealRequest(
            request: Request,
            delta: String?,
            deltaForTodayLive: String?,
            competitionIds: HashMap<Int, TreeSet<Int>>?,
            competitionIdsOnlyForTodayLive: HashMap<Int, TreeSet<Int>>?,
            pageSize: Int,
            isLoadMore: Boolean,
            periodIds: List<Int>?
        ): IEventsAndMarketsRequest {

            // This changes the caller's request object, so the new page number stays for the next
            // call. Loading more adds one; any other call steps back one page but never goes below
            // 1. For example, 3 becomes 2, and 1 or 0 becomes 1.
            if(isLoadMore) {
                request.pageNumber++
            }else{
                if(request.pageNumber > 1){
                    request.pageNumber--
                }else{
                    request.pageNumber = 1
                }
            }
            // Only market types 1, 2, 3, 98 and 6 are built here. Any other type must be a
            // champions-league request, or the call throws.
            return when (request.marketType) {
                1 -> { //Early
                    request.run {
                        createEarlyRequest(
                            sportIds[0],
                            oddsType = oddsType,
                            sortType = sortType,
                            dateFrom = dateFrom,
                            dateTo = dateTo,
                            competitionIds = if (request.competitionIds.isNotEmpty()) HashMap(request.competitionIds) else competitionIds,
                            delta = delta,
                            pageSize = pageSize,
                            pageNumber = pageNumber,
                            onlyShowSelectedCompetitionIds = onlyShowSelectedCompetitionIds,
                            periodIds = periodIds
                        )
                    }
                }

                2 -> {
                    request.run {
                        createTodayRequest(
                            sportIds[0],
                            oddsType = oddsType,
                            sortType = sortType,
                            competitionIds = if (request.competitionIds.isNotEmpty()) HashMap(
                                request.competitionIds
                            ) else competitionIds,
                            competitionIdsOnlyForTodayLive = if (!request.competitionIdsOnlyForTodayLive.isNullOrEmpty()) HashMap(
                                request.competitionIdsOnlyForTodayLive!!
                            ) else competitionIdsOnlyForTodayLive,
                            delta = delta,
                            deltaForTodayLive = deltaForTodayLive,
                            pageSize = pageSize,
                            pageNumber = pageNumber,
                            onlyShowSelectedCompetitionIds = onlyShowSelectedCompetitionIds,
                            periodIds = periodIds
                        )
                    }
                }

                3 -> {
                    request.run {
                        // Competitions under key -1 are only used when the request itself selected some
                        val competitionIdSet: Set<Int>? =
                            if (request.competitionIds[-1].isNullOrEmpty())
                                // An empty set is passed rather than null when the request
                                // selected nothing under -1. If it did select some, the set comes
                                // from the caller's map under -1, not the request's.
                                emptySet()
                            else
                                competitionIds?.get(-1)
                        // Sport id 0 selects live events for all sports. That request takes no
                        // period ids.
                        if (sportIds[0] != 0) {
                            createLiveRequest(
                                sportId = sportIds[0],
                                oddsType = oddsType,
                                sortType = sortType,
                                delta = delta,
                                competitionIdSet = competitionIdSet,
                                periodIds = periodIds
                            )
                        } else {
                            createAllLiveRequest(
                                oddsType = oddsType,
                                sortType = sortType,
                                delta = delta,
                                competitionIdSet = competitionIdSet
                            )
                        }
                    }
                }

                98 -> {
                    // The count request sends the whole sport list and never reads sportIds[0], so
                    // an empty list does not fail here. Every other branch reads the first sport
                    // id and throws if the list is empty.
                    if(request.requestFavouriteEventCountApi)
                        createFavouriteEventsCountRequest(pid = request.sportIds)
                    else
                        request.run {
                            createFavouriteRequest(
                                sportIds[0],
                                oddsType,
                                sortType,
                                periodIds
                            )
                        }
                }

                6 -> {
                    request.run {
                        // All selected sports are sent at once. The period is fixed to 1, so the
                        // periodIds argument is ignored here, and no page size or page number is
                        // sent.
                        createPopularRequest(
                            sportIds = *sportIds.toIntArray(),
                            isCombo = isCombo,
                            oddsType = oddsType,
                            periodIds = listOf(1)
                        )
                    }
                }

                else -> {
                    if(request.isChampionsLeague) {
                        request.run {
                            createChampionsLeagueRequest(sportId = sportIds[0])
                        }
                    }else{
                        // The message names this method and includes the request's text, so the
                        // unmatched request can be read from the failure.
                        throw IllegalArgumentException(
                            App.context.getString(
                                R.string.sdk_request_type_could_not_be_matched,
                                "createRealRequest", request.toString()
                            )
                        )
                    }
                }
            }
        }

        /**
         * Market type is fixed to 2 whatever the caller asks for. Null period ids fall back to the
         * per-sport defaults, and null competitions become an empty map. The today-live
         * competitions stay null, and the today-live delta is sent as dlt.
         */
        @JvmStatic
        @JvmOverloads
        fun createTodayRequest(
            sportId: Int,
            isCombo: Boolean = false,
            oddsType: Int = 0,
            sortType: Int = 0,
            competitionIds: HashMap<Int, TreeSet<Int>>? = null,
            competitionIdsOnlyForTodayLive: HashMap<Int, TreeSet<Int>>? = null,
            delta: String? = null,
            deltaForTodayLive: String? = null,
            pageSize: Int = 0,
            pageNumber: Int = 0,
            onlyShowSelectedCompetitionIds: Boolean = false,
            periodIds: List<Int>? = null,
            isExpandedAll: Boolean = false
        ): NotStarted =
            NotStarted(
                SportId = sportId,
                MarketType = 2,
                BetTypeIds = Constant.IM.getRequestParamsBetTypeIds(
                    sportId,
                ),
                PeriodIds = periodIds ?: Constant.IM.getRequestParamsPeriods(
                    sportId,
                ),
                IsGidC = isCombo,
                ot = oddsType,
                st = sortType,
                competitionIds = competitionIds ?: HashMap(),
                competitionIdsForTodayLive = competitionIdsOnlyForTodayLive,
                onlyShowSelectedCompetitionIds = onlyShowSelectedCompetitionIds,
                delta = delta,
                dlt = deltaForTodayLive,
                PageSize = pageSize,
                PageNumber = pageNumber,
                isExpandedAll = isExpandedAll
            )
    }

    data class Popular(
        var SportId: IntArray,
        var BetTypes: List<Int> = listOf(
            BetTypes_Total,
            BetTypes_Handicap,
            BetTypes_1x2,
            BetTypes_EvenOrOdd,
            BetTypes_HomeClean,
            BetTypes_AwayClean,
            BetTypes_BothTeamScore
        ),
        var IsGidC: Boolean = false,
        var ot: Int = 0,
        var marketType: Int = 6,
        @Transient var isExpandedAll: Boolean = false,
        override var fetchLocalData: Boolean = false
    ) : Serializable, IEventsAndMarketsRequest {
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?) = ""

        companion object {
            const val BetTypes_Total = 3
            const val BetTypes_Handicap = 1
            const val BetTypes_1x2 = 2

            const val BetTypes_EvenOrOdd = 4
            const val BetTypes_HomeClean = 8
            const val BetTypes_AwayClean = 9
            const val BetTypes_BothTeamScore = 5
        }
    }

    /**
     * isExpandedAll defaults to true but is transient, so a deserialized copy reads false. The
     * same holds for fetchLocalData, which Popular does serialize.
     */
    data class Favourite(
        var SportId: Int,
        var BetTypeIds: List<Int> = listOf(3, 1, 2, 4, 5),
        var PeriodIds: List<Int> = listOf(1, 2, 3),
        var ot: Int = 3,
        var st: Int = 2,
        var marketType: Int = 98,
        @Transient var isExpandedAll: Boolean = true,
        @Transient override var fetchLocalData: Boolean = false
    ) : Serializable, IEventsAndMarketsRequest {
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?) = ""

        data class EventsCount(
            var pids: List<Int>?,
            @Transient override var fetchLocalData: Boolean = false
        ) : Serializable, IEventsAndMarketsRequest {
            override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?) = ""
        }
    }

}
