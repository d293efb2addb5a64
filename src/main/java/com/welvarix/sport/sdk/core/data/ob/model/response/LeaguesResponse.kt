/*
 * Holds a league listing split into livedata and nolivedata lists, whose entries share one field
 * set and one set of accessors; implementing Serializable lets the whole tree be passed as one
 * object.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class LeaguesResponse(
    val livedata: List<Livedata>? = listOf(),
    val nolivedata: List<Nolivedata>? = listOf()
) : Serializable {
    data class Livedata(
        val csid: String,
        val lurl: String,
        val mids: String,
        val tf: Boolean,
        val tid: String,
        val tn: String
    ) : Serializable {
        fun isFavourited(): Boolean = tf
        fun leagueId(): String = tid
        fun leagueLogo(): String = lurl
        fun leagueName(): String = tn
        /**
         * Parses csid on each call; String.toInt throws NumberFormatException unless csid is a
         * plain decimal integer, e.g. "7" gives 7 but "abc" throws.
         */
        fun sportId(): Int = this.csid.toInt()
    }

    data class Nolivedata(
        val csid: String,
        val lurl: String,
        val mids: String,
        val tf: Boolean,
        val tid: String,
        val tn: String
    ) : Serializable {
        fun isFavourited(): Boolean = tf
        fun leagueId(): String = tid
        fun leagueLogo(): String = lurl
        fun leagueName(): String = tn
        /**
         * Same parsing rule as Livedata.sportId.
         */
        fun sportId(): Int = this.csid.toInt()
    }
}
