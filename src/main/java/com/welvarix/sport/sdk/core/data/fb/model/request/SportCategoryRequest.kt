package com.welvarix.sport.sdk.core.data.fb.model.request

import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.utils.getDateBy
import java.io.Serializable

class SportCategoryRequest {

    companion object {

        /**
         * @param today 今天
         * @param live in playing
         * @param early early market
         * @param combo combo
         * @param favourite had favourite matches
         * @param championsLeague champions league mode / not champions league mode
         * @param dateFrom date from
         * @param dateTo date to
         * @param selectedMarketName selected market name
         * @param fetchLocalData use for fetch data from local cache
         */
        @JvmStatic
        @JvmOverloads
        fun createSportCategoryRequest(
            today: Boolean = false,
            live: Boolean = false,
            early: Boolean = false,
            combo: Boolean = false,
            favourite: Boolean = false,
            championsLeague: Boolean = false,
            dateFrom: String? = null,
            dateTo: String? = null,
            selectedMarketName: String? = null,
            fetchLocalData: Boolean = false
        ): Request {
            return Request(
                today = today,
                live = live,
                early = early,
                combo = combo,
                favourite = favourite,
                championsLeague = championsLeague,
                selectedMarketName = selectedMarketName,
                dateFrom = dateFrom,
                dateTo = dateTo,
                fetchLocalData = fetchLocalData
            )
        }
    }

    data class Request(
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
         * Builds the cache file name from all filter values and a date two days back.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {

            val prefix = when {
                // Order matters: today together with early must be tested before the live-or-today
                // branch, or it would fall into "fb_menu_A_". A request with today, early and live
                // all true still gets "fb_menu_".
                today && early -> {
                    "fb_menu_"
                }
                live || today -> {
                    "fb_menu_A_"
                }
                else -> {
                    "fb_menu_B_"
                }
            }

            // Booleans print as "true"/"false" and null strings as "null". With only today set,
            // the name is "fb_menu_A_true_false_false_false_false_false_null_null_null_" plus the
            // getDateBy text and ".json". fetchLocalData is left out, so two requests that differ
            // only in it share one file.
            return prefix + today + "_" + live + "_" + early + "_" + combo + "_" + favourite + "_" +
                    championsLeague + "_" + selectedMarketName + "_" + dateFrom + "_" + dateTo + "_" +
                    getDateBy("yyyy-MM-dd", -2) + ".json"
        }

        data class RealRequest(
            val languageType: String = "CMN"
        ) : Serializable
    }
}
