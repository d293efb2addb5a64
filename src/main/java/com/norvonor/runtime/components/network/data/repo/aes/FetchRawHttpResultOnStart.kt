/*
 * Calls onStart on each invoke; the collector is ignored and nothing is emitted.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import kotlinx.coroutines.flow.FlowCollector

internal class FetchRawHttpResultOnStart<T>(
    private val onStart: () -> Unit
) {

    suspend fun invoke(collector: FlowCollector<T?>) {
        onStart.invoke()
    }
}
