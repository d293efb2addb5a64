package com.welvarix.sport.sdk.core.data.im.model.request

import com.welvarix.sport.sdk.core.common.Constant
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import java.io.Serializable
import java.util.HashMap
import java.util.TreeSet

data class EventsAndMarketsRequest(
    /**
     * 请求的赛事语言
     */
    val language: String = DEFAULT_LANGUAGE,
    val content: Request,
    @Transient val odds: String? = null,
    /**
     * 早盘-默认通用玩法集 (多玩法集用逗号隔开，主玩法在最前，逗号后面的组成关联玩法)
     */
    @Transient val playwayBetTypeKey: String? = null,
    /**
     * 联赛ids
     * 以key vaule形式传递，value使用treeSet且拼接时需用英文逗号拼接起来
     */
    @Transient val competitionIds: HashMap<Int, TreeSet<Int>>? = null,
    /**
     * 滚球联赛ids
     * 以key vaule形式传递，value使用treeSet且拼接时需用英文逗号拼接起来
     */
    @Transient val competitionIdsForLive: HashMap<Int, TreeSet<Int>>? = null,
    /**
     * 游戏玩法集ID
     */
    @Transient val marketIds: List<Int>? = null,
    /**
     * 版本号
     */
    @Transient val version: Int = 1,
    /**
     * 是否加密请求
     */
    @Transient val isSafeRequest: Boolean = IMTool.isSafeRequest
) : Serializable {
    companion object {

        /**
         * 创建早盘UIRequestBody
         *
         * @param onlyShowSelectedCompetitionIds 是否只获取[competitionIds]的数据
         */
        @JvmStatic
        @JvmOverloads
        fun createEarlyRequest(
            sportId: Int,
            isCombo: Boolean,
            oddsType: Int,
            sortType: Int,
            dateFrom: String?,
            dateTo: String?,
            competitionIds: HashMap<Int, TreeSet<Int>>?,
            delta: String?,
            pageSize: Int,
            pageNumber: Int,
            onlyShowSelectedCompetitionIds: Boolean,
            periodIds: List<Int>?,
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
}
