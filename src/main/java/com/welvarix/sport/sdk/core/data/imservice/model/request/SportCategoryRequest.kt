/*
 * Builds request objects for sport category queries. The companion factory fills a Request from
 * optional flags plus date and market strings, while FilterByDateRequest carries a page type and a
 * date range. Both implement ISportCategoryRequest and Serializable.
 */
package com.welvarix.sport.sdk.core.data.imservice.model.request

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import java.io.Serializable

class SportCategoryRequest {
    companion object {
        /**
         * JvmOverloads and JvmStatic let Java callers omit trailing arguments. The factory passes
         * selectedMarketName before dateFrom because Request declares it in that order.
         */
        @JvmOverloads
        @JvmStatic
        fun createSportCategoryRequest(
            today: Boolean = false,
            live: Boolean = false,
            early: Boolean = false,
            combo: Boolean = false,
            favourite: Boolean = false,
            championsLeague: Boolean = false,
            dateFrom: String? = null,
            dateTo: String? = null,
            selectedMarketName: String? = null
        ) = Request(today, live, early, combo, favourite, championsLeague, selectedMarketName, dateFrom, dateTo)
    }

    data class Request (
        var today: Boolean = false,
        var live: Boolean = false,
        var early: Boolean = false,
        var combo: Boolean = false,
        var favourite: Boolean = false,
        var championsLeague: Boolean = false,

        var selectedMarketName: String? = null,
        var dateFrom: String? = null,
        var dateTo: String? = null,
        @Transient
        override var fetchLocalData: Boolean = false
    ) : ISportCategoryRequest, Serializable {
        /**
         * Returns an empty name for any params, null included.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String = ""

        /**
         * Gson maps isCombo to the JSON key IsCombo.
         */
        data class AllSportCountRequest (
            @SerializedName("IsCombo") val isCombo: String? = null
        ): Serializable
    }


    /**
     * pageType defaults to the string "1", and programmeld accepts any Number or null.
     */
    data class FilterByDateRequest (
        var pageType: String = "1",
        var startDate: String? = null,
        var endDate: String? = null,
        var programmeld: Number? = null,
        @Transient
        override var fetchLocalData: Boolean = false
    ) : ISportCategoryRequest, Serializable {
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String = ""
    }
}
