/*
 * Defines the request payloads used to fetch sport categories. Request carries market flags and an
 * optional date range, and FilterByDateRequest carries a page type, dates and a programme id. Both
 * implement ISportCategoryRequest and mark fetchLocalData @Transient, so Gson and Java
 * serialization skip it. The companion factory builds a Request for Java callers.
 */
package com.welvarix.sport.sdk.core.data.im.model.request

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import java.io.Serializable

class SportCategoryRequest {
    data class Request(
        var today: Boolean = false,
        var live: Boolean = false,
        var early: Boolean = false, // 早盘
        var combo: Boolean = false,
        var favourite: Boolean = false,
        var championsLeague: Boolean = false, //欧洲冠军杯
        var selectedMarketName: String? = null,
        var dateFrom: String? = null,
        var dateTo: String? = null,
        @Transient
        override var fetchLocalData: Boolean = false
    ): ISportCategoryRequest, Serializable {
        /**
         * Ignores requestParams and always returns an empty name.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }

        /**
         * The markets list is written under the JSON key "Markets", and isCombo is sent as a
         * String, not a Boolean.
         */
        data class RealRequestBody(
            @SerializedName("Markets") val markets: List<Int>,
            val isCombo: String
        ): Serializable
    }

    data class FilterByDateRequest(
        var pageType: String = "1",
        var startDate: String? = null,
        var endDate: String? = null,
        var programmeld: Number? = null,
        @Transient
        override var fetchLocalData: Boolean = false
    ): ISportCategoryRequest,Serializable{
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }
    }

    companion object{
        @JvmStatic
        @JvmOverloads
        fun createSportCategoryRequest(today: Boolean = false, live: Boolean = false, early: Boolean = false, combo: Boolean = false, favourite: Boolean = false,   championsLeague: Boolean=false,
                                  dateFrom: String? = null,
                                  dateTo: String? = null,
                                       selectedMarketName: String?=null): Request {
            // Positional arguments follow Request's parameter order, so selectedMarketName is
            // passed before dateFrom and dateTo, even though the factory declares it last.
            return  Request(today = today, live, early, combo, favourite, championsLeague = championsLeague, selectedMarketName,dateFrom, dateTo)
        }

    }

}
