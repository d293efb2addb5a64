/*
 * Partial changes for a load-more request, each folding into LoadingState through reduce: Loading
 * marks a request in flight, Success replaces the data, and Fail keeps the earlier data with a
 * message.
 */
package com.norvonor.sport.ui.pages.matches.mvi.intent

import com.norvonor.runtime.mvi.state.LoadingState
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

internal sealed class More : EventsAndMarketsPartialChange {
    object Loading : More()
    data class Success(val data: EventsAndMarketsUiModel) : More()
    data class Fail(val error: String) : More()

    override fun reduce(oldState: LoadingState): LoadingState {
        return when (this) {
            Loading -> {
                // Clearing fail here drops any earlier error while the new request runs.
                oldState.copy(isLoadMore = false, isLoading = true, fail = "")
            }

            is Success -> {
                oldState.copy(
                    data = data,
                    isLoadMore = false,
                    isLoading = false,
                    fail = ""
                )
            }

            is Fail -> {
                // A failed load leaves the list already shown untouched; only fail carries the
                // message.
                oldState.copy(
                    data = oldState.data,
                    isLoadMore = false,
                    isLoading = false,
                    fail = error
                )
            }
        }
    }

}
