/*
 * Collector that takes home page results without acting on them.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transfer request home page flow collector.
 */
internal object TransferHomePageCollector : FlowCollector<HomePageUiModel> {
    /**
     * The empty body discards every value.
     */
    override suspend fun emit(value: HomePageUiModel) {
    }
}
