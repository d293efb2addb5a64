/*
 * Turns flows of ResponseInfo into plain data or errors: a code of "10000" counts as success and
 * yields its data, and any other code throws SdkException with the code, message and limit. await
 * takes the first mapped value, and transformResponse returns a new flow. The execute variants
 * launch collection in the given scope and send failures through ExceptionHandle.handleException,
 * then GlobalErrorInterceptor, and only then the onError callback. retryWithDelays reruns a
 * suspending block with a pause after each failure, and the ignore functions are the default no-op
 * onError handlers.
 */
package com.mt.jxf.core.net

import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.entity.ResponseInfo
import com.mt.jxf.core.net.error.ExceptionHandle
import com.mt.jxf.core.net.error.ResponseThrowable
import com.mt.jxf.core.net.error.SdkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/**
 * 带重试的请求
 * @param maxRetries 最大重试次数
 * @param delays 延迟时间列表（毫秒），对应每次重试的延迟
 * @param block 请求逻辑
 * @return T 请求结果
 * @throws 最终捕获异常
 * 示例： 1秒，3秒，10秒
 * retryWithDelays(delays = listOf(1000, 3000, 10000)) {
 *     api.getData()
 * }
 */
suspend fun <T> retryWithDelays(
    maxRetries: Int = 3, delays: List<Long> = listOf(300, 600, 1200), block: suspend () -> T,
): T {
    // Keeps only the most recent failure so it can be rethrown once every attempt is used up.
    var lastError: Exception? = null
    // maxRetries counts total calls, not retries after a first call. With the defaults there are
    // three calls, with waits of 300 ms and 600 ms between them, and a 1200 ms wait after the
    // third failure before the throw.
    repeat(maxRetries) { attempt ->
        try {
            // This non-local return leaves the whole function on the first success, which ends the
            // repeat loop early.
            return block()
        } catch (e: Exception) {
            lastError = e
            // When delays is shorter than maxRetries, the later attempts run back to back with no
            // pause.
            if (attempt < delays.size) {  // 有对应的延迟配置时才延迟
                delay(delays[attempt])
            }
        }
    }
    // This line runs only after all attempts have failed. The fallback exception covers a
    // maxRetries of zero or less, where block never runs.
    throw lastError ?: Exception("未知错误")
}

/**
 * resp转化为data
 * 示例：val activity = api.getActivityByResidentId(residentId).await()
 * 业务码非成功时抛出 SdkException
 */
suspend fun <T> Flow<ResponseInfo<T>>.await(): T {
    // first() stops collecting after one mapped value. An empty upstream flow makes first() throw
    // NoSuchElementException.
    return this.map { it ->
        if (it.code == "10000") {
            // Null data is replaced by the shared NullData instance through an unchecked cast, so
            // callers get a non-null value.
            it.data ?: NullData.getInstance() as T
        } else {
            throw SdkException(it.code, it.message, it.limit)
        }
    }.first()
}

// 1. 流式执行扩展函数
fun <T> Flow<ResponseInfo<T>>.transformResponse(): Flow<T> =
    this.transform { it ->
        if (it.code == "10000") {
            // Emits exactly one value per response, either the data or NullData in its place.
            it.data?.let { data ->
                emit(data)
            } ?: emit(NullData.getInstance() as T)
        } else {
            // The catch below passes this and any upstream error through ExceptionHandle and
            // rethrows the result, so collectors see the handled error.
            throw SdkException(it.code, it.message, it.limit)
        }
    }.catch { e ->
        throw ExceptionHandle.handleException(e)
    }

