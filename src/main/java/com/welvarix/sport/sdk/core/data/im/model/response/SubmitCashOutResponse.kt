/*
 * Models the response to a cash-out submission. It carries dl and an optional list of Lbbil
 * entries, and each entry reports through canSell whether it may be sold.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

/**
 * 兑现提交
 */
data class SubmitCashOutResponse(
    val dl: Long,
    val lbbil: List<Lbbil>? = emptyList(),
) : BaseIMResponse(), Serializable {

    /**
     * Each Lbbil is one entry in the response; of its fields, only cs feeds canSell.
     */
    data class Lbbil(
        val `as`: Int,
        val bbp: Double,
        val bts: Int,
        val cs: Boolean,
        val eid: Int,
        val hs: Int,
        val pid: String,
        val wid: Long
    ) : Serializable {
        //false-不可出售 true-可出售
        fun canSell(): Boolean {
            return cs
        }
    }
}
