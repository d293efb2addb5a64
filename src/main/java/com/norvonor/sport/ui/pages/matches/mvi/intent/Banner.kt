/*
 * Models the stages of one banner load as partial changes, and each stage rewrites a LoadingState
 * through reduce. Loading only sets isLoading. Success stores the fetched model and clears the
 * error text. Fail drops any data and records the error text. Both Success and Fail reset
 * isLoading and loadFinished to false.
 */
package com.norvonor.sport.ui.pages.matches.mvi.intent

import androidx.compose.runtime.internal.StabilityInferred
import com.norvonor.runtime.mvi.state.LoadingState
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

sealed class Banner : EventsAndMarketsPartialChange {

    override fun reduce(oldState: LoadingState): LoadingState {
        return when (this) {
            // Every other field, including earlier data or an earlier error, is kept from oldState
            // while loading.
            Loading -> oldState.copy(
                isLoading = true
            )

            is Success -> oldState.copy(
                data = this.getDataValue(),
                isLoading = false,
                loadFinished = false,
                errorInfo = ""
            )

            is Fail -> oldState.copy(
                data = null,
                isLoading = false,
                loadFinished = false,
                errorInfo = this.getErrorText()
            )
        }
    }

    @StabilityInferred(parameters = 1)
    data class Fail(private val error: String) : Banner() {
        fun getErrorText(): String {
            return this.error
        }
    }

    @StabilityInferred(parameters = 0)
    data class Success(private val data: EventsAndMarketsUiModel) : Banner() {
        fun getDataValue(): EventsAndMarketsUiModel {
            return this.data
        }
    }

    @StabilityInferred(parameters = 1)
    object Loading : Banner()
}
