/*
 * Models a live response: a nullable ale list of AleModel plus a required string d.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

data class EventsAndMarketsLiveResponse(
    val ale: List<AleModel>? = emptyList(),
    val d: String
) : BaseIMResponse(), Serializable
