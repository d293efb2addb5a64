/*
 * Coroutine exception handler that forwards an exception only when it is an SdkException with a
 * non-empty message. Matching exceptions are passed to the view model's _exception through
 * postValue. The handler does nothing with any other throwable.
 */
package com.norvonor.sport.ui.pages.matches

import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 全局异常捕获处理器
 * 过滤 SdkException 并发送给 UI 层处理
 */
class SdkExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: MatchListViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.message?.let {
            if (it.isNotEmpty() && exception is SdkException) {
                viewModel._exception.postValue(exception)
            }
        }
    }
}
