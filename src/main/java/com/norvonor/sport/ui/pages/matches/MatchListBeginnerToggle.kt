/*
 * Click handler that reads the current beginner state and stores its negation, so each click
 * inverts it.
 */
package com.norvonor.sport.ui.pages.matches

import android.view.View
import com.norvonor.sport.ui.pages.settings.BeginnerSettings

/**
 * Flips the beginner mode setting.
 */
internal object MatchListBeginnerToggle : (View) -> Unit {
    override fun invoke(sourceView: View) {
        BeginnerSettings.setBeginnerType(!BeginnerSettings.beginnerState.value)
    }
}
