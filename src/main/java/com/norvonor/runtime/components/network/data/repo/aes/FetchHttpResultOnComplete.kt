/*
 * Invokes onComplete for the HTTP result flow and emits no value.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.fetchHttpResultOnComplete(
    e: Throwable,
    onComplete: () -> Unit,
) {
    onComplete()
}
