/*
 * Completion hook for the JSON flow: it ignores the throwable and only calls onComplete.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<String?>.fetchDataToJsonOnComplete(
    e: Throwable?,
    noinline onComplete: () -> Unit
) {
    onComplete.invoke()
}
