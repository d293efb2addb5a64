/*
 * Invokes the onComplete callback for the home page fetch flow; it emits nothing, whatever the
 * throwable.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.norvonor.runtime.components.network.data.response.QYHomePageMultipleResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<QYHomePageMultipleResponse>.fetchHomeConcurrentApisOnComplete(
    e: Throwable,
    onComplete: () -> Unit,
) {
    onComplete()
}
