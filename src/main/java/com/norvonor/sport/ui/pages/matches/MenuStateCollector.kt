/*
 * Emits the menu result as the marketType of a success UI state. A non-null model is first tagged
 * with the polling and date-filter flags, and requestAllMarket is set to true.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * State collector for the menu (菜单).
 */
internal class MenuStateCollector(
    private val viewModel: MatchListViewModel,
    private val polling: Boolean,
    private val filterDateChanged: Boolean
) : FlowCollector<SportCategoryUiModel?> {
    override suspend fun emit(value: SportCategoryUiModel?) {
        value?.apply {
            this.isPolling = this@MenuStateCollector.polling
            this.requestAllMarket = true
            this.filterDateChanged = this@MenuStateCollector.filterDateChanged
        }
        // A null value is still emitted, so the UI receives a success whose marketType is null.
        val success = Success(marketType = value)
        viewModel.emitUiState(showSuccess = Event(success))
    }
}
