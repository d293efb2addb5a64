/*
 * Builds league query payloads of two shapes, a sport and market filter or a keyword search, both
 * typed as ILeaguesRequest so a caller can pass either.
 */
package com.welvarix.sport.sdk.core.data.im.model.request

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import java.io.Serializable

class LeaguesRequest: Serializable {
    data class Filter(
        var sportList: List<Sports>,
        var marketList: List<Int>,
        var isCombo: Boolean = false,
        var dateFrom: String? = null,
        var dateTo: String? = null,
        var isAllLive: Boolean = false,
        @Transient val selectedLeagueIds: List<Int>? = null
    ) : Serializable, ILeaguesRequest
    {
        data class Sports(
            var sport: Int
        ) : Serializable
    }
    data class Search(
        @SerializedName("FilterString") var filterString: String
    ) : Serializable, ILeaguesRequest

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createLeaguesFilterRequest(
            sportId: Int,
            marketTypes: List<Int>,
            dateFrom: String? = null,
            dateTo: String? = null,
            isCombo: Boolean = false
        ) : Filter {
            // Wraps the single sport id in a one-element list, because Filter holds sports as a
            // list.
            val sportId = listOf(Filter.Sports(sportId))
            // A lone market type 3 marks the request as all-live
            val isAllLive = marketTypes.size == 1 && marketTypes[0] == 3
            // For example, marketTypes [3] gives isAllLive true, while [3, 1] gives false; an
            // empty list also gives false, since the size check runs before the index.
            return Filter(sportId, marketTypes, isCombo = isCombo, dateFrom = dateFrom, dateTo = dateTo, isAllLive = isAllLive)
        }

        @JvmStatic
        fun createSearchMatchesByKeywordsRequest(text: String) : Search {
            // The text is passed unchanged and serialized under the name FilterString.
            return Search(text)
        }
    }
}
