/*
 * Gson maps the JSON keys "1", "2" and "3" onto three nullable filters; the regular filter carries
 * mids, tids and exclusions, while the other two carry only mids.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CollectMatchesResponse(
    @SerializedName("1")
    val regular: RegularMatchFilter?,  // "1"：普通赛事的筛选条件

    @SerializedName("2")
    val champion: MatchIdFilter?,      // "2"：冠军赛事的筛选条件

    @SerializedName("3")
    val eSports: MatchIdFilter?,       // "3"：电竞赛事的筛选条件
) : Serializable {

    data class RegularMatchFilter(
        val exclude: List<Exclude>?,
        val mids: List<String>?,               // 赛事 ID 列表（可能为空）
        val tids: List<String>?,
    ) : Serializable {

        /**
         * Unlike the enclosing filter, tids here is one nullable string rather than a list.
         */
        data class Exclude(
            val mids: List<String>?,
            val tids: String?,
        ) : Serializable
    }

    data class MatchIdFilter(
        val mids: List<String>?
    ) : Serializable
}
