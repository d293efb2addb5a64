package com.norvonor.runtime.mvi.state

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

/**
 * The state of a loading list page that its partial changes reduce: whether a load (or a
 * load-more) is running, the current events and markets, and the last error text.
 */
data class LoadingState(
    val isLoading: Boolean = false,
    val isLoadMore: Boolean = false,
    val isFail: Boolean = false,
    val loadFinished: Boolean = false,
    val model: EventsAndMarketsUiModel? = null,
    val data: EventsAndMarketsUiModel? = null,
    val errorText: String = "",
    val errorInfo: String = "",
    val fail: String = "",
) {
    companion object {
        /** Nothing loaded yet and nothing running. */
        val inital = LoadingState()
    }
}
