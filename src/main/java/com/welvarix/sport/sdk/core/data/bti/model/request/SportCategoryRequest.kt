/*
 * Describes which sports-category menu to load and names the local cache file for that request.
 * The companion factory forwards every flag and optional string to Request unchanged. Request
 * implements ISportCategoryRequest and Serializable, and fetchLocalData is transient on the JVM.
 * getDataStoreFileName picks a prefix from the today, live and early flags, then appends every
 * other field and the current date, so any change of filter or day gives a different file name.
 */
package com.welvarix.sport.sdk.core.data.bti.model.request

import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.utils.getToday
import java.io.Serializable
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.jvm.Transient

class SportCategoryRequest {

    companion object {


        /**
         *  构建 [Request] 对象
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
            fetchLocalData: Boolean = false,
        ): Request {
            // Arguments are passed by name, so the factory's parameter order (dateFrom before
            // selectedMarketName) need not match the constructor's.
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
        /**
         * 今日 标志位,用于区分逻辑
         */
        var today: Boolean = false,

        /**
         * 滚球标志位，用于区分逻辑
         */
        var live: Boolean = false,

        /**
         * 早盘 标志位
         */
        var early: Boolean = false,

        /**
         * 综合过关 标志位
         */
        var combo: Boolean = false,


        /**
         * 我的收藏 标志位
         */
        var favourite: Boolean = false,

        /**
         * 单冠军汇总 标志位
         */
        var championsLeague: Boolean = false,

        /**
         * 玩法
         */
        var selectedMarketName: String? = null,

        /**
         * 开始日期
         */
        var dateFrom: String? = null,
        /**
         * 结束日期
         */
        var dateTo: String? = null,

        /**
         * 是否拉取本地缓存文件
         * @Transient: 不参与序列化
         */
        @Transient
        override var fetchLocalData: Boolean = false
    ) : ISportCategoryRequest, Serializable {
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            // The checks run in order, so today together with early takes the first prefix even
            // when live is also set. For example, today=false, live=false, early=true falls
            // through to "bti_menu_B_".
            val fileName = if (today && early) {
                "bti_menu_"
            } else if (live || today) {
                "bti_menu_A_"
            } else {
                "bti_menu_B_"
            }

            // Null strings become "null" in the templates, so the defaults give
            // "bti_menu_B_false_false_false_false_false_false_null_null_null_", then the date from
            // getToday, then ".json".
            return fileName +
                    "${today}_" +
                    "${live}_" +
                    "${early}_" +
                    "${combo}_" +
                    "${favourite}_" +
                    "${championsLeague}_" +
                    "${selectedMarketName}_" +
                    "${dateFrom}_" +
                    "${dateTo}_" +
                    getToday("yyyy-MM-dd") +
                    ".json"
        }
    }

}
