/*
 * Every request failure becomes a ResponseThrowable, so callers handle one error type; an existing
 * ResponseThrowable passes through unchanged rather than being wrapped again.
 */
package com.mt.jxf.core.net.error

import retrofit2.HttpException

/**
 * 把任意请求异常转成 ResponseThrowable：业务异常保留业务码与 limit，HTTP 异常用 HTTP 码，其余为 -1000
 */
object ExceptionHandle {

    @JvmStatic
    fun handleException(e: Throwable): ResponseThrowable = when (e) {
        is ResponseThrowable -> e
        is SdkException -> ResponseThrowable(e, e.code, e.message, e.limit)
        is HttpException -> ResponseThrowable(e, e.code().toString(), e.message())
        else -> ResponseThrowable(e, "-1000", e.message)
    }
}
