/*
 * Calls onComplete when the flow finishes and ignores the cause.
 */
package com.welvarix.sport.sdk.core.data.ob

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String?>.runOnComplete(
    cause: Throwable?,
    onComplete: () -> Unit,
) {
    onComplete()
}
