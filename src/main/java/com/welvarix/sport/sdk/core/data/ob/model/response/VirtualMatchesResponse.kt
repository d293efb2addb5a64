/*
 * Holds a serializable virtual-match batch: its match list, keyed detail entries, last results and
 * the timing of the next batch. Each Detail lists Team rows, whose raw string fields become
 * numbers and a ranking list through computed accessors.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class VirtualMatchesResponse(
    val batchNo: String,
    // 详情
    val detail: HashMap<String, Detail>? = HashMap(),
    // 虚拟的赛果
    val lastMatchScore: HashMap<String, VirtualMatchResultBasketballResponse>? = HashMap(),
    val lod: Any?,
    val matchs: List<VRMatch>,
    val mmp: Any?,
    val nextBatchNo: String?,
    val nextNo: Int?,
    val nextTime: String?,
    val no: String
) : Serializable {
    /**
     * 详情
     * @property mgt 玩法组总数
     * @property totalTime 动画时间
     * @property thirdMatchVideoUrl 三方地址
     * @property list 单个玩法
     */
    data class Detail(
        val csid: String,
        val list: List<Team>? = emptyList(),
        val mgt: String,
        val mid: String,
        val thirdMatchVideoUrl: String,
        val totalTime: String,
    ) : Serializable {

        data class Team(
            val away: String?,
            val awayName: String?,
            val home: String?,
            val homeName: String?,
            val time: String?,
            // 原始值通过 getRawUpdateTime 暴露，getUpdateTime 返回解析后的数值
            @get:JvmName("getRawUpdateTime")
            val updateTime: Any?,
            val ranking1: String?,
            val ranking2: String?,
            val ranking3: String?,
            val ranking4: String?,
            val ranking5: String?,
            val ranking6: String?,
        ) : Serializable {
            /**
             * Parses the time text as a Double, so a null time gives 0.0 and non-numeric text
             * throws NumberFormatException.
             */
            val goalTime: Double
                get() = time?.toDouble() ?: 0.0

            fun getUpdateTime(): Double = when {
                // Text starting with "." counts as zero, so ".5" gives 0.0, while 12 becomes 12.0
                // through toString parsing.
                updateTime == null || updateTime.toString().startsWith(".") -> 0.0
                else -> updateTime.toString().toDouble()
            }

            val rankingList: List<String>
                get() = mutableListOf<String>().apply {
                    // The list stays empty when ranking1 is null or empty; otherwise all six
                    // rankings are added in order, and a null among ranking2 to ranking6 throws.
                    if (!ranking1.isNullOrEmpty()) {
                        add(ranking1)
                        add(ranking2!!)
                        add(ranking3!!)
                        add(ranking4!!)
                        add(ranking5!!)
                        add(ranking6!!)
                    }
                }
        }
    }
}
