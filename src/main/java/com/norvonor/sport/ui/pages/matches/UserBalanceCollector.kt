/*
 * Wraps each emitted balance in a Success with userBalance set and passes it to the view model
 * inside an Event.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.extension.event.Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * State collector for user balance.
 */
internal class UserBalanceCollector(
    private val viewModel: MatchListViewModel
) : FlowCollector<Double> {
    override suspend fun emit(value: Double) {
        val success = Success(userBalance = value)
        viewModel.emitUiState(showSuccess = Event(success))
    }
}
