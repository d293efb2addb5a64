/*
 * Calls the onStart callback without emitting anything to the flow.
 */
package com.welvarix.sport.sdk.core.data.ob

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String?>.runOnStart(onStart: () -> Unit) {
    onStart()
}
