/*
 * Models a serializable match result as nested lists: each Hl holds an Ol list, and each Ol
 * carries a result code and builds a display label.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class MatchResultResponse(
    val hl: List<Hl>,
    val hlid: String,
    val hmm: Int,
    val hpid: String,
    val hpn: String,
    val hpon: Int,
    val hps: String,
    val hpt: Int,
    val hshow: String,
    val hton: String,
    val mid: String,
    val title: List<Title>,
    val topKey: String
): Serializable {
    data class Title(
        val osn: String,
        val otd: Int
    ):Serializable

    data class Hl(
        val ad1: String,
        val ad2: String,
        val hid: String,
        val hv: String?,
        val ol: List<Ol>
    ):Serializable

    data class Ol(
        val oid: String,
        val on: String?,
        val ot: String,
        val otd: Int,
        val ott: String,
        val result: Int
    ):Serializable {
        /**
         * Joins the trimmed ott and the on with a space, so an ott of " Total " and an on of "2.5"
         * give "Total 2.5". A null or empty on gives only the trimmed ott.
         */
        fun getBetOption(): String {
            return if (!on.isNullOrEmpty()) {
                ott.trim() + " " + on
            } else {
                ott.trim()
            }
        }
    }

}
