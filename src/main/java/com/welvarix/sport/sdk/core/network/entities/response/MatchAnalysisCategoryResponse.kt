package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

/** One match-analysis category offered for a match: its [type] key and display [name]. */
data class MatchAnalysisCategoryResponse(
    val type: String,
    val name: String,
) : Serializable
