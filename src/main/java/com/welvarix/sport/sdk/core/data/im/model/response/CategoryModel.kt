/*
 * Counts events for one sport: getEventsCount returns zero unless show passes, and otherwise
 * returns co, or co minus orc when champions-league events are excluded.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.network.interceptor.IMCrawlerTokenInterceptor
import java.io.Serializable

data class CategoryModel(
    val s: Int,
    val hl: Boolean,
    val co: Int,
    val orc: Int,
) : Serializable {
    fun getEventsCount(sportId: Int, excludeChampionsLeagueEvents: Boolean): Int {
        if (!show(sportId)) return 0

        return if (excludeChampionsLeagueEvents) {
            // Example: co 10 and orc 3 gives 7.
            co - orc
        } else {
            co
        }
    }

    fun getSportName(): String {
        return SportId.IM.getSportName(s)
    }

    // Shown only when there are non-champions-league events and the sport has crawler headers.
    fun show(sportId: Int): Boolean {
        if (co == orc) return false

        // Scans the shared headers list on each call and returns true on the first matching
        // sportId; it returns false when the list is empty or nothing matches.
        IMCrawlerTokenInterceptor.headers.forEach {
            if (it.sportId == sportId) {
                return true
            }
        }
        return false
    }
}
