/*
 * Models a delta response in which the JSON key Delta fills the delta string, next to a nullable
 * dc list; the class also implements IMEventsResponseModel.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IMEventsResponseModel
import java.io.Serializable

data class EventsAndMarketsDeltaResponse(
    @SerializedName("Delta") val delta: String,
    val dc: List<Dc>? = emptyList()
) : BaseIMResponse(), Serializable, IMEventsResponseModel
