/*
 * Wraps Flow collection so that failures reach a CoroutineExceptionHandler as an SdkException
 * carrying a message (localizedMessage, else message, else empty), the optional data and the
 * request URL. collectSafely collects inside withContext(handler). onEachSafely only builds a
 * catch/onEach chain, which the caller must still collect.
 */
package com.welvarix.sport.sdk.core.network.utils.ext

import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

/**
 * 协程安全收集 Flow 异常
 */
@JvmOverloads
suspend fun <T> Flow<T>.collectSafely(
    exceptionHandler: CoroutineExceptionHandler,
    errorExceptionData: Any? = null,
    requestUrl: String? = null,
    collector: suspend (value: T) -> Unit
) = withContext(exceptionHandler){
    try {
        collect(collector)
    } catch (cancellation: CancellationException) {
        // Cancellation is rethrown so the coroutine still cancels instead of being reported as an
        // SDK error.
        throw cancellation
    } catch (throwable: Throwable) {
        // Any other failure from upstream or from collector ends the collection here, and the
        // function then returns normally.
        exceptionHandler.handleException(coroutineContext, SdkException("",
            throwable.localizedMessage ?: throwable.message ?: "",
            data = errorExceptionData, requestUrl = requestUrl))
    }
}

/**
 * 协程安全处理 Flow 异常
 */
suspend fun <T> Flow<T>.onEachSafely(
    exceptionHandler: CoroutineExceptionHandler,
    collector: suspend (value: T) -> Unit,
    errorExceptionData: Any? = null,
    requestUrl: String? = null
) = withContext(exceptionHandler){
    // The returned Flow is not collected here, and because catch sits before onEach it handles
    // only upstream errors, not ones thrown by collector.
    this@onEachSafely.catch { throwable ->
        exceptionHandler.handleException(
            this@withContext.coroutineContext, SdkException("",
                throwable.localizedMessage ?: throwable.message ?: "",
                data = errorExceptionData, requestUrl = requestUrl)
        )
    }.onEach(collector)
}
