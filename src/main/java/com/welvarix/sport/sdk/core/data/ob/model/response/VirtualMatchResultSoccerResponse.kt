/*
 * Holds a virtual soccer match result, with a list of VRHl entries whose Ol options each carry a
 * raw result code. Ol.oddResultStatus turns that code into a display label each time it is read.
 * Play and Rank are nested alongside but are not fields of the top-level class.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class VirtualMatchResultSoccerResponse(
    val hl: List<VRHl>,
    val hpid: String
) : Serializable {

    data class Play(
        val hsw: String,
        val ol: List<VROl>,
        val orderNo: Int,
        val playId: String,
        val playName: String
    ) : Serializable {
        data class VROl(
            val on: String,
            val ov: Double
        )
    }

    /** 赛果排名 */
    data class Rank(
        /** 名称 */
        val name: String,
        /** 号码 */
        val no: String,
        /** 排名 */
        val ranking: Int
    ) : Serializable

    data class VRHl(
        val hid: String,
        val ol: List<Ol>,
    ) : Serializable {
        data class Ol(
            val oid: String,
            val ott: String,
            val otv: String,
            /** 赛果 */
            val result: String
        ) : Serializable{
            /**
             * Not stored, so it is recomputed on every read. Codes "0" to "6" map to fixed labels;
             * for example, "4" gives "赢". Any other code is returned unchanged.
             */
            val oddResultStatus:String
                get() = when (result) {
                    "0" -> "无结果"
                    "1" -> "未知"
                    "2" -> "走水"
                    "3" -> "输"
                    "4" -> "赢"
                    "5" -> "赢半"
                    "6" -> "输半"
                    else -> result
                }
        }
    }

}
