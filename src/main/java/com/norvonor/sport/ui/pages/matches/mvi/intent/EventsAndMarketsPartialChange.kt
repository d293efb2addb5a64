/*
 * Contract for a change that derives a new LoadingState from the previous one.
 */
package com.norvonor.sport.ui.pages.matches.mvi.intent

import com.norvonor.runtime.mvi.state.LoadingState

sealed interface EventsAndMarketsPartialChange {
    fun reduce(oldState: LoadingState): LoadingState
}
