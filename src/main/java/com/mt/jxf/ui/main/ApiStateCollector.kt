/*
 * Reacts to API state updates by starting third-party authorization on each Ready value and
 * ignoring every other state.
 */
package com.mt.jxf.ui.main

import kotlinx.coroutines.flow.FlowCollector

internal class ApiStateCollector(private val model: MainViewModel) : FlowCollector<MainViewModel.ApiState> {
    override suspend fun emit(value: MainViewModel.ApiState) {
        if (value is MainViewModel.ApiState.Ready) {
            model.startThirdPartyAuthorizationIfNeeded()
        }
    }
}
