/*
 * Holds one league's id, name and optional logo under a sport id.
 */
package com.norvonor.sport.data

data class LeagueType(
    val sportId: Int,
    val leagueId: String,
    val leagueLogo: String?,
    val leagueName: String
)