// 2. 带 Loading 状态的流式执行
fun <T> Flow<ResponseInfo<T>>.executeWithLoading(
    scope: CoroutineScope,
    onStart: (() -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    onSuccess: (data: T) -> Unit,
    onError: (error: ResponseThrowable) -> Unit = ::ignoreLoadingError
) {
    // launch returns at once; every callback runs later inside the scope's coroutine.
    scope.launch {
        // onStart fires before the upstream begins. onCompletion fires after success or after a
        // handled error, so a loading indicator is cleared either way.
        this@executeWithLoading
            .onStart { onStart?.invoke() }
            .map { it ->
                if (it.code == "10000") {
                    it.data ?: NullData.getInstance() as T
                } else {
                    throw SdkException(it.code, it.message, it.limit)
                }
            }
            .catch { e ->
                val error = ExceptionHandle.handleException(e)
                // 尝试由全局异常拦截器处理
                if (GlobalErrorInterceptor.handleError(error)) {
                    // A true result from the interceptor skips onError. In both cases catch ends
                    // the flow without emitting, so onSuccess is not called.
                    return@catch
                }
                onError(error)
            }
            .onCompletion { onComplete?.invoke() }
            .collect { data ->
                onSuccess(data)
            }
    }
}

// 3. 不做 NullData 替换的流式执行（data 可能为 null）
fun <T> Flow<ResponseInfo<T>>.executeNullData(
    scope: CoroutineScope,
    onSuccess: (data: T) -> Unit,
    onError: (error: ResponseThrowable) -> Unit = ::ignoreNullDataError
) {
    scope.launch {
        this@executeNullData
            .map { it ->
                if (it.code == "10000") {
                    // Null data is passed through unchanged, so onSuccess may receive null.
                    it.data as T
                } else {
                    throw SdkException(it.code, it.message, it.limit)
                }
            }
            .catch { e ->
                val error = ExceptionHandle.handleException(e)
                // 尝试由全局异常拦截器处理
                if (GlobalErrorInterceptor.handleError(error)) {
                    return@catch
                }
                onError(error)
            }
            .collect { data ->
                onSuccess(data)
            }
    }
}

// 4. 普通流式执行
fun <T> Flow<ResponseInfo<T>>.execute(
    scope: CoroutineScope,
    interceptGlobalError: Boolean = true,
    onSuccess: (data: T) -> Unit,
    onError: (error: ResponseThrowable) -> Unit = ::ignoreExecuteError
) {
    scope.launch {
        this@execute
            .map { it ->
                if (it.code == "10000") {
                    it.data ?: NullData.getInstance() as T
                } else {
                    throw SdkException(it.code, it.message, it.limit)
                }
            }
            .catch { e ->
                val error = ExceptionHandle.handleException(e)
                // Passing false bypasses the global interceptor, so onError sees every error.
                if (interceptGlobalError) {
                    // 尝试由全局异常拦截器处理
                    if (GlobalErrorInterceptor.handleError(error)) {
                        return@catch
                    }
                }
                onError(error)
            }
            .collect { data ->
                onSuccess(data)
            }
    }
}

// 5. 忽略传递的错误
fun ignoreNullDataError(error: ResponseThrowable) {

}

// 6. 简单执行扩展函数（适用于非 ResponseInfo 类型的数据）
fun <T> Flow<T>.executeSimple(
    scope: CoroutineScope,
    onSuccess: (data: T) -> Unit,
    onError: (error: ResponseThrowable) -> Unit = ::ignoreSimpleError
) {
    scope.launch {
        // There is no business-code check here; values reach onSuccess exactly as the upstream
        // emits them.
        this@executeSimple
            .catch { e ->
                val error = ExceptionHandle.handleException(e)
                // 尝试由全局异常拦截器处理
                if (GlobalErrorInterceptor.handleError(error)) {
                    return@catch
                }
                onError(error)
            }
            .collect { data ->
                onSuccess(data)
                    }
        }
}

// 7. 忽略传递的错误
fun ignoreSimpleError(error: ResponseThrowable) {

}

/**
 * This is the default onError for executeWithLoading and drops the error.
 */
fun ignoreLoadingError(error: ResponseThrowable) {

}

/**
 * This is the default onError for execute and drops the error.
 */
fun ignoreExecuteError(error: ResponseThrowable) {

        }
