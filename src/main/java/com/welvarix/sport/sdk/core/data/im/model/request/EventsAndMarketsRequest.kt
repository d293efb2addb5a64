package com.welvarix.sport.sdk.core.data.im.model.request

import java.io.Serializable
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import java.util.HashMap
import java.util.TreeSet
import com.welvarix.sport.sdk.core.common.Constant
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R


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
                sortType = sortType,
                version = delta,
                liveRequestGroupEvents = liveRequestGroupEvents,
                sportIds = sportIdsList,
                isExpandedAll = isExpandedAll,
                competitionIds = competitionIds ?: emptySet(),
                liveRequestGroups = liveRequestGroups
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
            isExpandedAll: Boolean = false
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
                competitionIds = competitionIds ?: HashMap(),
                onlyShow = onlyShowSelectedCompetitionIds,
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
            // group for sportId is sent and the three delta lists are null. With a delta, the full
            // group is null and the delta groups plus listForAllInPlay are sent.
            return Live(
                if (deltaGet) listOf(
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
                listExcludeFocusAndInPlay = if (deltaGet) null else listOf(
                    Live.AllLiveEventsDeltaRequestGroupsModel(
                        sportId
                    )
                ),
                listForAllInPlay = if (deltaGet) null else listOf(sportId),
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
                competitionIds = competitionIds ?: HashMap(),
                competitionIdsForLive = competitionIdsForLive,
                onlyShow = onlyShowSelectedCompetitionIds,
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
                combo = isCombo,
            )
        }

        /**
         * 创建整体的PublicRequestBody
         */
        @JvmStatic
        @JvmOverloads
        fun createRealRequest(
            request: Request,
            odds: String? = null,
            playwayBetTypeKey: String? = null,
            competitionIds: HashMap<Int, TreeSet<Int>>? = null,
            competitionIdsForLive: HashMap<Int, TreeSet<Int>>? = null,
            version: Int = 1,
            isSafeRequest: Boolean = IMTool.isSafeRequest,
            marketIds: List<Int>? = null
        ): IEventsAndMarketsRequest {
            // The isSafeRequest flag given to the constructor always matches the branch taken, so
            // the isSafe written by toNetJson agrees with whether the body is encrypted. The
            // request's own sport id is used for encryption.
            return if (isSafeRequest) EventsAndMarketsRequest(
                content = request,
                odds = odds,
                playwayBetTypeKey = playwayBetTypeKey,
                competitionIds = competitionIds,
                competitionIdsForLive = competitionIdsForLive,
                version = version,
                isSafeRequest = true,
                marketIds = marketIds,
            ).toNetJsonAES(request.getSportId())
            else EventsAndMarketsRequest(
                content = request,
                odds = odds,
                playwayBetTypeKey = playwayBetTypeKey,
                competitionIds = competitionIds,
                competitionIdsForLive = competitionIdsForLive,
                version = version,
                isSafeRequest = false,
                marketIds = marketIds,
            ).toNetJson()
        }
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
     * key is transient, so only content is serialized.
     */
    data class Key(
        val content: IEventsAndMarketsRequest = IEventsAndMarketsRequest(),
        @Transient val key: Boolean = true
    ) : Serializable

    fun toNetJson(): IEventsAndMarketsRequest {
        // Version is replaced only for esport content when it is 1 or lower: version 1 becomes
        // PRO_VERSION, while version 2 stays 2 for any sport. sortValue is 1 only when odds is
        // exactly "ou"; otherwise it is null.
        return IEventsAndMarketsRequest(
            language = language,
            content = content.toNetJson(),
            version = if (version <= 1) (if (content.isEsport()) PRO_VERSION else version) else version,
            isSafe = isSafeRequest,
            sortValue = (if (odds == "ou") 1 else null)
        )
    }

    /**
     * AES加密json
     *  外层使用key，value结构传递（没有其它内容），内容以加密的json串表示
     */
    fun toNetJsonAES(sportId: Int): IEventsAndMarketsRequest {
        // The plain body is built first, wrapped in Key with key = false, and then encrypted using
        // this sportId, so both paths share the same inner fields.
        return Key(toNetJson(), key = false).toJsonStrWithAES(sportId).toNetJson()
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
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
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

    /**
     * Live events request. The first call sends AllLiveEventsRequestGroups; Delta and
     * AllLiveEventsDeltaRequestGroups carry the delta request.
     */
    data class Live(
        var AllLiveEventsRequestGroups: MutableList<AllLiveEventsRequestGroupsModel>? = null,
        var BetTypes: List<Int> = listOf(1, 2, 3, 4, 5),
        var Periods: List<Int> = listOf(1, 2),
        var IsCombo: Boolean = false,
        var OddsType: Int = 3,
        var SortingType: Int = 2,
        var PanelType: Int = 2,
        @Transient
        var marketType: Int = 3,

        /** Delta token of the request. */
        var Delta: String? = null,

        var AllLiveEventsDeltaRequestGroups: MutableList<AllLiveEventsDeltaRequestGroupsModel>? = null,

        var SportIds: MutableList<Int>? = null,

        @Transient
        var isExpandedAll: Boolean = true,

        var competitionIds: Set<Int> = emptySet(),

        var MarketLineLevels: List<Int> = listOf(1),

        val MarketSelectionTab: Int = 1,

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
         * Must stay Serializable because Live keeps a list of these and is itself serialized.
         */
        data class AllLiveEventsDeltaRequestGroupsModel(
            var SportId: Int,
            var EventGroupTypeIds: List<Int>? = null,
            var OddsTemplateBetType: Int = 1,
            var OddsTemplate: Int = 3,
        ) : Serializable
        /**
         * Live requests never read from the local data store.
         */
        override val fetchLocalData: Boolean = false
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            // A null params object or a null url yields an empty file name.
            return "${requestParams?.url.orEmpty()}"
        }

        /**
         * The odds template fields are transient, so only SportId and EventGroupTypeIds are
         * serialized.
         */
        data class AllLiveEventsRequestGroupsModel(
            var SportId: Int,
            var EventGroupTypeIds: List<Int>? = null,
            @Transient var OddsTemplateBetType: Int = 1,
            @Transient var OddsTemplate: Int = 3
        ) : Serializable
    }

    data class NotStarted(
        var SportId: Int,
        var Market: Int,
        var BetTypeIds: List<Int> = listOf(3, 1, 2, 4, 5),
        var PeriodIds: List<Int> = listOf(1, 2),
        var IsCombo: Boolean = false,
        var DateFrom: String? = null,
        var DateTo: String? = null,
        var MarketLineLevels: List<Int> = listOf(1), // default level
        val MarketSelectionTab: Int = 1,
        var OddsType: Int = 3,
        var SortType: Int = 2,
        @Transient
        var CompetitionIdsByPage: HashMap<Int, TreeSet<Int>> = hashMapOf(),
        @Transient
        var CompetitionIdsOnlyForTodayLive: HashMap<Int, TreeSet<Int>>? = null,
        //自行選擇賽事
        @Transient
        var onlyShowSelectedCompetitionIds: Boolean = false,
        var Delta: String? = null,
        @Transient
        var DeltaForTodayLive: String? = null,
        @Transient
        var pageSize: Int = 50,
        @Transient
        var pageNumber: Int = 1,
        var Season: Int = 0,
        var MatchDay: Int = 0,
        var CompetitionIds: TreeSet<Int>? = TreeSet<Int>(),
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

        fun createBeforeNotStartedRequest(): BeforeNotStartedRequest {
            // The fallback branch clears DateFrom and DateTo on this request itself, not only on
            // the result, so the range stays null on later calls even if Market changes.
            val request = when (Market) {
                1 -> {
                    listOf(
                        CompetitionRequestGroup(
                            this.SportId,
                            1
                        )
                    )
                }

                // Market 2 asks for today then outright groups, using the GroupType mapping
                // 1=early, 2=outright, 3=today.
                2 -> {
                    listOf(
                        CompetitionRequestGroup(
                            this.SportId,
                            3
                        ),
                        CompetitionRequestGroup(
                            this.SportId,
                            2
                        )
                    )
                }

                3 -> {
                    listOf(
                        CompetitionRequestGroup(
                            this.SportId,
                            3
                        )
                    )
                }

                else -> {
                    // all markets: no date range
                    this.DateFrom = null
                    this.DateTo = null
                    // Any other Market value, including 0, asks for today, outright and early
                    // groups, in that order.
                    listOf(
                        CompetitionRequestGroup(
                            this.SportId,
                            3
                        ),
                        CompetitionRequestGroup(
                            this.SportId,
                            2
                        ),
                        CompetitionRequestGroup(
                            this.SportId,
                            1
                        ),
                    )
                }
            }
            // Dates are read after the when, so the range cleared by the fallback branch is what
            // goes into the result.
            return BeforeNotStartedRequest(this.IsCombo, this.DateFrom, this.DateTo, request)
        }

        class BeforeNotStartedRequest(
            var IsCombo: Boolean = false,
            var DateFrom: String? = null,
            var DateTo: String? = null,
            var CompetitionRequestGroups: List<CompetitionRequestGroup>? = null,
        ) : Serializable

        data class CompetitionRequestGroup(
            var SportId: Int,
            var GroupType: Int, //1=early, 2=outright, 3=today
            var CompetitionIds: List<Int>? = null,
            // 10 for Template_Default
            // 9 for Template_CompetitionBet
            @Transient var OddsTemplate: Int? = 4,
            @Transient var OddsType: Int? = null,
        ) : Serializable
        var SportId = SportId.SOCCER
        var DateFrom: String? = null
        var DateTo: String? = null
        var IsCombo: Boolean = false
        var Market: Int = 0
        val MarketSelectionTab: Int = 1
        var OddsType: Int = 3
        var BetTypeIds = mutableListOf(3, 1, 2, 4, 5)
        var PeriodIds = mutableListOf(1)
        var MarketLineLevels = mutableListOf(1)
        var CompetitionIds: TreeSet<Int>? = null
        var SortType: Int = 1
        var Season = 0
        var MatchDay = 0

        @Transient
        var CompetitionIdsByPage = HashMap<Int, TreeSet<Int>>()

        @Transient
        internal var previousCompetitionIds: HashMap<Int, TreeSet<Int>>? = null

        @Transient
        internal var previousCompetitionIdsForLive: HashMap<Int, TreeSet<Int>>? = null

        @Transient
        var hasNextPage: Boolean = false
        /**
         * Never returns null: a page with no entry in CompetitionIdsByPage gives an empty set.
         */
        fun getCurrentRequestCompetitionIds(): TreeSet<Int> {
            return CompetitionIdsByPage[pageNumber] ?: TreeSet()
        }

        /**
         * Key -1 holds the user's chosen filter, apart from the numbered pages. A null argument
         * stores an empty set, and the flag stays true either way.
         */
        fun setFilterCompetitionIds(competitionIds: TreeSet<Int>?) {
            onlyShowSelectedCompetitionIds = true
            CompetitionIdsByPage[-1] = competitionIds ?: TreeSet()
        }

        @Transient
        var CompetitionIdsOnlyForTodayLive: HashMap<Int, TreeSet<Int>>? = null
        /**
         * Empty when the map is null or has no entry for the current page.
         */
        fun getCurrentRequestCompetitionIdsForTodayLive(): TreeSet<Int> {
            return CompetitionIdsOnlyForTodayLive?.get(pageNumber) ?: TreeSet()
        }

        @Transient
        var onlyShowSelectedCompetitionIds: Boolean = false

        var Delta: String? = null

        @Transient
        var DeltaForTodayLive: String? = null

        @Transient
        var pageSize: Int = 30
        /**
         * Any negative id gives null, so no delta is sent. Otherwise DeltaForTodayLive is used
         * only when it is set and at least one id is in this page's today-live set. Example: page
         * 1 live set {7}; ids {7, 9} give DeltaForTodayLive, ids {9} give Delta, ids {-1, 9} give
         * null.
         */
        fun getDeltaByCurrentPage(competitionIds: HashSet<Int>): String? {
            return if (competitionIds.any { it < 0 }) {
                null
            } else {
                if (DeltaForTodayLive != null && competitionIds.any { CompetitionIdsOnlyForTodayLive?.get(pageNumber)?.contains(it) == true }) DeltaForTodayLive
                else Delta
            }
        }

        @Transient
        var pageNumber: Int = 1
        /**
         * Moves forward only when the next page has an entry. Example: on page 1 with an entry for
         * page 2, CompetitionIds becomes that set and pageNumber becomes 2. Without an entry it
         * returns false and changes nothing.
         */
        fun getNexPage(): Boolean {
            val nextPageNumber = pageNumber + 1
            val nextPageCompetitionIds = CompetitionIdsByPage[nextPageNumber] ?: return false
            CompetitionIds = nextPageCompetitionIds
            pageNumber = nextPageNumber
            return true
        }

        /**
         * 重置到第一页
         * @see pageNumber
         */
        fun resetPageNumber(){
            // CompetitionIds is left as it was, so it may still hold a later page's set.
            pageNumber = 1
        }

        @Transient
        var isExpandedAll: Boolean = false

        @Transient
        override var fetchLocalData: Boolean = false

        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }

        /**
         * pageNumber, isExpandedAll, fetchLocalData, hasNextPage and the previous* maps play no
         * part in this comparison.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NotStarted) return false

            if (SportId != com.welvarix.sport.sdk.core.common.SportId) return false
            if (Market != other.Market) return false
            if (BetTypeIds != other.BetTypeIds) return false
            if (PeriodIds != other.PeriodIds) return false
            if (IsCombo != other.IsCombo) return false
            if (DateFrom != other.DateFrom) return false
            if (DateTo != other.DateTo) return false
            if (MarketLineLevels != other.MarketLineLevels) return false
            if (MarketSelectionTab != other.MarketSelectionTab) return false
            if (OddsType != other.OddsType) return false
            if (SortType != other.SortType) return false
            if (CompetitionIdsByPage != other.CompetitionIdsByPage) return false
            if (CompetitionIdsOnlyForTodayLive != other.CompetitionIdsOnlyForTodayLive) return false
            if (onlyShowSelectedCompetitionIds != other.onlyShowSelectedCompetitionIds) return false
            if (Delta != other.Delta) return false
            if (DeltaForTodayLive != other.DeltaForTodayLive) return false
            if (pageSize != other.pageSize) return false
            if (Season != other.Season) return false
            if (MatchDay != other.MatchDay) return false
            if (CompetitionIds != other.CompetitionIds) return false

            return true
        }

        /**
         * Each field is folded in with the factor 31, and a null field adds 0.
         */
        override fun hashCode(): Int {
            var result = SportId
            result = 31 * result + Market
            result = 31 * result + BetTypeIds.hashCode()
            result = 31 * result + PeriodIds.hashCode()
            result = 31 * result + IsCombo.hashCode()
            result = 31 * result + (DateFrom?.hashCode() ?: 0)
            result = 31 * result + (DateTo?.hashCode() ?: 0)
            result = 31 * result + MarketLineLevels.hashCode()
            result = 31 * result + MarketSelectionTab
            result = 31 * result + OddsType
            result = 31 * result + SortType
            result = 31 * result + CompetitionIdsByPage.hashCode()
            result = 31 * result + (CompetitionIdsOnlyForTodayLive?.hashCode() ?: 0)
            result = 31 * result + onlyShowSelectedCompetitionIds.hashCode()
            result = 31 * result + (Delta?.hashCode() ?: 0)
            result = 31 * result + (DeltaForTodayLive?.hashCode() ?: 0)
            result = 31 * result + pageSize
            result = 31 * result + pageNumber
            result = 31 * result + Season
            result = 31 * result + MatchDay
            result = 31 * result + (CompetitionIds?.hashCode() ?: 0)
            result = 31 * result + isExpandedAll.hashCode()
            result = 31 * result + fetchLocalData.hashCode()
            return result
        }

        override fun toString(): String {
            return "NotStarted(SportId=$SportId, Market=$Market, BetTypeIds=$BetTypeIds, PeriodIds=$PeriodIds, IsCombo=$IsCombo, DateFrom=$DateFrom, DateTo=$DateTo, MarketLineLevels=$MarketLineLevels, MarketSelectionTab=$MarketSelectionTab, OddsType=$OddsType, SortType=$SortType, CompetitionIdsByPage=$CompetitionIdsByPage, CompetitionIdsOnlyForTodayLive=$CompetitionIdsOnlyForTodayLive, onlyShowSelectedCompetitionIds=$onlyShowSelectedCompetitionIds, Delta=$Delta, DeltaForTodayLive=$DeltaForTodayLive, pageSize=$pageSize, pageNumber=$pageNumber, Season=$Season, MatchDay=$MatchDay, CompetitionIds=$CompetitionIds, isExpandedAll=$isExpandedAll, fetchLocalData=$fetchLocalData)"
        }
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
        var DateFrom: String? = null,
        var DateTo: String? = null,
        var OddsType: Int = 3,
        var SortType: Int = 2,
        var CompetitionIds: HashMap<Int, TreeSet<Int>> = HashMap(),
        var CompetitionIdsOnlyForTodayLive: HashMap<Int, TreeSet<Int>>? = null,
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
            CompetitionIds[-1] = competitionIds ?: TreeSet()
        }
    }
 }
