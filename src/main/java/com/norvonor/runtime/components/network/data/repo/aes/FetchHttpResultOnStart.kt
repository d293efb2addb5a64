/*
 * Invokes the onStart callback for the HTTP result flow and emits nothing.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.fetchHttpResultOnStart(onStart: () -> Unit) {
    onStart()
}
