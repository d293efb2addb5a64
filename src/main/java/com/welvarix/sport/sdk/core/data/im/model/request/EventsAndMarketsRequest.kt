package com.welvarix.sport.sdk.core.data.im.model.request

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.Constant
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import java.io.Serializable
import java.util.HashMap
import java.util.TreeSet

/**
 * 多玩法新请求实体类
 */
// Request factories are exposed to Java as static members through the companion object.
class EventsAndMarketsRequest private constructor() : Serializable {
    companion object {
        /**
         * 获取盘口赛事玩法请求实体类
         *
         * @param sportIds 球类id
         * @param isCombo  是否查询组合玩法
         * @param oddsType 赔率类型
         * @param sortType 排序类型
         * @param competitionIds 联赛id
         * @return 请求实体类
         */
        @JvmOverloads
        @JvmStatic
        fun createAllLiveRequest(
            vararg sportIds: Int = SportId.IM.allSportIdsFromAppServer,
            isCombo: Boolean = false,
            oddsType: Int = 3,
            sortType: Int = 2,
            delta: String? = null,
            competitionIds: Set<Int>? = null,
            isExpandedAll: Boolean = true
        ): Live {
            // A null or empty delta asks for the full live list, and any other value asks for
            // changes only. The delta is sent unchanged as the version.
            val isFull = delta.isNullOrEmpty()

            val liveEventsRequestGroupsModels: MutableList<Live.AllLiveEventsRequestGroupsModel>?
            val liveEventsDeltaRequestGroupsModels: MutableList<Live.AllLiveEventsDeltaRequestGroupsModel>?
            val sportIdsList: MutableList<Int>?

            if (isFull) {
                liveEventsRequestGroupsModels = ArrayList()
                liveEventsDeltaRequestGroupsModels = null
                sportIdsList = null
            } else {
                liveEventsRequestGroupsModels = null
                liveEventsDeltaRequestGroupsModels = ArrayList()
                sportIdsList = ArrayList()
            }

            sportIds.forEach {
                if (isFull) {
                    liveEventsRequestGroupsModels?.add(Live.AllLiveEventsRequestGroupsModel(
                        sportId = it
                    ))
                } else {
                    liveEventsDeltaRequestGroupsModels?.add(
                        Live.AllLiveEventsDeltaRequestGroupsModel(
                            sportId = it
                        )
                    )
                }
                // This adds nothing for a full request because the list is null. For a delta, ids
                // keep their order and duplicates. For example, ids 1 and 2 with a non-empty delta
                // give two delta groups, sportIds [1, 2] and null liveRequestGroups.
                sportIdsList?.add(it)
            }

            val liveRequestGroupEvents = if (isFull) null else liveEventsDeltaRequestGroupsModels

            val liveRequestGroups = if (isFull) liveEventsRequestGroupsModels else null

            // A null competitionIds is sent as an empty set, never as null.
            return Live(
                isCombo = isCombo,
                oddsType = oddsType,
                sortingType = sortType,
                delta = delta,
                allLiveEventsDeltaRequestGroups = liveRequestGroupEvents,
                sportIds = sportIdsList,
                isExpandedAll = isExpandedAll,
                competitionIds = competitionIds ?: emptySet(),
                allLiveEventsRequestGroups = liveRequestGroups
            )
        }

        @JvmStatic
        fun createChampionsLeagueRequest(
            sportId: Int
        ): ChampionsLeague {
            // fetchLocalData stays false. It is transient, so Java serialization does not write
            // it.
            return ChampionsLeague(sportId = sportId)
        }

        /**
         * 创建早盘UIRequestBody
         *
         * @param onlyShowSelectedCompetitionIds 是否只获取[competitionIds]的数据
         */
        @JvmStatic
        @JvmOverloads
        fun createEarlyRequest(
            sportId: Int,
            isCombo: Boolean = false,
            oddsType: Int = 3,
            sortType: Int = 2,
            dateFrom: String? = null,
            dateTo: String? = null,
            competitionIds: HashMap<Int, TreeSet<Int>>? = null,
            delta: String? = null,
            pageSize: Int = 50,
            pageNumber: Int = 1,
            onlyShowSelectedCompetitionIds: Boolean = false,
            periodIds: List<Int>? = null,
            isExpandedAll: Boolean = true
        ): NotStarted {
            // Early requests always use market 1. A null competitionIds becomes an empty map so
            // the body never carries null here.
            return NotStarted(
                sportId,
                1,
                Constant.IM.getRequestParamsBetTypeIds(sportId),
                periodIds ?: Constant.IM.getRequestParamsPeriods(sportId),
                isCombo,
                dateFrom,
                dateTo,
                competitionIdsByPage = competitionIds ?: HashMap(),
                onlyShowSelectedCompetitionIds = onlyShowSelectedCompetitionIds,
                delta = delta,
                pageSize = pageSize,
                pageNumber = pageNumber,
                oddsType = oddsType,
                sortType = sortType,
                isExpandedAll = isExpandedAll
            )
        }

        /**
         * pid is passed through unchanged, including null.
         */
        @JvmStatic
        fun createFavouriteEventsCountRequest(pid: List<Int>?): Favourite.EventsCount {
            return Favourite.EventsCount(pid)
        }

        /**
         * 创建收藏UIRequestBody
         */
        @JvmStatic
        @JvmOverloads
        fun createFavouriteRequest(
            sportId: Int = 0,
            oddsType: Int = 0,
            sortType: Int = 0,
            periodIds: List<Int>? = null,
            isExpandedAll: Boolean = false,
        ): Favourite {
            return Favourite(
                sportId,
                when (sportId) {
                    // Sport id 98 uses fixed bet type and period lists instead of the Constant
                    // lookups. Periods are fixed only when periodIds is null.
                    98 -> listOf(1, 2, 3, 4, 5)
                    else -> Constant.IM.getRequestParamsBetTypeIds(sportId)
                },
                periodIds ?: when (sportId) {
                    98 -> listOf(1, 2, 3)
                    else -> Constant.IM.getRequestParamsPeriods(sportId)
                },
                oddsType,
                sortType,
                isExpandedAll = isExpandedAll
            )
        }

        /**
         * 创建滚球 UIRequestBody
         */
        @JvmStatic
        @JvmOverloads
        fun createLiveRequest(
            sportId: Int,
            isCombo: Boolean = false,
            oddsType: Int = 0,
            sortType: Int = 0,
            delta: String? = null,
            competitionIds: Set<Int>? = null,
            periodIds: List<Int>? = null,
            isExpandedAll: Boolean = false,
        ): Live {
            //delta 无效时，需要传入该参数
            val deltaGet = (delta.isNullOrEmpty())
            // The request takes one of two shapes. With a null or empty delta, only the all-events
            // group for sportId is sent and the delta lists are null. With a delta, the full
            // group is null and the delta groups plus the sport id list are sent.
            return Live(
                if (deltaGet) mutableListOf(
                    Live.AllLiveEventsRequestGroupsModel(
                        sportId
                    )
                ) else null,
                Constant.IM.getRequestParamsBetTypeIds(sportId),
                periodIds ?: Constant.IM.getRequestParamsPeriods(sportId),
                isCombo,
                oddsType,
                sortType,
                competitionIds = competitionIds ?: emptySet(),
                delta = delta,
                allLiveEventsDeltaRequestGroups = if (deltaGet) null else mutableListOf(
                    Live.AllLiveEventsDeltaRequestGroupsModel(
                        sportId
                    )
                ),
                sportIds = if (deltaGet) null else mutableListOf(sportId),
                isExpandedAll = isExpandedAll
            )
        }

        /**
         * 创建未开赛 UIRequestBody，[market]需要自行传入
         */
        @JvmStatic
        @JvmOverloads
        fun createNotStartedRequest(
            sportId: Int,
            market: Int,
            isCombo: Boolean = false,
            oddsType: Int = 0,
            sortType: Int = 0,
            competitionIds: HashMap<Int, TreeSet<Int>>? = null,
            competitionIdsForLive: HashMap<Int, TreeSet<Int>>? = null,
            dateFrom: String? = null,
            dateTo: String? = null,
            delta: String? = null,
            deltaForTodayLive: String? = null,
            pageSize: Int = 0,
            pageNumber: Int = 0,
            onlyShowSelectedCompetitionIds: Boolean = false,
            periodIds: List<Int>? = null,
            isExpandedAll: Boolean = false,
        ): NotStarted {
            // The caller supplies market. A null competitionIds becomes an empty map, but
            // competitionIdsForLive is passed on as given, even when null.
            return NotStarted(
                sportId,
                market,
                Constant.IM.getRequestParamsBetTypeIds(sportId),
                periodIds ?: Constant.IM.getRequestParamsPeriods(sportId),
                isCombo,
                dateFrom,
                dateTo,
                competitionIdsByPage = competitionIds ?: HashMap(),
                competitionIdsOnlyForTodayLive = competitionIdsForLive,
                onlyShowSelectedCompetitionIds = onlyShowSelectedCompetitionIds,
                delta = delta,
                deltaForTodayLive = deltaForTodayLive,
                pageSize = pageSize,
                pageNumber = pageNumber,
                oddsType = oddsType,
                sortType = sortType,
                isExpandedAll = isExpandedAll
            )
        }

        /**
         * 创建热门 UIRequestBody，玩法与盘口按第一个sportId取
         */
        @JvmStatic
        @JvmOverloads
        fun createPopularRequest(
            vararg sportIds: Int = intArrayOf(1),
            isCombo: Boolean = false,
            oddsType: Int = 0,
            periodIds: List<Int>? = null
        ): Popular {
            // Only the first sport id picks periods and bet types. For example, sportIds (1, 2)
            // uses sport 1's lists for both. An explicitly empty vararg makes sportIds[0] throw.
            return Popular(
                sportIds.toList(),
                oddsType,
                periodIds ?: Constant.IM.getRequestParamsPeriods(sportIds[0]),
                betTypeIds = Constant.IM.getRequestParamsBetTypeIds(sportIds[0]),
                isCombo = isCombo,
            )
        }

        /**
         * 创建整体的PublicRequestBody
         */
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
                                // from the request's own map under -1.
                                emptySet()
                            else
                                request.competitionIds[-1]
                        // Sport id 0 selects live events for all sports. That request takes no
                        // period ids.
                        if (sportIds[0] != 0) {
                            createLiveRequest(
                                sportId = sportIds[0],
                                oddsType = oddsType,
                                sortType = sortType,
                                delta = delta,
                                competitionIds = competitionIdSet,
                                periodIds = periodIds
                            )
                        } else {
                            createAllLiveRequest(
                                oddsType = oddsType,
                                sortType = sortType,
                                delta = delta,
                                competitionIds = competitionIdSet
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
                            sportIds = sportIds.toIntArray(),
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
         * competitions stay null, and the today-live delta is sent as deltaForTodayLive.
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
                sportId = sportId,
                market = 2,
                betTypeIds = Constant.IM.getRequestParamsBetTypeIds(
                    sportId,
                ),
                periodIds = periodIds ?: Constant.IM.getRequestParamsPeriods(
                    sportId,
                ),
                isCombo = isCombo,
                oddsType = oddsType,
                sortType = sortType,
                competitionIdsByPage = competitionIds ?: HashMap(),
                competitionIdsOnlyForTodayLive = competitionIdsOnlyForTodayLive,
                onlyShowSelectedCompetitionIds = onlyShowSelectedCompetitionIds,
                delta = delta,
                deltaForTodayLive = deltaForTodayLive,
                pageSize = pageSize,
                pageNumber = pageNumber,
                isExpandedAll = isExpandedAll
            )
    }

    /**
     * 冠军请求实体类
     *
     * @param sportId            球类
     * @param fetchLocalData     是否展示缓存
     */
    data class ChampionsLeague(
        var sportId: Int,
        @field:Transient
        override var fetchLocalData: Boolean = false
    ) : Serializable, IEventsAndMarketsRequest {
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }
    }

