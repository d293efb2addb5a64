/*
 * Builds the request objects for market data: a full Request and an incremental Delta, both
 * IMarketsRequest types, created through the companion factories. Request marks fetchLocalData
 * true and Delta false. Since that field is transient, Gson and Java serialization both leave it
 * out.
 */
package com.welvarix.sport.sdk.core.data.im.model.request

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import java.io.Serializable

class MarketsRequest: Serializable {
    data class Request(
        var sportId:Int,                          //体育ID
        var eventId:Int,                          //赛事ID
        var isCombo:Boolean,                      //是否是组合盘口
        var oddsType:Int,                         //盘口类型。欧1，香港2，美3，印尼4
        var marketType:Int,                       //盘口玩法：2:非滚球 4:滚球
        var animUrl: String? = null,
        var videoUrls:List<String>? = null,
        @Transient
        override  var fetchLocalData: Boolean = true,
    ):Serializable,IMarketsRequest{

        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }
        //组合盘口为3，否则为2
        fun type(): Int {
            return if (isCombo) 3 else 2
        }
    }

    /**
     * Gson writes these fields under PascalCase keys such as "EventId". The market field receives
     * the marketType argument of the factory.
     */
    data class Delta(
        @SerializedName("Delta") var delta:String,
        @SerializedName("EventId") var eventId:Int,
        @SerializedName("IsCombo") var isCombo:Boolean,                      //是否是组合盘口
        @SerializedName("Market") var market:Int,
        @SerializedName("OddsType") var oddsType:Int,                         //盘口类型。欧1，香港2，美3，印尼4
        @SerializedName("SportId") var sportId:Int,
        @Transient
        override var fetchLocalData: Boolean = false,
    ):Serializable,IMarketsRequest{

        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }
    }
    companion object{
        @JvmOverloads
        @JvmStatic
        fun createMarketsRequest(
            marketType:Int,
            sportId: Int,
            eventId: Int,
            oddsType: Int,
            isCombo: Boolean = false,
            animUrl: String? = null,
            videoUrls: List<String>? = null
        ):Request{
           // Arguments go in by position in constructor order, so the order here must follow the
           // Request constructor if its parameters are rearranged.
           return Request(sportId,eventId,isCombo,oddsType,marketType,animUrl,videoUrls,true)
        }

        @JvmOverloads
        @JvmStatic
        fun createMarketsDeltaRequest(marketType: Int, sportId:Int, eventId: Int,delta:String, isCombo:Boolean = false,oddsType:Int = 3):Delta{
            // oddsType defaults to 3, which the field comments list as US odds.
            return Delta(delta,eventId,isCombo,marketType,oddsType,sportId,false)
        }

    }
}
