/*
 * Holds one basketball lineup entry for a match, with player name, age, height, weight, shirt
 * number, position and logo, as a Serializable value built on BaseMatchDataAnalysis(3).
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

data class BasketballLineupAnalysisResponse(
    val age: Int,
    val confirmed: Int,
    val height: Int,
    val logo: String?,
    val match_id: String,
    val name_zh: String?,
    val position: String?,
    val shirt_number: String?,
    val type: Int,
    val weight: Int
) : BaseMatchDataAnalysis(3), Serializable
