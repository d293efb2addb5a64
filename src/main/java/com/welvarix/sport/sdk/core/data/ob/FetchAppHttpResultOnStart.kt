/*
 * Private inline helper that only calls onStart, emitting nothing to the collector.
 */
package com.welvarix.sport.sdk.core.data.ob

import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun <T : Any> FlowCollector<T>.fetchAppHttpResultOnStart(onStart: () -> Unit) {
    onStart()
}
