/*
 * Builds the request bodies for league lists. Filter serves both hot-league and filtered-league
 * requests, and Search serves keyword lookups; both extend FBHttpRequest and implement
 * ILeaguesRequest. The companion factories create each request, work out the time window for
 * filtered requests, and then set the inherited languageType, because the constructors do not take
 * it.
 */
package com.welvarix.sport.sdk.core.data.fb.model.request

import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.io.Serializable
import java.time.ZoneId

/**
 * 获取联赛赛事列表内容详情
 * 热门、筛选、搜索三类联赛请求共用此请求体
 */

class LeaguesRequest : Serializable {
    /**
     * 筛选请求内容
     * 热门联赛与联赛筛选请求均使用此内容，通过 isHotLeague 区分
     */
    data class Filter(
        var sportId: Int? = null,                   // 球类ID
        var sportIds: IntArray? = null,             // 多选的球类id
        var type: Int,          // 玩法类型
        var beginTime: Long? = null,          // 开始时间，毫秒
        var endTime: Long? = null,            // 结束时间，毫秒
        @Transient
        var selectedLeagueIds: List<String>? = null,

        @Transient
        var isHotLeague: Boolean = false,      // 是否热门赛事
    ) : FBHttpRequest(), Serializable, ILeaguesRequest {

        /**
         * sportIds is compared by content, because an IntArray in a data class would otherwise be
         * compared by reference. The inherited languageType is included, but isHotLeague is not,
         * so a hot and a non-hot Filter with the same fields are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The exact-class check treats a subclass instance as unequal, even when its fields
            // match.
            if (javaClass != other?.javaClass) return false

            other as Filter

            if (sportId != other.sportId) return false
            if (sportIds != null) {
                if (other.sportIds == null) return false
                if (!sportIds.contentEquals(other.sportIds)) return false
            } else if (other.sportIds != null) return false
            if (type != other.type) return false
            if (beginTime != other.beginTime) return false
            if (endTime != other.endTime) return false
            if (languageType != other.languageType) return false
            if (selectedLeagueIds != other.selectedLeagueIds) return false

            return true
        }

        /**
         * Uses the same fields as equals, so equal filters get equal hashes; each null field adds
         * 0 before the next multiply by 31.
         */
        override fun hashCode(): Int {
            var result = sportId ?: 0
            result = 31 * result + (sportIds?.contentHashCode() ?: 0)
            result = 31 * result + type
            result = 31 * result + (beginTime?.hashCode() ?: 0)
            result = 31 * result + (endTime?.hashCode() ?: 0)
            result = 31 * result + languageType.hashCode()
            result = 31 * result + (selectedLeagueIds?.hashCode() ?: 0)
            return result
        }
    }

    /**
     *  根据关键字在服务器查询赛程
     *  recommend       查询关键字
     *  isHKOddsType    是否只查询香港赔率
     */
    data class Search (
        var recommend: String,
        var isHKOddsType: Boolean
    ) : FBHttpRequest(), Serializable, ILeaguesRequest {

        /**
         * Only the keyword and the odds flag are compared; languageType is not, so two searches
         * that differ only in language are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Search) return false

            if (recommend != other.recommend) return false
            if (isHKOddsType != other.isHKOddsType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = recommend.hashCode()
            result = 31 * result + isHKOddsType.hashCode()
            return result
        }

    }

    companion object {
        // 创建热门联赛请求（fetchLocalData 未被使用）
        @JvmStatic
        @JvmOverloads
        fun createHotLeaguesRequest(
            sportId: Int,
            marketType: Int,
            fetchLocalData: Boolean = false,
            languageType: String = "CMN"
        ): Filter {
            // isHotLeague is true here, while beginTime and endTime stay null, so hot requests
            // carry no time window.
            val request = Filter(
                sportId = sportId,
                type = marketType,
                isHotLeague = true,
            )
            // languageType comes from FBHttpRequest and must be set after construction; it
            // defaults to "CMN".
            request.languageType = languageType
            return request
        }

        // 创建联赛赛事筛选请求（fetchLocalData 未被使用）
        // whichDayOfWeek 为 0 时使用 dateFrom/dateTo，为 null 时取“一年外”时段，其余取指定日期时段
        @JvmStatic
        @JvmOverloads
        fun createLeaguesFilterRequest(
            sportId: Int,
            marketType: Int,
            whichDayOfWeek: Int? = 0,
            dateFrom: Long? = null,
            dateTo: Long? = null,
            selectedLeagueIds: List<String>? = null,
            fetchLocalData: Boolean = false,
            languageType: String = "CMN"
        ): Filter {
            val dateRichedPair: Pair<Long?, Long?>
            // Picks the time window. For example, whichDayOfWeek = 0 uses the caller's
            // dateFrom/dateTo, null asks TimeZoneHelper for a fixed named period, and 2 asks for
            // the day at offset 2. Both helper calls use Etc/GMT+4, which is UTC−4 because the Etc
            // sign is inverted.
            when (whichDayOfWeek) {
                // Either bound may be null here, and it is passed on to the Filter unchanged.
                0 -> dateRichedPair = Pair(dateFrom, dateTo)
                null -> dateRichedPair = TimeZoneHelper.getTimePeriod(
                    "\u4e00\u5e74\u5916",
                    ZoneId.of("Etc/GMT+4"),
                    null)
                    .let { Pair(it.first.toLong(), it.second.toLong()) }
                else -> dateRichedPair = TimeZoneHelper.getSpecificDayPeriod(
                    dayOffset = whichDayOfWeek,
                    targetZoneId = ZoneId.of("Etc/GMT+4"),
                    outputPattern = null).let {
                    // The helper's pair values are converted with toLong() so they fit the
                    // millisecond fields on Filter.
                    Pair(it.first.toLong(), it.second.toLong())
                }
            }
            // isHotLeague keeps its default of false, which marks this as a filtered request
            // rather than a hot one.
            val request = Filter(
                sportId = sportId,
                type = marketType,
                beginTime = dateRichedPair.first,
                endTime = dateRichedPair.second,
                selectedLeagueIds = selectedLeagueIds
            )
            request.languageType = languageType
            return request
        }

        // 根据关键字搜索匹配赛程
        @JvmStatic
        @JvmOverloads
        fun createSearchMatchesByKeywordsRequest(
            recommend: String,
            isHKOddsType: Boolean,
            languageType: String = "CMN"
        ): Search {
            // The keyword and flag are passed by position, in the same order as the Search
            // constructor.
            val request = Search(
                recommend,
                isHKOddsType
            )
            request.languageType = languageType
            return request
        }
    }
}
