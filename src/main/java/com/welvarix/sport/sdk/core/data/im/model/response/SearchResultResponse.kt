/*
 * Models a search reply as nested lists: each Sr groups Ci entries, exposed by leagues(), and each
 * Ci holds El entries, exposed by events(); every class is Serializable.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

data class SearchResultResponse(
    val sr: List<Sr>? = emptyList(),
    val sid: Int,
) : BaseIMResponse(), Serializable {
    data class Sr(
        val ci: List<Ci>? = emptyList(),
    ) : Serializable {
        fun leagues(): List<Ci>? = ci
    }

    data class Ci(
        val cid: Int,

        val cn: String?,

        val el: List<El>? = emptyList(),
    ) : Serializable {
        fun events(): List<El>? = el
    }

    data class El(
        val atn: String?,
        val edt: String,
        val eid: Int,
        val htn: String?,
        val isFav: Boolean,
        val m: Int,
    ) : Serializable {
        // Match status 3 marks a live event
        val isLive: Boolean
            get() = m == 3
    }
}
