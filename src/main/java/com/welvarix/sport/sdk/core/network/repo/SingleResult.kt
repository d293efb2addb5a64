package com.welvarix.sport.sdk.core.network.repo

import com.welvarix.sport.sdk.core.common.IKeepInProguard

/**
 * Wraps a value that is already present, so handling calls the callback once and reports true.
 */
class SingleResult<T>(val data: T) : ApiResult<T>, IKeepInProguard {
    override suspend fun handleResult(callback: suspend (T) -> Unit): Boolean {
        callback(data)
        return true
    }
}
