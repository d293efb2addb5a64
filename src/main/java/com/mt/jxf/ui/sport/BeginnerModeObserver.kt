/*
 * Collects beginner-mode state for the fragment; the call suspends until the flow completes or the
 * coroutine is cancelled.
 */
package com.mt.jxf.ui.sport

import com.norvonor.sport.ui.pages.settings.BeginnerSettings

/**
 * 初学者模式观察者
 */
internal suspend fun HomeContentFragment.observeBeginnerMode() {
    BeginnerSettings.beginnerState.collect(BeginnerModeCollector(this))
}
