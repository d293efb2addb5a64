/*
 * Only calls the onStart callback when invoked; nothing is emitted to the collector.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.norvonor.runtime.components.network.data.response.QYHomePageMultipleResponse
import kotlinx.coroutines.flow.FlowCollector

internal class OnStartAction(private val onStart: () -> Unit) {
    suspend operator fun invoke(collector: FlowCollector<QYHomePageMultipleResponse>) {
        onStart()
    }
}
