/*
 * Serializable data class holding one row of values: an integer ranking and type, the team, league
 * and count fields as strings, and optional title and footer flag. Equality uses only these
 * constructor values; the observable fields below are excluded.
 */
package com.norvonor.runtime.utils.test

import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import java.io.Serializable

data class TestModel2(
    val ranking: Int,
    val team: String,
    val league: String,
    val played: String,
    val wins: String,
    val losses: String,
    val draws: String,
    val goals: String,
    val goalDifference: String,
    val points: String,
    val type: Int,
    val title: String = "",
    val isFooter: Boolean = false
) : Serializable {

    // Kept outside the constructor, so it takes no part in equals/hashCode/copy
    var itemsWithFooter: List<TestModel2>? = null

    /**
     * Each instance gets its own observable label starting at this text, and views bound to it
     * refresh when set() changes it.
     */
    val expandedStatus = ObservableField("展开")
    /**
     * Starts at 180f, and copy() builds a new instance, so both observables reset to their
     * starting values there.
     */
    val expandedRotationStatus = ObservableFloat(180f)
}