    /**
     * The list defaults match those of NotStarted: bet types 3, 1, 2, 4, 5, period 1 and line
     * level 1.
     */
    data class Popular(
        @SerializedName("SportIds") var sportIds: List<Int>,
        @SerializedName("OddsType") var oddsType: Int = 3,
        @SerializedName("PeriodIds") var periodIds: List<Int> = listOf(1),
        @SerializedName("BetTypeIds") var betTypeIds: List<Int> = listOf(3, 1, 2, 4, 5),
        @SerializedName("IsCombo") var isCombo: Boolean = false,
        @SerializedName("MarketLineLevels") var marketLineLevels: List<Int> = listOf(1),
        @SerializedName("MarketSelectionTab") var marketSelectionTab: Int = 1,
        @Transient
        override var fetchLocalData: Boolean = false
    ) : Serializable, IEventsAndMarketsRequest {
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }
    }

    /**
     * isExpandedAll defaults to true but is transient, so a deserialized copy reads false. The
     * same holds for fetchLocalData.
     */
    data class Favourite(
        @SerializedName("SportId") var sportId: Int,
        @SerializedName("BetTypeIds") var betTypeIds: List<Int> = listOf(3, 1, 2, 4, 5),
        @SerializedName("PeriodIds") var periodIds: List<Int> = listOf(1, 2, 3),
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

    /**
     * Live events request. The first call sends AllLiveEventsRequestGroups; Delta and
     * AllLiveEventsDeltaRequestGroups carry the delta request.
     */
    data class Live(
        @SerializedName("AllLiveEventsRequestGroups") var allLiveEventsRequestGroups: MutableList<AllLiveEventsRequestGroupsModel>? = null,
        @SerializedName("BetTypes") var betTypes: List<Int> = listOf(1, 2, 3, 4, 5),
        @SerializedName("Periods") var periods: List<Int> = listOf(1, 2),
        @SerializedName("IsCombo") var isCombo: Boolean = false,
        @SerializedName("OddsType") var oddsType: Int = 3,
        @SerializedName("SortingType") var sortingType: Int = 2,
        @SerializedName("PanelType") var panelType: Int = 2,
        @Transient
        var marketType: Int = 3,

        /** Delta token of the request. */
        @SerializedName("Delta") var delta: String? = null,

        @SerializedName("AllLiveEventsDeltaRequestGroups") var allLiveEventsDeltaRequestGroups: MutableList<AllLiveEventsDeltaRequestGroupsModel>? = null,

        @SerializedName("SportIds") var sportIds: MutableList<Int>? = null,

        @Transient
        var isExpandedAll: Boolean = true,

        var competitionIds: Set<Int> = emptySet(),

        @SerializedName("MarketLineLevels") var marketLineLevels: List<Int> = listOf(1),

        @SerializedName("MarketSelectionTab") val marketSelectionTab: Int = 1,

        @Transient
        override var fetchLocalData: Boolean = false
    ) : Serializable, IEventsAndMarketsRequest {

        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }

        /** Sets the competition filter; null clears it. */
        fun setFilterCompetitionIds(competitionIds: Set<Int>?) {
            // A null argument is stored as an empty set, so competitionIds itself never holds
            // null.
            this.competitionIds = competitionIds ?: emptySet()
        }

        /**
         * The odds template fields are transient, so only SportId and EventGroupTypeIds are
         * serialized.
         */
        data class AllLiveEventsRequestGroupsModel(
            @SerializedName("SportId") var sportId: Int,
            @SerializedName("EventGroupTypeIds") var eventGroupTypeIds: List<Int>? = null,
            @SerializedName("OddsTemplateBetType") @Transient var oddsTemplateBetType: Int = 1,
            @SerializedName("OddsTemplate") @Transient var oddsTemplate: Int = 3
        ) : Serializable

        /**
         * Must stay Serializable because Live keeps a list of these and is itself serialized.
         */
        data class AllLiveEventsDeltaRequestGroupsModel(
            @SerializedName("SportId") var sportId: Int,
            @SerializedName("EventGroupTypeIds") var eventGroupTypeIds: List<Int>? = null,
            @SerializedName("OddsTemplateBetType") var oddsTemplateBetType: Int = 1,
            @SerializedName("OddsTemplate") var oddsTemplate: Int = 3,
        ) : Serializable
    }

    data class NotStarted(
        @SerializedName("SportId") var sportId: Int,
        @SerializedName("Market") var market: Int,
        @SerializedName("BetTypeIds") var betTypeIds: List<Int> = listOf(3, 1, 2, 4, 5),
        @SerializedName("PeriodIds") var periodIds: List<Int> = listOf(1, 2),
        @SerializedName("IsCombo") var isCombo: Boolean = false,
        @SerializedName("DateFrom") var dateFrom: String? = null,
        @SerializedName("DateTo") var dateTo: String? = null,
        @SerializedName("MarketLineLevels") var marketLineLevels: List<Int> = listOf(1), // default level
        @SerializedName("MarketSelectionTab") val marketSelectionTab: Int = 1,
        @SerializedName("OddsType") var oddsType: Int = 3,
        @SerializedName("SortType") var sortType: Int = 2,
        @Transient
        var competitionIdsByPage: HashMap<Int, TreeSet<Int>> = hashMapOf(),
        @Transient
        var competitionIdsOnlyForTodayLive: HashMap<Int, TreeSet<Int>>? = null,
        //自行選擇賽事
        @Transient
        var onlyShowSelectedCompetitionIds: Boolean = false,
        @SerializedName("Delta") var delta: String? = null,
        @Transient
        var deltaForTodayLive: String? = null,
        @Transient
        var pageSize: Int = 50,
        @Transient
        var pageNumber: Int = 1,
        @SerializedName("Season") var season: Int = 0,
        @SerializedName("MatchDay") var matchDay: Int = 0,
        @SerializedName("CompetitionIds") var competitionIds: TreeSet<Int>? = TreeSet<Int>(),
        @Transient
        var isExpandedAll: Boolean = true,
        @Transient
        override var fetchLocalData: Boolean = false
    ) : Serializable, IEventsAndMarketsRequest {

        //是否有下一页
        @Transient
        var hasNextPage: Boolean = false

        /**
         * Transient, so this snapshot never travels with the serialized request.
         */
        @Transient
        internal var previousCompetitionIds: HashMap<Int, TreeSet<Int>>? = null

        @Transient
        internal var previousCompetitionIdsForLive: HashMap<Int, TreeSet<Int>>? = null

        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            // Always empty, whatever params are given.
            return ""
        }

        /**
         * Never returns null: a page with no entry in competitionIdsByPage gives an empty set.
         */
        fun getCurrentRequestCompetitionIds(): TreeSet<Int> {
            return competitionIdsByPage[pageNumber] ?: TreeSet()
        }

        /**
         * Key -1 holds the user's chosen filter, apart from the numbered pages. A null argument
         * stores an empty set, and the flag stays true either way.
         */
        fun setFilterCompetitionIds(competitionIds: TreeSet<Int>?) {
            onlyShowSelectedCompetitionIds = true
            competitionIdsByPage[-1] = competitionIds ?: TreeSet()
        }

        /**
         * Empty when the map is null or has no entry for the current page.
         */
        fun getCurrentRequestCompetitionIdsForTodayLive(): TreeSet<Int> {
            return competitionIdsOnlyForTodayLive?.get(pageNumber) ?: TreeSet()
        }

        /**
         * Any negative id gives null, so no delta is sent. Otherwise deltaForTodayLive is used
         * only when it is set and at least one id is in this page's today-live set. Example: page
         * 1 live set {7}; ids {7, 9} give deltaForTodayLive, ids {9} give delta, ids {-1, 9} give
         * null.
         */
        fun getDeltaByCurrentPage(competitionIds: HashSet<Int>): String? {
            return if (competitionIds.any { it < 0 }) {
                null
            } else {
                if (deltaForTodayLive != null && competitionIds.any { competitionIdsOnlyForTodayLive?.get(pageNumber)?.contains(it) == true }) deltaForTodayLive
                else delta
            }
        }

        /**
         * Moves forward only when the next page has an entry. Example: on page 1 with an entry for
         * page 2, competitionIds becomes that set and pageNumber becomes 2. Without an entry it
         * returns false and changes nothing.
         */
        fun getNexPage(): Boolean {
            val nextPageNumber = pageNumber + 1
            val nextPageCompetitionIds = competitionIdsByPage[nextPageNumber] ?: return false
            competitionIds = nextPageCompetitionIds
            pageNumber = nextPageNumber
            return true
        }

        /**
         * 重置到第一页
         * @see pageNumber
         */
        fun resetPageNumber(){
            // competitionIds is left as it was, so it may still hold a later page's set.
            pageNumber = 1
        }

        /**
         * pageNumber, isExpandedAll, fetchLocalData, hasNextPage and the previous* maps play no
         * part in this comparison.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NotStarted) return false

            if (sportId != other.sportId) return false
            if (market != other.market) return false
            if (betTypeIds != other.betTypeIds) return false
            if (periodIds != other.periodIds) return false
            if (isCombo != other.isCombo) return false
            if (dateFrom != other.dateFrom) return false
            if (dateTo != other.dateTo) return false
            if (marketLineLevels != other.marketLineLevels) return false
            if (marketSelectionTab != other.marketSelectionTab) return false
            if (oddsType != other.oddsType) return false
            if (sortType != other.sortType) return false
            if (competitionIdsByPage != other.competitionIdsByPage) return false
            if (competitionIdsOnlyForTodayLive != other.competitionIdsOnlyForTodayLive) return false
            if (onlyShowSelectedCompetitionIds != other.onlyShowSelectedCompetitionIds) return false
            if (delta != other.delta) return false
            if (deltaForTodayLive != other.deltaForTodayLive) return false
            if (pageSize != other.pageSize) return false
            if (season != other.season) return false
            if (matchDay != other.matchDay) return false
            if (competitionIds != other.competitionIds) return false

            return true
        }

        /**
         * Each field that equals compares is folded in with the factor 31, and a null field
         * adds 0.
         */
        override fun hashCode(): Int {
            var result = sportId
            result = 31 * result + market
            result = 31 * result + betTypeIds.hashCode()
            result = 31 * result + periodIds.hashCode()
            result = 31 * result + isCombo.hashCode()
            result = 31 * result + (dateFrom?.hashCode() ?: 0)
            result = 31 * result + (dateTo?.hashCode() ?: 0)
            result = 31 * result + marketLineLevels.hashCode()
            result = 31 * result + marketSelectionTab
            result = 31 * result + oddsType
            result = 31 * result + sortType
            result = 31 * result + competitionIdsByPage.hashCode()
            result = 31 * result + (competitionIdsOnlyForTodayLive?.hashCode() ?: 0)
            result = 31 * result + onlyShowSelectedCompetitionIds.hashCode()
            result = 31 * result + (delta?.hashCode() ?: 0)
            result = 31 * result + (deltaForTodayLive?.hashCode() ?: 0)
            result = 31 * result + pageSize
            result = 31 * result + season
            result = 31 * result + matchDay
            result = 31 * result + (competitionIds?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NotStarted(SportId=$sportId, Market=$market, BetTypeIds=$betTypeIds, PeriodIds=$periodIds, IsCombo=$isCombo, DateFrom=$dateFrom, DateTo=$dateTo, MarketLineLevels=$marketLineLevels, MarketSelectionTab=$marketSelectionTab, OddsType=$oddsType, SortType=$sortType, CompetitionIdsByPage=$competitionIdsByPage, CompetitionIdsOnlyForTodayLive=$competitionIdsOnlyForTodayLive, onlyShowSelectedCompetitionIds=$onlyShowSelectedCompetitionIds, Delta=$delta, DeltaForTodayLive=$deltaForTodayLive, pageSize=$pageSize, pageNumber=$pageNumber, Season=$season, MatchDay=$matchDay, CompetitionIds=$competitionIds, isExpandedAll=$isExpandedAll, fetchLocalData=$fetchLocalData)"
        }

        fun createBeforeNotStartedRequest(): BeforeNotStartedRequest {
            // The fallback branch clears dateFrom and dateTo on this request itself, not only on
            // the result, so the range stays null on later calls even if market changes.
            val request = when (market) {
                1 -> {
                    listOf(
                        CompetitionRequestGroup(
                            this.sportId,
                            1
                        )
                    )
                }

                // Market 2 asks for today then outright groups, using the GroupType mapping
                // 1=early, 2=outright, 3=today.
                2 -> {
                    listOf(
                        CompetitionRequestGroup(
                            this.sportId,
                            3
                        ),
                        CompetitionRequestGroup(
                            this.sportId,
                            2
                        )
                    )
                }

                3 -> {
                    listOf(
                        CompetitionRequestGroup(
                            this.sportId,
                            3
                        )
                    )
                }

                else -> {
                    // all markets: no date range
                    this.dateFrom = null
                    this.dateTo = null
                    // Any other market value, including 0, asks for today, outright and early
                    // groups, in that order.
                    listOf(
                        CompetitionRequestGroup(
                            this.sportId,
                            3
                        ),
                        CompetitionRequestGroup(
                            this.sportId,
                            2
                        ),
                        CompetitionRequestGroup(
                            this.sportId,
                            1
                        ),
                    )
                }
            }
            // Dates are read after the when, so the range cleared by the fallback branch is what
            // goes into the result.
            return BeforeNotStartedRequest(this.isCombo, this.dateFrom, this.dateTo, request)
        }

        data class BeforeNotStartedRequest(
            @SerializedName("IsCombo") var isCombo: Boolean,
            @SerializedName("DateFrom") var dateFrom: String? = null,
            @SerializedName("DateTo") var dateTo: String? = null,
            @SerializedName("CompetitionRequestGroups") var competitionRequestGroups: List<CompetitionRequestGroup>
        ) : Serializable

        data class CompetitionRequestGroup(
            @SerializedName("SportId") var sportId: Int,
            @SerializedName("GroupType") var groupType: Int, //1=early, 2=outright, 3=today
            @SerializedName("CompetitionIds") var competitionIds: List<Int>? = null,
            // 10 for Template_Default
            // 9 for Template_CompetitionBet
            @SerializedName("OddsTemplate") @Transient var oddsTemplate: Int? = 4,
            @SerializedName("OddsType") @Transient var oddsType: Int? = null,
        ) : Serializable
    }

    /**
     * fetchLocalData is transient, so Java serialization skips it and a deserialized Request has
     * it false.
     */
    data class Request(
        var marketType: Int,
        var sportIds: List<Int>,
        var isCombo: Boolean = false,
        var isChampionsLeague: Boolean = false,
        var dateFrom: String? = null,
        var dateTo: String? = null,
        var oddsType: Int = 3,
        var sortType: Int = 2,
        var competitionIds: HashMap<Int, TreeSet<Int>> = HashMap(),
        var competitionIdsOnlyForTodayLive: HashMap<Int, TreeSet<Int>>? = null,
        var onlyShowSelectedCompetitionIds: Boolean = false,
        var pageSize: Int = 50,
        var pageNumber: Int = 1,
        var requestFavouriteEventCountApi: Boolean = false,
        var isExpandedAll: Boolean = true,
        var showProfessionalUi: Boolean = true,
        var field: Any? = null,
        @Transient
        override var fetchLocalData: Boolean = false
    ) : Serializable, IEventsAndMarketsRequest {
        /**
         * The result ignores requestParams, so every Request returns the same name.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }

        // Stores the selected competitions under key -1 and limits results to them
        fun setFilterCompetitionIds(competitionIds: TreeSet<Int>?) {
            onlyShowSelectedCompetitionIds = true
            // A null argument is stored as an empty set, replacing any earlier set under -1; the
            // flag above is set either way.
            this.competitionIds[-1] = competitionIds ?: TreeSet()
        }
    }
}
