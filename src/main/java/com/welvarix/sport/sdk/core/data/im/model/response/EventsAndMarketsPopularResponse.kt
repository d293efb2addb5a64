package com.welvarix.sport.sdk.core.data.im.model.response

import java.io.Serializable

/**
 * Unlike the sibling responses, this is not a BaseIMResponse; it carries its own StatusCode and
 * Delta.
 */
data class EventsAndMarketsPopularResponse(
    val Delta: Double,
    val StatusCode: Int,
    val elbs: List<Elb>? = emptyList(),
    val sdt: String
) : Serializable {

    data class Elb(
        val el: List<SelsModel>? = emptyList(),
        val st: Int
    ) : Serializable
}
