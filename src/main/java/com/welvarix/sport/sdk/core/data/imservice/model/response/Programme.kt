/*
 * Describes one programme from a response, mapped from JSON by Gson, with its market lines.
 */
package com.welvarix.sport.sdk.core.data.imservice.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field reads the JSON key named in its SerializedName annotation.
 */
data class Programme(
    @SerializedName("ProgrammeId") val programmeId: Int?,
    @SerializedName("ProgrammeName") val programmeName: String?,
    @SerializedName("MarketLines") val marketLines: List<MarketLine>
) : Serializable
