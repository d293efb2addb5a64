/*
 * Models one day's list of sport categories. Each Secl entry turns its s into a display name
 * through SportId.IM. Its show check reads the headers held by IMCrawlerTokenInterceptor.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.interceptor.IMCrawlerTokenInterceptor
import java.io.Serializable

/**
 * 某一天的赛事类型列表
 **/
data class SportCategoryByDateResponse(val pgl: List<Any>? = emptyList(),
                                       val secl: List<Secl>? = emptyList()): BaseIMResponse(),
    Serializable {
    data class Secl(
        val s: Int, val c: Int, val apt: Int
    ): Serializable {
        /**
         * The name is looked up again on every read; it is not stored in the data class.
         */
        val sportName: String get() = SportId.IM.getSportName(s)
        fun show(sportId: Int): Boolean {
            // The result depends only on the sportId argument and the shared headers, not on this
            // entry's own s. It can change between calls as those headers change.
            return IMCrawlerTokenInterceptor.headers.any { it.sportId == sportId }
        }
    }
}
