/*
 * Holds one match's IDs, team and league names and dates, in field groups sharing a prefix, as an
 * immutable value that can be passed between Android components.
 */
package com.norvonor.runtime.components.network.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading code from the constructor properties, so any
 * added property is carried along; every field is a non-null String except fbSportId, which may be
 * null.
 */
@Parcelize
data class MatchInfoByNamiResponse(
    val fbAwayTeamId: String,
    val fbAwayTeamName: String,
    val fbHomeTeamId: String,
    val fbHomeTeamName: String,
    val fbLeagueId: String,
    val fbLeagueName: String,
    val fbMatchDate: String,
    val fbMatchId: String,
    val id: String,
    val nmMatchDate: String,
    val nmMatchId: String,
    val obAwayTeamId: String,
    val obAwayTeamName: String,
    val obHomeTeamId: String,
    val obHomeTeamName: String,
    val obLeagueId: String,
    val obLeagueName: String,
    val obMatchDate: String,
    val obMatchId: String,
    val obSportId: String,
    val fbSportId: String?
):Parcelable
