/*
 * Turns any upstream exception in a menu flow into an SdkException with code "0" for onError, then
 * emits an empty map so collectors still get a value.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal fun Flow<Map<String, List<SportCategoryResponse>>>.menuCatch(
    onError: (SdkException) -> Unit
) = catch {
    onError(SdkException(code = "0", message = it.message))
    emit(emptyMap())
}
