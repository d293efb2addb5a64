/*
 * Holds one score line read from JSON: home and away scores for an event group type, with optional
 * red card counts for each side.
 */
package com.welvarix.sport.sdk.core.data.imservice.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The red card counts are nullable, so a row without those keys gives null rather than a number.
 */
data class RelatedScore(
    @SerializedName("EventGroupTypeId") val eventGroupTypeId: Int,
    @SerializedName("HomeScore") val homeScore: Int,
    @SerializedName("AwayScore") val awayScore: Int,
    @SerializedName("HomeRedCard") val homeRedCard: Int?,
    @SerializedName("AwayRedCard") val awayRedCard: Int?,
) : Serializable
