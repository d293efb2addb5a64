/*
 * Partial state changes for the repeated network refresh of events and markets, folded into
 * LoadingState by reduce.
 */
package com.norvonor.sport.ui.pages.matches.mvi.intent

import com.norvonor.runtime.mvi.state.LoadingState
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

sealed class Loop : EventsAndMarketsPartialChange {

    object Loading : Loop()

    data class Success(val data: EventsAndMarketsUiModel) : Loop()

    data class Fail(val error: String) : Loop()

    override fun reduce(oldState: LoadingState): LoadingState {
        /**
         * Unlike Init, Loading clears the spinner and the error instead of raising isLoading, so a
         * refresh in progress keeps the current model on screen quietly; Success and Fail act as
         * in Init.
         */
        return when (this) {
            is Loading -> oldState.copy(
                isLoading = false,
                isFail = false,
                errorText = ""
            )

            is Success -> oldState.copy(
                isLoading = false,
                isFail = false,
                errorText = "",
                model = data
            )

            is Fail -> oldState.copy(
                isLoading = false,
                isFail = true,
                errorText = error,
                model = null
            )
        }
    }
}
