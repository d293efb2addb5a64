/*
 * Partial state changes for the first load of events and markets; reduce folds each one into the
 * previous LoadingState.
 */
package com.norvonor.sport.ui.pages.matches.mvi.intent

import com.norvonor.runtime.mvi.state.LoadingState
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

sealed class Init : EventsAndMarketsPartialChange {
    object Loading : Init()

    data class Success(val data: EventsAndMarketsUiModel) : Init()

    data class Fail(val error: String) : Init()

    override fun reduce(oldState: LoadingState): LoadingState {
        /**
         * Loading only raises isLoading and leaves any earlier model and error in place, while
         * Fail clears the model so old data is not shown beside the error.
         */
        return when (this) {
            is Loading -> oldState.copy(
                isLoading = true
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
