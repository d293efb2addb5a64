/*
 * Serializable data class holding one record's id, date, league, scores and results.
 */
package com.norvonor.runtime.utils.test

import java.io.Serializable

data class TestModel3(
    val id: Int,
    val date: String,
    val league: String,
    val scores: String,
    val results: String,
): Serializable
