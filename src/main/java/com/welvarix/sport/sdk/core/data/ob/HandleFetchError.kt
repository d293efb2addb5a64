package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.network.exception.SdkException

internal suspend fun handleFetchError(
    e: SdkException,
    onError: ((SdkException) -> Unit)?,
) {
    // With no callback, the error propagates through the flow instead of being swallowed.
    if (onError == null) {
        throw e
    } else {
        onError.invoke(e)
    }
}
