/*
 * Builds serializable requests that describe which sport-category menu to fetch, using time-window
 * and market flags, and derives a per-day cache file name from those flags. The companion factory
 * is the defaulted entry point. Request implements ISportCategoryRequest, so its file name and
 * fetchLocalData are read through that interface, while isAllMarket and isFavourite summarise the
 * flags.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.utils.getToday

import java.io.Serializable

class SportCategoryRequest {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun createSportCategoryRequest(
            today: Boolean = false,
            live: Boolean = false,
            early: Boolean = false,
            combo: Boolean = false,
            championsLeague: Boolean = false,
            favourite: Boolean = false,
            vr: Boolean = false,
            selectedMarketName: String? = null,
            filterDateId: String? = null,
            fetchLocalData: Boolean = false
        ): Request {
            return Request(
                today,
                live,
                early,
                combo,
                favourite,
                championsLeague,
                vr,
                selectedMarketName,
                filterDateId,
                fetchLocalData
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
        var vr: Boolean = false,
        var selectedMarketName: String? = null,
        var filterDateId: String? = null,
        @Transient
        override var fetchLocalData: Boolean = false,
    ) : ISportCategoryRequest, Serializable {
        /**
         * The prefix is ob_menu_ when today and early are both set, ob_menu_B_ when neither live
         * nor today is set, and ob_menu_A_ otherwise. The flags, param1 minus its first character,
         * vr and the getToday date then follow, joined by underscores. A null requestParams or
         * param1 adds the text null. For example, live alone gives
         * ob_menu_A_false_true_false_false_false_false_<param1 tail>_false_<date>.json.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return if (today && early) "ob_menu_".plus(this.today).plus("_").plus(this.live).plus("_").plus(this.early).plus("_")
                .plus(this.combo).plus("_").plus(this.favourite).plus("_").plus(this.championsLeague).plus("_")
                .plus(requestParams?.param1?.substring(1)).plus("_").plus(this.vr).plus("_").plus(getToday("yyyy-MM-dd")).plus(".json")
            else if (!live && !today) "ob_menu_B_".plus(this.today).plus("_").plus(this.live).plus("_").plus(this.early).plus("_")
                .plus(this.combo).plus("_").plus(this.favourite).plus("_").plus(this.championsLeague).plus("_")
                .plus(requestParams?.param1?.substring(1)).plus("_").plus(this.vr).plus("_").plus(getToday("yyyy-MM-dd")).plus(".json")
            else if (favourite || live || championsLeague || combo || early) "ob_menu_A_".plus(this.today).plus("_").plus(this.live).plus("_")
                .plus(this.early).plus("_").plus(this.combo).plus("_").plus(this.favourite).plus("_").plus(this.championsLeague).plus("_")
                .plus(requestParams?.param1?.substring(1)).plus("_").plus(this.vr).plus("_").plus(getToday("yyyy-MM-dd")).plus(".json")
            else "ob_menu_A_".plus(this.today).plus("_").plus(this.live).plus("_").plus(this.early).plus("_").plus(this.combo).plus("_")
                .plus(this.favourite).plus("_").plus(this.championsLeague).plus("_")
                .plus(requestParams?.param1?.substring(1)).plus("_").plus(this.vr).plus("_").plus(getToday("yyyy-MM-dd")).plus(".json")
        }

        /**
         * Counts six flags, leaving out vr. Four or more set, for example today, live, early and
         * combo, returns true.
         */
        fun isAllMarket(): Boolean {
            var isAll = 0
            if (today) isAll++
            if (live) isAll++
            if (early) isAll++
            if (combo) isAll++
            if (favourite) isAll++
            if (championsLeague) isAll++
            return isAll >= 4
        }

        fun isFavourite(): Boolean = favourite

        data class DateMenuRequest(
            val euid: String,
        ) : Serializable

    }
}
