package com.norvonor.runtime.mvi.state

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

/**
 * The screen state that the match list's partial changes reduce: loading flags, the loaded
 * model and the error texts. Each change copies the old state with the fields it sets.
 */
data class LoadingState(
    val isLoading: Boolean = false,
    val isLoadMore: Boolean = false,
    val loadFinished: Boolean = false,
    val isFail: Boolean = false,
    val model: EventsAndMarketsUiModel? = null,
    val data: EventsAndMarketsUiModel? = null,
    val errorText: String = "",
    val errorInfo: String = "",
    val fail: String = "",
) {
    companion object {
        /** The state before the first change: nothing loaded, nothing failed. */
        val inital = LoadingState()
    }
}
