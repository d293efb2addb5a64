/*
 * Passes only Ready API states to the wrapped collector and drops every other state.
 */
package com.mt.jxf.ui.main

import kotlinx.coroutines.flow.FlowCollector

internal class ReadyStateFilter(private val collector: FlowCollector<MainViewModel.ApiState>) : FlowCollector<MainViewModel.ApiState> {
    override suspend fun emit(value: MainViewModel.ApiState) {
        if (value is MainViewModel.ApiState.Ready) {
            collector.emit(value)
        }
    }
}
