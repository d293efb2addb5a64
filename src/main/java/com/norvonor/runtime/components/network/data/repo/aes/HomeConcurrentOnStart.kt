/*
 * Runs the supplied `onStart` callback. The collector parameter is ignored, so nothing is emitted
 * to it.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.norvonor.runtime.components.network.data.response.QYHomePageMultipleResponse
import kotlinx.coroutines.flow.FlowCollector

class HomeConcurrentOnStart(
    private val onStart: () -> Unit
) {
    suspend operator fun invoke(
        collector: FlowCollector<QYHomePageMultipleResponse>
    ) {
        onStart.invoke()
    }
}
