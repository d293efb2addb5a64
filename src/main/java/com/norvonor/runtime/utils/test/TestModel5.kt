/*
 * Serializable immutable record of an id and string fields; all fields after randomRate default to
 * empty.
 */
package com.norvonor.runtime.utils.test

import java.io.Serializable

data class TestModel5(
    val id : Int,
    val randomNumber: String,
    val randomRate: String,
    val resultsIn10Left: String = "",
    val resultsIn10Right: String = "",
    val teamLogo: String = "",
    val teamName: String = "",
) : Serializable
