/*
 * Models a response as a nullable cbml list of groups, each pairing an Int m with a nullable list
 * of Com records; every class is Serializable.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

data class EventsAndMarketsBeforeNotStartedResponse(
    val cbml: List<Cbml>? = emptyList(),
) : BaseIMResponse(), Serializable {

    data class Cbml(
        val com: List<Com>? = emptyList(),
        val m: Int
    ) : Serializable

    /**
     * Every Com field is non-null with no default, so each one must be supplied at construction.
     */
    data class Com(
        val c: Int,
        val cid: Int,
        val cn: String,
        val cpmon: Int,
        val crbon: Int,
        val il: Boolean,
        val io: Boolean,
        val m: Int,
        val pid: Int,
        val pn: String,
        val pon: Int,
        val scn: String
    ) : Serializable
}
