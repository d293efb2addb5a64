/*
 * Start hook for the JSON flow: it calls onStart and emits nothing.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<String?>.fetchDataToJsonOnStart(
    noinline onStart: () -> Unit
) {
    onStart.invoke()
}
