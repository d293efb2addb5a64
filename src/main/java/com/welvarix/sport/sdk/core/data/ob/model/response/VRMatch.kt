/*
 * Describes one virtual match that extends OBCommonMatch. Its markets and category list are
 * attached after construction, and its lod stage code can be turned into a display label.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class VRMatch(
    val batchNo: String,
    val lod: Any?,
    val lurl: String?,
    val malu: Any?,
    val mhlu: Any?,
    val frman: Any,
    val frmhn: Any,
    val no: String,
    val orderNo: Any,
    val teams: List<String>,
) : OBCommonMatch(),Serializable {
    /**
     * This stays null until a caller assigns it. It is declared in the class body, so equals,
     * hashCode and copy ignore it.
     */
    var vrMarkets: MutableList<MarketsByCategoryIdResponse>? = null
    var categoryList: MutableList<CategoryListResponse>? = null

    // Maps the stage code in lod to its display label; unknown codes are shown as-is,
    // a missing or non-text lod gives an empty string.
    fun getVRTimePart(): String {
        var time = ""
        // The is-check smart-casts lod to String, which lets the else branch return it unchanged.
        // For example, "Q8" maps to its label, "Q64" comes back as "Q64", and a non-String lod
        // such as 3 gives an empty string.
        if (lod is String) {
            when (lod) {
                "GROUPS" -> {
                    time = "小组赛"
                }
                "INGAME" -> {
                    time = "滚球"
                }
                "SEMIFINAL" -> {
                    time = "半决赛"
                }
                "FINAL" -> {
                    time = "决赛"
                }
                "Q4" -> {
                    time = "4强"
                }
                "Q8" -> {
                    time = "8强"
                }
                "Q16" -> {
                    time = "16强"
                }
                "Q32" -> {
                    time = "32强"
                }
                "PREGAME" -> {
                    time = "赛前"
                }
                else -> time = lod
            }
        }
        return time
    }
}
