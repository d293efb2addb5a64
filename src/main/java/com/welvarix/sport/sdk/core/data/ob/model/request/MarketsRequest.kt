/*
 * Builds the request that asks for the markets of one sport event. The companion factory fills a
 * Request, using defaults for the odds-type flag, the local-data flag and the media URLs. The
 * Request meets the IMarketsRequest contract by naming a cache file from its own fields.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.utils.getToday
import java.io.Serializable

class MarketsRequest : Serializable {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun createMarketsRequest(
            sportId: Int,
            eventId: String,
            isHKOddsType: Boolean = false,
            fetchLocalData: Boolean = false,
            animUrl: String? = null,
            videoUrls: List<String>? = null
        ): Request {
            return Request(
                sportId = sportId,
                eventId = eventId,
                isHKOddsType = isHKOddsType,
                animUrl = animUrl,
                videoUrls = videoUrls,
                fetchLocalData = fetchLocalData
            )
        }
    }

    data class Request(
        var sportId: Int,
        var eventId: String,
        var isHKOddsType: Boolean = false,
        var animUrl: String? = null,
        var videoUrls: List<String>? = null,
        override var fetchLocalData: Boolean = false,
    ) : Serializable, IMarketsRequest {

        // The cache file is keyed per sport, event, odds type and day.
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            // The requestParams argument is not used. For example, sportId 1, eventId "abc" and
            // isHKOddsType false give "ob_markets_1_abc_false_" plus the current yyyy-MM-dd date
            // and ".json".
            return "ob_markets_${sportId}_${eventId}_${isHKOddsType}_${getToday("yyyy-MM-dd")}.json"
        }
    }
}
