/*
 * Carries the parameters for fetching one event's markets, and derives from them the name of a
 * per-day JSON data store file, with a static factory for Java callers.
 */
package com.welvarix.sport.sdk.core.data.bti.model.request

import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.utils.getToday
import java.io.Serializable

class MarketsRequest : Serializable {

    data class Request(

        var sportId: Int,

        var marketType: Int,

        var eventId: String,

        var isHKOddsType: Boolean = false,

        var animUrl: String? = null,

        var videoUrls: List<String>? = null,

        override var fetchLocalData: Boolean = false

    ) : Serializable, IMarketsRequest {

        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            // The name depends only on eventId, isHKOddsType and today's date, and requestParams
            // is ignored; event "42" without HK odds yields
            // bti_markets_42_false_<yyyy-MM-dd>.json.
            return "bti_markets_${eventId}_${isHKOddsType}_${getToday("yyyy-MM-dd")}.json"
        }

    }

    companion object {

        /**
         * JvmOverloads lets Java callers leave out trailing defaulted arguments.
         */
        @JvmStatic
        @JvmOverloads
        fun createMarketsRequest(
            sportId: Int,
            eventId: String,
            marketType: Int,
            isHKOddsType: Boolean = false,
            animUrl: String? = null,
            videoUrls: List<String>? = null,
            fetchLocalData: Boolean = false
        ): Request {
            // The factory takes eventId before marketType, but the constructor takes marketType
            // first, so the positional order here must be kept.
            return Request(
                sportId,
                marketType,
                eventId,
                isHKOddsType,
                animUrl,
                videoUrls,
                fetchLocalData
            )
        }

    }

}
