/*
 * Calls onComplete on each invoke; the collector and throwable are ignored, so errors change
 * nothing.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import kotlinx.coroutines.flow.FlowCollector

internal class FetchRawHttpResultOnComplete<T>(
    private val onComplete: () -> Unit
) {

    suspend fun invoke(collector: FlowCollector<T?>, throwable: Throwable?) {
        onComplete.invoke()
    }
}
