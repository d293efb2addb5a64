/*
 * Serializable odds record whose observable flags are computed once at construction; it counts as
 * locked when odds is empty or not positive.
 */
package com.norvonor.runtime.utils.test

import androidx.databinding.ObservableBoolean
import java.io.Serializable

data class TestModel8(
    val id: Int,
    val odds: String = "",
    val handicap: String = "",
    val source: String = ""
) : Serializable {
    fun locked() = odds.isNullOrEmpty() || 0.0 >= odds.toDouble()

    val showLockedView =
        ObservableBoolean(locked() || odds.isNullOrEmpty())

    val showLottieWhenOddChanged = ObservableBoolean(false)
}
