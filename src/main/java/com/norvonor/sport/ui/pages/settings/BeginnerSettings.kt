/*
 * Keeps a per-user beginner flag in KeyValueUtils storage and mirrors it in a StateFlow for
 * observers. userId must be set before any read or write. After userId changes,
 * refreshBeginnerState must be called to load the stored value into the flow, because setting
 * userId alone does not update it.
 */
package com.norvonor.sport.ui.pages.settings

import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object BeginnerSettings {
    // Settings are stored per user, keyed by this id
    var userId: String? = null

    private val _beginnerState = MutableStateFlow(false)
    val beginnerState: StateFlow<Boolean> = _beginnerState

    fun refreshBeginnerState() {
        _beginnerState.value = isBeginnerType()
    }

    fun isBeginnerType(): Boolean {
        // A null or empty userId reads as not beginner.
        return if (userId.isNullOrEmpty()) {
            false
        } else {
            KeyValueUtils.getCurrent().getBoolean("local_beginner_type_$userId", false)
        }
    }

    fun saveBeginnerType(enabled: Boolean) {
        if (userId == null) return
        KeyValueUtils.getCurrent().putBoolean("local_beginner_type_$userId", enabled)
    }
    fun saveOddsDisplay(display: Int) {
        if (userId == null) return
        KeyValueUtils.getCurrent().putInt("local_odds_display_$userId", display)
    }

    fun setBeginnerType(enabled: Boolean) {
        saveBeginnerType(enabled)
        // The flow is updated even when userId is null and nothing was saved.
        _beginnerState.value = enabled
    }

}
