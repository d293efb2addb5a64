/*
 * Builds the parameters for paged queries of BTI events and their markets, and the name of the
 * local file a response is cached under. The companion factories fill one Request for each listing
 * kind. Each sets a marketType code, UTC date bounds where that kind needs them, and a skip offset
 * derived from a one-based page number. Callers keep the same Request and move its offset with
 * updatePageNumber, and the cache file name is rebuilt from the current fields on every call.
 * Fields marked transient hold client-side flags and are left out when the object is serialized.
 */
package com.welvarix.sport.sdk.core.data.bti.model.request

import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import com.welvarix.sport.sdk.core.network.utils.getToday
import java.io.Serializable
import java.time.ZoneId
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * 按分页获取对阵列表和盘口数据
 */
class EventsAndMarketsRequest : Serializable{

    /**
     * 创建各类请求参数的静态方法
     */
    companion object {

        /**
         * 创建完全匹配的EventsAndMarketsRequest，用于快速创建
         */
        @JvmOverloads
        @JvmStatic
        fun createTodayRequest(
            sportIds: String,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: String = "leagueOrder",
            leagueIds: String? = null,
            isHKOddsType: Boolean = false,
            isExpandedAll: Boolean = true,
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            fetchLocalData: Boolean = false
        ): Request {
            // Asks TimeZoneHelper for the period of the "今天" type, converted to UTC and formatted
            // as ISO-8601 with milliseconds and a literal Z, which gives the fromDate and toDate
            // strings.
            val (startDate, endDate) = TimeZoneHelper.getTimePeriod(
                type = "今天",
                targetZoneId = ZoneId.of("UTC"),
                outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            )

            // skip turns the one-based page number into an offset: page 3 with pageSize 50 gives
            // skip 100, and page 1 gives 0. marketType 2 is the today code in the list on Request.
            return Request(
                sportIDs = sportIds,
                orderBy = sortType,
                isLive = false,
                leagueIDs = leagueIds,
                fromDate = startDate,
                toDate = endDate,
                take = pageSize,
                skip = (pageNumber - 1) * pageSize,
                marketType = 2,
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * 创建完全匹配的EventsAndMarketsRequest，用于快速创建
         */
        @JvmOverloads
        @JvmStatic
        fun createEarlyRequest(
            sportIds: String,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: String = "leagueOrder",
            whichDayOfWeek: Int? = null,
            leagueIds: String? = null,
            isHKOddsType: Boolean = false,
            isExpandedAll: Boolean = true,
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            fetchLocalData: Boolean = false
        ): Request {
            // With no whichDayOfWeek the day offset falls back to 1, so fromDate is the start of
            // that day's period, and only that start is kept because the end bound is dropped
            // below.
            val (startDate, dayEndDate) = TimeZoneHelper.getSpecificDayPeriod(
                dayOffset = whichDayOfWeek ?: 1,//不传就默认是明天
                targetZoneId = ZoneId.of("UTC"),
                outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
            // 不传指定日期时不限定结束时间
            val endDate = if (whichDayOfWeek == null) null else dayEndDate
            // Paging works as in the today request, and marketType 4 is the early code. toDate
            // stays null when no day was chosen, so the query has no end after fromDate. Example:
            // whichDayOfWeek 3 sends both bounds of offset 3's period.
            return Request(
                sportIDs = sportIds,
                orderBy = sortType,
                isLive =false,
                leagueIDs = leagueIds,
                fromDate = startDate,
                toDate = endDate,
                take = pageSize,
                skip = (pageNumber - 1) * pageSize,
                marketType = 4,
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * 创建完全匹配的EventsAndMarketsRequest，用于快速创建
         */
        @JvmOverloads
        @JvmStatic
        fun createComboRequest(
            sportIds: String,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: String = "leagueOrder",
            whichDayOfWeek: Int? = null,
            leagueIds: String? = null,
            isHKOddsType: Boolean = false,
            isExpandedAll: Boolean = true,
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            fetchLocalData: Boolean = false
        ): Request {
            // Date handling matches createEarlyRequest: the offset defaults to 1, and the end
            // bound is kept only when the caller names a day.
            val (startDate, dayEndDate) = TimeZoneHelper.getSpecificDayPeriod(
                dayOffset = whichDayOfWeek ?: 1,//不传就默认是明天
                targetZoneId = ZoneId.of("UTC"),
                outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
            // 不传指定日期时不限定结束时间
            val endDate = if (whichDayOfWeek == null) null else dayEndDate

            // Differs from the early request only in marketType 3, the combo code, so the two
            // listings get different cache file names.
            return Request(
                sportIDs = sportIds,
                orderBy = sortType,
                isLive =false,
                leagueIDs = leagueIds,
                fromDate = startDate,
                toDate = endDate,
                take = pageSize,
                skip = (pageNumber - 1) * pageSize,
                marketType = 3,
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * 创建完全匹配的EventsAndMarketsRequest，用于快速创建
         */
        @JvmOverloads
        @JvmStatic
        fun createLiveRequest(
            sportIds: String,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: String = "leagueOrder",
            leagueIds: String? = null,
            isHKOddsType: Boolean = false,
            isExpandedAll: Boolean = true,
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            fetchLocalData: Boolean = false
        ): Request {
            // The live listing sends isLive true and no date range, so only the page window and
            // the sport and league filters bound the result. marketType 1 is the live code.
            return Request(
                sportIDs = sportIds,
                orderBy = sortType,
                isLive =true,
                leagueIDs = leagueIds,
                take = pageSize,
                skip = (pageNumber - 1) * pageSize,
                marketType = 1,
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * 创建完全匹配的EventsAndMarketsRequest，用于冠军创建
         */
        @JvmOverloads
        @JvmStatic
        fun createChampionsLeagueRequest(
            sportIds: String,
            isHKOddsType: Boolean = false,
            fetchLocalData: Boolean = false,
            hasItemSubList :Boolean = true
        ): Request {
            // Outright query: eventType switches from the default Fixture to Outright and
            // marketType is 6. Paging and dates keep their defaults, so take 50 and skip 0 apply.
            return Request(
                sportIDs = sportIds,
                eventType =  "Outright",
                marketType = 6,
                isHKOddsType = isHKOddsType,
                fetchLocalData = fetchLocalData,
                hasItemSubList = hasItemSubList
            )
        }

        /**
         * 创建完全匹配的EventsAndMarketsRequest，用于创建Banner数据的请求
         */
        @JvmOverloads
        @JvmStatic
        fun createBannerRequest(
            sportIds: String = listOf(1,2,220,64,221,222).joinToString(","),
            leagueIds: String? = null,
            take: Int = 10,
            fetchLocalData: Boolean = false
        ): Request {
            // Banner query: includeMarkets none asks for the event list without markets, skip is
            // fixed at 0, and isTopLeague true makes requestBannerData report true. The default
            // sportIds string is 1,2,220,64,221,222.
            return Request(
                sportIDs = sportIds,
                orderBy = "leagueOrder",
                leagueIDs = leagueIds,
                includeMarkets = "none",
                isTopLeague = true,
                take =take,
                skip = 0,
                marketType = 1,
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * 创建完全匹配的EventsAndMarketsRequest，用于按联赛查询对阵的请求
         */
        @JvmOverloads
        @JvmStatic
        fun createMatchesByTournamentIdRequest(
            sportId: Int,
            marketType: Int,
            leagueId: String,
            isHKOddsType: Boolean = false,
            fetchLocalData: Boolean = false
        ): Request {
            // sportId is turned into the single-ID string form, and marketType comes from the
            // caller. isLive stays null, so live and non-live events are both asked for, and dates
            // and paging keep their defaults.
            return Request(
                sportIDs = sportId.toString(),
                leagueIDs = leagueId,
                marketType = marketType,
                isHKOddsType = isHKOddsType,
                fetchLocalData = fetchLocalData
       )
        }
    }

    /**
     * 主查询从BTI获取对阵列表和盘口的请求参数
     * @property sportIDs 体育项目ID,支持多个体育项目ID 用逗号分割
     * @property orderBy 排序方式，默认 leagueOrder（按赛事排序）
     * @property isLive 是否走地盘 默认为空，表示查询滚球和非滚球
     * @property leagueIDs 指定联赛ID，多个联赛用逗号分隔
     * @property fromDate 开始时间
     * @property toDate 结束时间
     * @property includeMarkets 包含盘口方式
     * none -  返回联赛对阵清单（不带盘口）
     * default - 默认盘口
     * @property take 每页条数
     * @property skip 起始偏移量
     * @property eventIDs 对阵id(支持滚球）逗号分割
     * @property eventType 对阵类型 Fixture -单场盘, Outright -冠军盘
     * @property regionCode 地区编码
     * @property locale 语言代码[中文-zh]
     * @property marketType 盘口查询的类别 1 滚球 2 今日 3 串关 4 早盘 6 冠军
     * @property isHKOddsType 是否是港盘
     * @property fetchLocalData 是否优先读取本地缓存数据
     */
    data class Request(
        /**
         * 体育项目ID,支持多个体育项目ID 用逗号分割
         */
        var sportIDs:String? = null,

        /**
         * 排序方式
         * "leagueOrder"//按赛事排序
         */
        var orderBy: String = "leagueOrder",

        /**
         * 是否走地盘 默认为空 ，表示查询滚球和非滚球
         */
        var isLive: Boolean? = null,

        /**
         * 指定联赛ID，多个联赛用逗号分隔
         */
        var leagueIDs: String? = null,
        var fromDate: String? = null,
        var toDate: String? = null,

        /**
         * 包含盘口方式,默认default
         */
        var includeMarkets:String = "default", //default   none

        /**
         * 是否是主要联赛Banner
         */
        private val isTopLeague: Boolean? = null,

        var take: Int = 50,//每页条数
        var skip: Int = 0,//起始偏移量

        /**
         * 对阵id(支持滚球）逗号分割
         */
        var eventIDs:String? = null,//逗号拼接

        /**
         * 默认"Fixture",对阵类型 Fixture -单场盘, Outright -冠军盘
         */
        var eventType:String = "Fixture",

        /**
         * 地区编码
         */
        var regionCode:String? = null,
        var locale:String = "zh",

        /**
         * 盘口查询的类别
         */
        @field:Transient var marketType:Int = -1,//=1 滚球 =2 今日 =3 串关  =4 早盘 =6 冠军
        var isHKOddsType: Boolean = false, //是港盘还是欧盘

        /**
         * 是否是展开所有的赛事请求
         */
        @field:Transient var isExpandedAll: Boolean = true, //是否是展开所有的赛事

        /**
         * 是否是加载更多联赛或者赛事
         */
        @field:Transient var isLoadMore: Boolean = false, //是否是加载更多联赛或者赛事

        /**
         * 是否是下拉刷新
         */
        @field:Transient var isPullToRefresh: Boolean = false, //是否是下拉刷新

        /**
         * 可赋值、外部可用的缓存开关
         * True：表示优先请求本地文件数据、否则直接请求服务端
         */
        @field:Transient override var fetchLocalData:Boolean = false,

        /**
         * 是否包含子列表
         */
        @field:Transient var hasItemSubList: Boolean = true
    ):IEventsAndMarketsRequest, Serializable {

        /**
         * 存放上次请求的竞赛ID，用于优化体育筛选
         */
        @Transient
        internal var previousCompetitionIds: Set<Int>? = null

        /**
         * 是否是Banner数据的请求
         */
        fun requestBannerData():Boolean{
            // Checks that the field is set, not its value, so a Request built with isTopLeague
            // false also counts as a banner request. Among the factories here, only
            // createBannerRequest sets this field.
            return isTopLeague != null
        }

        /**
         * 更新请求参数 page并且计算偏移量
         */
        fun updatePageNumber(isLoadMore:Boolean) {
            // Moves the offset by one page of take: forward for load-more, backward otherwise.
            if (isLoadMore) {
                // 加载更多：增加页面偏移量
                skip += take
            } else {
                // 非加载更多：回退一页，偏移量不小于0
                if (skip > 0) {
                    // Going back one page: skip 100 with take 50 becomes 50.
                    skip -= take
                    // A partial step can go negative, for example skip 30 with take 50 gives -20,
                    // so the result is clamped to 0.
                    if (skip < 0) {
                        skip = 0
                    }
                }else{
                    // When skip is already 0 or below it is reset to 0, so a backward step never
                    // leaves a negative offset.
                    skip = 0
                }
            }
        }

        /**
         * 生成本地缓存数据的文件名
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            // Default prefix, kept for every marketType other than the two checked next.
            var fileNamePrefix = "bti_events_"
            // Live and today listings get a prefix that depends on the sport; other market types
            // keep the plain one.
            if (this.marketType == MarketType.BTI.PERIOD_ID_LIVE || this.marketType == MarketType.BTI.PERIOD_ID_TODAY) {
                // This is an exact string comparison, so only a single ID of 1 or 2 matches. A
                // list such as 1,2 gets the B prefix.
                if(this.sportIDs == "1" || this.sportIDs == "2"){
                    fileNamePrefix =  "bti_events_A_"
                }else{
                    fileNamePrefix =  "bti_events_B_"
                }
            }

            // The offset, market type, sports, leagues, date range, live flag and odds style all
            // go into the name, so each combination gets its own file. Null fields are written as
            // the text null. The value getToday formats with yyyy-MM-dd is appended, so once that
            // value changes, the same request is looked up under a different file name.
            return fileNamePrefix + skip + "_" + marketType + "_" + sportIDs + "_" + leagueIDs + "_" + fromDate + "_" + toDate + "_" + isLive + "_"  + isHKOddsType + "_"  + getToday("yyyy-MM-dd") + ".json"
        }


    }
}
