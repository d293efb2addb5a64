/*
 * Pairs a Delta string, read by Gson through its SerializedName key, with an optional EsModel
 * list, and serves as a BaseIMResponse and an IMEventsResponseModel.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IMEventsResponseModel
import java.io.Serializable

data class MarketsResponse(
    @SerializedName("Delta") val delta:String,
    val es: List<EsModel>? = emptyList()
): BaseIMResponse(), Serializable, IMEventsResponseModel {

    /**
     * Gives the first EsModel, or null when the list is null or empty.
     */
    val mainEsModel: EsModel?
        get() = es?.firstOrNull()
}
