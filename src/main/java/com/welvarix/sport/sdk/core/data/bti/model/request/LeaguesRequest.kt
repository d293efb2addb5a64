/*
 * Builds league-query filters for the BTI data layer. The companion factories turn a sport, market
 * type, day choice and paging values into a Filter. In that Filter, ID lists become comma-joined
 * strings and date bounds become UTC timestamps. Its transient fields hold local selection state
 * that Java serialization skips.
 */
package com.welvarix.sport.sdk.core.data.bti.model.request

import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.io.Serializable
import java.time.ZoneId
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.jvm.Transient

class LeaguesRequest : java.io.Serializable {

    /**
     * Fields are mutable, so callers can change them after creation; a bare Filter() has
     * hasFixture true, hasOutright false and every other request field null except Locale.
     */
    data class Filter(

        var leagueIDs: String? = null, // 所属联赛 Id。查询多个联赛时以英文半角逗号隔开。

        var sportIDs: String? = null, // 运动 Id。查询多个运动时以英文半角逗号隔开。

        var hasLive: Boolean? = null, // 所查询的联赛是否有滚球盘可投注。True：有，False：无。

        var hasFixture: Boolean = true, // 所查询的联赛是否有非滚球盘可投注。True：有，False：无。

        var hasOutright: Boolean = false, // 所查询的联赛是否有冠军盘可投注。True：有，False：无。

        var take: Int? = null, // 每页取得的资料笔数

        var skip: Int? = null, // 所要返回结果的页索引

        var fromDate: String? = null, // 开赛时间区间起点

        var toDate: String? = null, // 开赛时间区间终点

        var regionCode: String? = null, // 区域代码

        var Locale: String = "zh",

        @Transient var fetchHotLeagues: Boolean = false, // 是否热门赛事

        @Transient var marketType: Int = -1, // 盘口类型

        @Transient var selectedLeagueIds: List<String>? = null, // 选中的赛事Id

    ) : Serializable, ILeaguesRequest

    companion object {
        /**
         * 筛选赛事
         * whichDayOfWeek 为 0 时直接使用 dateFrom / dateTo；
         * 为 null 时只取第一天的起始时间；其他值取对应那一天的时间区间。
         */
        @JvmStatic
        @JvmOverloads
        fun createLeaguesFilterRequest(
            sportId: Int,
            marketType: Int,
            selectedLeagueIds: List<String>? = null,
            leagueIDs: Array<String> = emptyArray(),
            whichDayOfWeek: Int? = 0,
            dateFrom: String? = null,
            dateTo: String? = null,
            take: Int? = null,
            skip: Int? = null,
            fetchLocalData: Boolean = false
        ): Filter {
            // Both bounds are rendered in UTC, which is why the output pattern can end in a
            // literal 'Z'.
            val zoneId = ZoneId.of("UTC")
            // With 0, the caller's dates pass through unchanged and may both be null; with null,
            // only the start of day 1 is kept and toDate stays null, leaving the end open; any
            // other value, e.g. 3, takes both bounds of day 3.
            val period: Pair<String?, String?> = when (whichDayOfWeek) {
                0 -> Pair(dateFrom, dateTo)
                null -> {
                    val dayPeriod = TimeZoneHelper.getSpecificDayPeriod(
                        1,
                        targetZoneId = zoneId,
                        outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    )
                    Pair(dayPeriod.first, null)
                }
                else -> {
                    val dayPeriod = TimeZoneHelper.getSpecificDayPeriod(
                        whichDayOfWeek,
                        targetZoneId = zoneId,
                        outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    )
                    Pair(dayPeriod.first, dayPeriod.second)
                }
            }
            return Filter(
                leagueIDs = leagueIDs.takeIf {
                    it.isNotEmpty()

                }?.joinToString(separator = ","),
                sportIDs = sportId.toString(),
                hasLive = if(marketType == MarketType.BTI.PERIOD_ID_LIVE || marketType == MarketType.BTI.PERIOD_ID_TODAY){
                    null
                }else
                    false,
                hasFixture = marketType != MarketType.BTI.PERIOD_ID_CHAMPIONS_LEAGUE,
                hasOutright = marketType == MarketType.BTI.PERIOD_ID_CHAMPIONS_LEAGUE,
                take = take,
                skip = skip,
                fromDate = period.first,
                toDate = period.second,
                marketType = marketType,
                selectedLeagueIds = selectedLeagueIds
            )
        }

        /**
         * Uses a fixed sport list and a window from getTimePeriod keyed by "三天"; leagueIDs, paging
         * and hasLive stay null, while fetchHotLeagues marks the object locally.
         */
        @JvmStatic
        fun createHotLeaguesRequest(): Filter {
            val timePeriod = TimeZoneHelper.getTimePeriod(
                "三天",
                ZoneId.of("UTC"),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
            return Filter(
                sportIDs = listOf(
                    1,
                    2,
                    64,
                    34,
                    26,
                    6,
                    13,
                    19,
                    220,
                    221
                ).joinToString(separator = ","),
                fromDate = timePeriod.first,
                toDate = timePeriod.second,
                fetchHotLeagues = true,
                marketType = 4
            )
        }
    }
}
