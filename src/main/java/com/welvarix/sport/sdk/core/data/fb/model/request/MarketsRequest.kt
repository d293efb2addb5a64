/*
 * Builds a request for a match's markets: the companion factory fills a Request from an event id
 * and options, then sets the inherited language type, and the Request names the local JSON file
 * its data is stored under.
 */
package com.welvarix.sport.sdk.core.data.fb.model.request

import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.utils.getToday
import java.io.Serializable

class MarketsRequest : Serializable {

    data class Request(
        /** 賽事Id  */
        var matchId: Int,
        /** 是否為香港盤  */
        var isHKOddsType: Boolean = false,
        /**
         * 前往主播頁面使用參數
         * 連接的url
         */
        @Transient
        var animUrl: String? = null,
        @Transient
        var videoUrls: List<String>? = null,
        @Transient
        override var fetchLocalData: Boolean = false,
    ) : FBHttpRequest(), Serializable, IMarketsRequest {
        /**
         * For example, match 123 with isHKOddsType false gives
         * "fb_markets_123_false_<today>.json", so each day uses a new file and HK and non-HK odds
         * are stored apart.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String =
            "fb_markets_${matchId}_${isHKOddsType}_${getToday("yyyy-MM-dd")}.json"
    }

    companion object {
        /**
         * 获取盘口信息
         *
         * @param eventId 赛事id
         * @param isHKOddsType 是否為香港盤
         * @param animUrl 前往主播頁面使用參數 連接的url
         * @param videoUrls 前往主播頁面使用參數 連接的url
         * @param fetchLocalData 是否获取本地数据
         * @param languageType 语言类型
         */
        @JvmStatic
        @JvmOverloads
        fun createMarketsRequest(
            eventId: Int,
            isHKOddsType: Boolean = false,
            animUrl: String? = null,
            videoUrls: List<String>? = null,
            fetchLocalData: Boolean = false,
            languageType: String = "CMN",
        ): Request {
            // languageType is set in apply because it is not a constructor parameter of Request;
            // callers that omit it get "CMN".
            return Request(
                matchId = eventId,
                isHKOddsType = isHKOddsType,
                animUrl = animUrl,
                videoUrls = videoUrls,
                fetchLocalData = fetchLocalData
            ).apply { this.languageType = languageType }
        }
    }
}
