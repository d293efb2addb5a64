package com.welvarix.sport.sdk.core.data.imservice.model.response

import java.io.Serializable

/**
 * Scores are always present; red card counts are nullable and may be absent.
 */
data class RelatedScore(
    val EventGroupTypeId: Int,
    val HomeScore: Int,
    val AwayScore: Int,
    val HomeRedCard: Int?,
    val AwayRedCard: Int?,
) : Serializable
