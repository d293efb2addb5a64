/*
 * Title and score pair, Serializable, with isPastScore defaulting to true.
 */
package com.norvonor.sport.data

import java.io.Serializable

data class ScoreBoard(
    val title: String,
    val score: String,
    val isPastScore: Boolean = true
) : Serializable
