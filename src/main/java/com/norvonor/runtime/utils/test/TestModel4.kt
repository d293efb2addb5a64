/*
 * Serializable record of id, date, league, scores and results; the team fields default to empty
 * strings and the day count to zero, so callers may omit them.
 */
package com.norvonor.runtime.utils.test

import java.io.Serializable

data class TestModel4(
    val id: Int,
    val date: String,
    val league: String,
    val scores: String,
    val results: String,
    val teamLogo: String = "",
    val teamName: String = "",
    val teamResults: String = "",
    val numberOfDaysBetween: Int = 0,
): Serializable
