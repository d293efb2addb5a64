/*
 * Response type extending BaseIMResponse that nests Oel entries, each carrying Oe items; both
 * lists default to empty but are nullable.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

data class ChampionsLeagueResponse(
    val oels: List<Oel>? = emptyList()
) : BaseIMResponse(), Serializable {

    /**
     * Fields are kept as received; dts and edt stay plain strings and are not parsed.
     */
    data class Oel(
        val cid: String,
        val dts: String,
        val edt: String,
        val ino: Int,
        val oen: String,
        val oes: List<Oe>? = emptyList(),
        val ot: Int,
        val st: Int
    ) : Serializable {
        data class Oe(
            val btn: String,
            val eid: Int,
            val il: Boolean,
            val odds: Double,
            val osn: String,
            val otid: Int,
            val pid: Int,
            val ssn: String,
            val wsid: Long
        ) : Serializable {
            /**
             * The result depends only on il.
             */
            fun locked(): Boolean = il
        }
    }
}
