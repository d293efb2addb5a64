/*
 * Views an API state flow as holding only its Ready values. Each collection re-collects upstream
 * through ReadyStateFilter.
 */
package com.mt.jxf.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReadyStateFlow(private val upstream: Flow<MainViewModel.ApiState>) : Flow<MainViewModel.ApiState> {
    override suspend fun collect(collector: FlowCollector<MainViewModel.ApiState>) {
        upstream.collect(ReadyStateFilter(collector))
    }
}
