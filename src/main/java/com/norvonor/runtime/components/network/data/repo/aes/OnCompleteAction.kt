/*
 * Calls the onComplete callback each time it is invoked, whatever the throwable; the collector and
 * throwable are otherwise unused.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.norvonor.runtime.components.network.data.response.QYHomePageMultipleResponse
import kotlinx.coroutines.flow.FlowCollector

internal class OnCompleteAction(private val onComplete: () -> Unit) {
    suspend operator fun invoke(
        collector: FlowCollector<QYHomePageMultipleResponse>,
        e: Throwable?,
    ) {
        onComplete()
    }
}
