/*
 * A coroutine scope that is also Closeable. close() cancels the Job held in its context, which
 * cancels every coroutine launched in this scope.
 */
package com.welvarix.sport.sdk.core.data

import java.io.Closeable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) :
    Closeable,
    CoroutineScope {
    override fun close() {
        coroutineContext.cancel()
    }
}
