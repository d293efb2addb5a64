/*
 * Installed as a coroutine exception handler, it passes SDK errors into the given
 * HomeContentModel's `_exception` LiveData so observers can react to failures.
 */
package com.mt.jxf.ui.sport

import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class HomeContentModelExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: HomeContentModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {

        val des = exception.message
        // Exceptions with a null or empty message, and every exception that is not an
        // SdkException, are dropped with no trace.
        if (!des.isNullOrEmpty()) {
            if (exception is SdkException) {
                // postValue is used because the handler may run on any thread.
                model._exception.postValue(exception)
            }
        }

    }
}
