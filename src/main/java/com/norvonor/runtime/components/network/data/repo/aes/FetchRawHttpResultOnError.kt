package com.norvonor.runtime.components.network.data.repo.aes

import com.welvarix.sport.sdk.core.network.exception.SdkException

/**
 * Because the handler returns Unit, the rethrow happens only when onError is null.
 */
internal suspend fun fetchRawHttpResultOnError(
    e: SdkException,
    onError: ((SdkException) -> Unit)?,
) {
    // Without a handler the failure is rethrown.
    onError?.invoke(e) ?: throw e
}
