package com.welvarix.sport.sdk.core.network.repo

import com.welvarix.sport.sdk.core.common.IKeepInProguard

/**
 * Result of running API using suspend function.
 */
fun interface ApiResult<T> : IKeepInProguard {

    /**
     * Handle result of suspendable API call.
     *
     * @param callback Callback to handle the result.
     */
    suspend fun handleResult(
        callback: suspend (T) -> Unit
    ): Boolean
}
