/*
 * Declares one suspending operation that updates a cache entry from a key and its JSON payload.
 */
package com.welvarix.sport.sdk.core.network.work.platform

import kotlinx.coroutines.CoroutineExceptionHandler

interface PlatformCacheUpdater {
    suspend fun updateCache(index: Int, priority: Int, key: String, json: String, coroutineExceptionHandler: CoroutineExceptionHandler)
}
