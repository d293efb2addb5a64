/*
 * Collects BeginnerSettings.beginnerState into a BeginnerModeCollector, suspending the calling
 * coroutine while collection runs.
 */
package com.mt.jxf.ui.mine

import com.norvonor.sport.ui.pages.settings.BeginnerSettings

internal suspend fun MineFragment.observeBeginnerMode() {
    BeginnerSettings.beginnerState.collect(
        BeginnerModeCollector(this)
    )
}
