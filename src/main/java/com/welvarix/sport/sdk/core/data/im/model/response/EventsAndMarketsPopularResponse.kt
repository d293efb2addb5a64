package com.welvarix.sport.sdk.core.data.im.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike the sibling responses, this is not a BaseIMResponse; it carries its own statusCode and
 * Delta.
 */
data class EventsAndMarketsPopularResponse(
    @SerializedName("Delta") val delta: Double,
    @SerializedName("StatusCode") val statusCode: Int,
    val elbs: List<Elb>? = emptyList(),
    val sdt: String
) : Serializable {

    data class Elb(
        val el: List<SelsModel>? = emptyList(),
        val st: Int
    ) : Serializable
}
