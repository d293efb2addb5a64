/*
 * Holds the payload for searching events. The nested Search class carries the keyword and optional
 * filters. The companion factory builds a Search so that callers need not name every field. The
 * outer class holds no state of its own.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest

import java.io.Serializable

class EventsBySearchRequest : Serializable {

    data class Search(
        /**
         * 搜索关键字
         */
        var keyword: String,
        /**
         * 运动id
         */
        var sportId: Int? = null,
        /**
         * 赛事类型
         */
        var matchType: Int? = null,
        /**
         * 指定查询某个玩法的信息
         */
        var md: String? = null,
        /**
         * 是否携带赛种id前缀标题
         */
        @Transient var withSportIdTitleUI: Boolean = false,
        /**
         * 香港盘口模式
         */
        @Transient var isHKOddsType: Boolean = false
    ) : Serializable, IEventsBySearchRequest

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createEventsBySearchRequest(
            keyword: String,
            sportId: Int? = null,
            matchType: Int? = null,
            md: String? = null,
            isHKOddsType: Boolean = false
        ): Search {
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
