/*
 * Wraps a source flow and casts each element to HomePageUiModel. It then emits whatever
 * MainViewModel.stopPollingIfInitialDataLoadSuccessful returns for it, and an element of any other
 * type makes the cast throw.
 */
package com.mt.jxf.ui.main

import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UimodelFlowMap(private val source: Flow<Any>, private val viewModel: MainViewModel) :
    Flow<HomePageUiModel> {
    override suspend fun collect(collector: FlowCollector<HomePageUiModel>) {
        source.collect() { flow ->
            val model = flow as HomePageUiModel
            val stop = viewModel.stopPollingIfInitialDataLoadSuccessful(model)
            collector.emit(stop)
        }
    }
}
