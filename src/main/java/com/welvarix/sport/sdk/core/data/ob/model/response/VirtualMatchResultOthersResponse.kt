/*
 * Models the "others" virtual match result as a list of plays, each with its nested option
 * entries, plus a ranking list; every class is Serializable, so a whole instance can pass through
 * Java serialization.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * desc   : 虚拟赛事 -> 赛果 (其他)
 */
data class VirtualMatchResultOthersResponse(
        val plays: List<Play>,
        val rank: List<Rank>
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
        ) : Serializable
    }

    /**
     * ranking is an Int while no stays a String, so only ranking compares numerically.
     */
    data class Rank(
            val name: String,
            val no: String,
            val ranking: Int
    ) : Serializable
}
