/*
 * Turns a sport category result into a success UI state. Null or empty results are logged and
 * dropped. Otherwise the model is cached on the view model, tagged with the polling and
 * date-filter flags, and emitted.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.utils.logTest
import kotlinx.coroutines.flow.FlowCollector

/**
 * State collector for sport category (赛事数据).
 */
internal class MenuByTypeCollector(
    private val viewModel: MatchListViewModel,
    private val polling: Boolean,
    private val filterDateChanged: Boolean
) : FlowCollector<SportCategoryUiModel?> {
    override suspend fun emit(value: SportCategoryUiModel?) {
        if (value == null || value.items.isNullOrEmpty()) {
            logTest("数据为空啦~~~~~$value")
            return
        }
        viewModel.latestSportCategoryUiModel = value
        value.isPolling = polling
        // Set to false here, whereas MenuStateCollector sets it to true.
        value.requestAllMarket = false
        value.filterDateChanged = filterDateChanged
        val success = Success(sportCategory = value)
        viewModel.emitUiState(showSuccess = Event(success))
    }
}
