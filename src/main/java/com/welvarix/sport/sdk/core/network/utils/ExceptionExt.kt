/*
 * Turns Retrofit responses from the App, BTI, FB and OB back ends into either a callback with the
 * unwrapped data or a thrown SdkException. Each emit function checks the HTTP status, then the
 * wrapper's business code where the wrapper has one. It replaces null data with an empty
 * collection when the reified type is a List, Set, Map or Collection. On failure it either builds
 * an exception with the matching createSdkExceptionBy* builder or parses the error-body JSON with
 * GsonUtils. Every emit function closes the raw OkHttp body and the errorBody in a finally block
 * and ignores failures while closing. The rest are small helpers: main-thread dispatch,
 * exception-swallowing wrappers, and useApiResponse/useResponse, which close bodies after a block
 * runs.
 */
package com.welvarix.sport.sdk.core.network.utils

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.toast
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.ExceptionHandle
import com.welvarix.sport.sdk.core.network.exception.SdkException
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

/**
 * Returns an empty collection that matches T's class, otherwise null. List is checked before the
 * general Collection branch, so T = List<String> gives emptyList() and T = String gives null; the
 * emit functions below repeat the same checks inline.
 */
inline fun <reified T : Any> createDefaultValue(): T? {
    return when {
        List::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
        Set::class.java.isAssignableFrom(T::class.java) -> emptySet<Any>() as T
        Map::class.java.isAssignableFrom(T::class.java) -> emptyMap<Any, Any>() as T
        Collection::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
        else -> null
    }
}

/**
 * App 接口返回的异常
 *  @receiver Response<AppHttpResult<T>>
 *  @return SdkException
 */
@JvmName("createSdkExceptionByApp")
fun <T> Response<AppHttpResult<T>>.createSdkExceptionByApp(): SdkException =
    SdkException(
        body()?.code ?: code().toString(),
        body()?.message ?: message(),
        PlatformIdentifier.APP.description,
        requestUrl = this.raw().request.url.toString(),
        tag = raw().request.tag(RequestTag::class.java)
    )

/**
 * BTI 接口返回的异常
 *  @receiver Response<T>
 *  @return SdkException
 */
@JvmName("createSdkExceptionByBTi")
fun <T> Response<T>.createSdkExceptionByBTi(): SdkException =
    SdkException(
        code().toString(),
        message(),
        PlatformIdentifier.BTI.description,
        requestUrl = this.raw().request.url.toString(),
        tag = raw().request.tag(RequestTag::class.java)
    )

/**
 * FB 接口返回的异常
 *  @param tokenType Token 类型
 *  @receiver Response<FBHttpResult<T>>
 *  @return SdkException
 */
@JvmName("createSdkExceptionByFB")
fun <T> Response<FBHttpResult<T>>.createSdkExceptionByFB(tokenType: TokenType): SdkException =
    SdkException(
        body()?.code?.toString() ?: code().toString(),
        body()?.message ?: message(),
        when (tokenType) {
            TokenType.NFB -> "NFB体育"
            else -> "FB体育"
        },
        requestUrl = this.raw().request.url.toString(),
        tag = raw().request.tag(RequestTag::class.java)
    )

/**
 * OB 接口返回的异常
 *  @receiver Response<OBHttpResult<T>>
 *  @return SdkException
 */
@JvmName("createSdkExceptionByOB")
fun <T> Response<OBHttpResult<T>>.createSdkExceptionByOB(): SdkException =
    SdkException(
        body()?.code ?: code().toString(),
        body()?.message ?: message(),
        PlatformIdentifier.OB.description,
        requestUrl = this.raw().request.url.toString(),
        tag = raw().request.tag(RequestTag::class.java)
    )

/**
 * Used for responses that have no business wrapper, so the code and message always come from the
 * HTTP status line. FB responses are labelled by token type, and every other platform uses its own
 * description.
 */
@JvmName("createSdkExceptionByPlatformIdentifier")
fun <T> Response<T>.createSdkExceptionByPlatformIdentifier(platformIdentifier: PlatformIdentifier, tokenType: TokenType): SdkException =
    SdkException(
        code().toString(),
        message(),
        when (platformIdentifier) {
            PlatformIdentifier.FB -> {
                when (tokenType) {
                    TokenType.NFB -> "NFB体育"
                    else -> "FB体育"
                }
            }
            else -> platformIdentifier.description
        },
        requestUrl = this.raw().request.url.toString(),
        tag = raw().request.tag(RequestTag::class.java)
    )

/**
 * The business code in the App wrapper decides the outcome. Success hands data to block.
 * Token-expiry, cancellation, illegal-IP, upload-failure and maintenance codes are handled here
 * without throwing and without calling block. Any other code, and any non-2xx response, throws an
 * SdkException.
 */
inline fun <reified T : Any> Response<AppHttpResult<T>>.emitByAppHttpResult(platformIdentifier: PlatformIdentifier = PlatformIdentifier.APP, block: (T?)->Unit) {
    // 1. 取出 errorBody，用于最后关闭
    val rawError = this.errorBody()
    // errorBody is taken before the try so the finally block can close it even when reading or
    // parsing throws.
    try {
        // 2. 读取 body
        val origBody = this.body()
        // 3. 再次取出 errorBody，用于读取错误信息
        val forClose = this.errorBody()
        // isSuccessful means an HTTP status in the 2xx range; a 2xx response can still carry a
        // failing business code.
        if (isSuccessful) {
             // A missing body or code becomes -1 and is then handled by the else branch unless one
             // of the ApiStatus constants equals it. A non-numeric code makes toInt throw
             // NumberFormatException, which leaves the function after the finally block closes the
             // bodies.
             when (val resultCode = origBody?.code?.toInt() ?: -1) {
                ApiStatus.APP_SUCCESS -> {
                    // Null data becomes an empty collection for collection types, so list callers
                    // never receive null. Any other type passes null to block.
                    val data = if (origBody?.data == null) {
                        when {
                            List::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
                            Set::class.java.isAssignableFrom(T::class.java) -> emptySet<Any>() as T
                            Map::class.java.isAssignableFrom(T::class.java) -> emptyMap<Any, Any>() as T
                            Collection::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
                            else -> origBody?.data
                        }
                    } else {
                        origBody.data!!
                    }
                    block.invoke(data)
                }
                in ApiStatus.tokenHasExpiredCodeList -> App.internalApis?.reLogin(resultCode, origBody?.message ?: message())
                // The cancellation code is swallowed on purpose: no callback runs and nothing is
                // thrown.
                ApiStatus.ERROR_JOB_CANCELLATION_EXCEPTION -> {}

                ApiStatus.APP_IP_ILLEGAL -> {
                    val errMsg = App.context.getString(R.string.sdk_illegal_ip)
                    toast(errMsg)
                }
                // An upload failure is only logged, so the caller sees neither data nor an
                // exception.
                ApiStatus.ERROR_UPLOAD_FAILED -> Timber.tag("===OKHTTP===").d("[1001]上传日志失败: ${origBody?.message}")
                ApiStatus.PLATFORM_UNDER_MAINTENANCE -> {
                    val errMsg = App.context.getString(R.string.sdk_system_is_under_maintenance)
                    // A missing or blank server message falls back to the localized maintenance
                    // string before the timestamps are searched for.
                    val errorReason = origBody?.message?.ifBlank { null } ?: errMsg
                    // 正则表达式，用于匹配完整的日期时间格式 (YYYY-MM-DD HH:MM:SS)
                    val regex = Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}""")
                    // 查找所有匹配项并取出其值
                    val datetimeStrings = regex.findAll(errorReason).map { it.value }
                    // 拼接开始时间和结束时间
                    val result = datetimeStrings.joinToString(" - ")
                    // Every timestamp found is joined with " - ", so two timestamps give "start -
                    // end". A message with no timestamps, such as the fallback string, sends an
                    // empty string.
                    App.get().notifyAppCatchUnderMaintenanceStatus(platformIdentifier, result)
                }
                else -> {
                    throw this.createSdkExceptionByApp()
                }
            }
        } else if(forClose == null) { // errorBody
            // 没有错误体
            throw this.createSdkExceptionByApp()
        } else {
            // 错误体
            val errorStr = forClose.string()
            // An empty error body falls back to an exception built from the status line. Otherwise
            // the JSON is parsed as SdkException, and if Gson yields null the !! raises
            // NullPointerException instead.
            throw (if (TextUtils.isEmpty(errorStr)) {
                this.createSdkExceptionByApp()
            } else {
                // 根据实际情况转换
                GsonUtils.fromJson(errorStr, SdkException::class.java)!!
            })
        }
    } finally {
        // 4. 关闭 okhttp 原始的 response body
        try {
            // The !! throws on a null body, and that exception is caught and ignored along with
            // any failure from close itself.
            this.raw().body!!.close()
        } catch (t: Exception) { /* ignore */ }

        // 5. 关闭 Retrofit 的 errorBody 对象
        if (rawError != null) {
            try {
                rawError.close()
            } catch (t: Exception) { /* ignore */
            }
        }
    }
}

/**
 * The whole body is the data because BTI responses have no wrapper, so any 2xx response counts as
 * success.
 */
inline fun <reified T: Any> Response<T>.emitByBTIHttpResult(block: (T?)->Unit) {
    // 1. 取出 errorBody，用于最后关闭
    val rawError = this.errorBody()
    try {
        // 2. 读取 body
        val origBody = this.body()
        // 3. 再次取出 errorBody，用于读取错误信息
        val forClose = this.errorBody()
        if (isSuccessful) {
            // A 2xx response with no body gives collection types an empty collection and gives
            // every other type null.
            val data = if (origBody == null) {
                when {
                    List::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
                    Set::class.java.isAssignableFrom(T::class.java) -> emptySet<Any>() as T
                    Map::class.java.isAssignableFrom(T::class.java) -> emptyMap<Any, Any>() as T
                    Collection::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
                    else -> origBody
                }
            } else {
                origBody
            }
            block.invoke(data)
        } else if(forClose == null) { // errorBody
            // 没有错误体
            throw this.createSdkExceptionByBTi()
        } else {
            // 错误体
            val errorStr = forClose.string()
            if (TextUtils.isEmpty(errorStr)) {
                throw this.createSdkExceptionByBTi()
            } else {
                // 根据实际情况转换
                val sdkException = GsonUtils.fromJson(errorStr, SdkException::class.java)
                // Error-body codes in the token-expiry list, or 50044, start a re-login and return
                // normally. Other codes rethrow the parsed exception, and in neither case is block
                // called.
                when (sdkException.code()) {
                    in ApiStatus.tokenHasExpiredCodeList, 50044 -> App.internalApis?.reLogin(sdkException.code(), sdkException.message)
                    else -> {
                        throw sdkException
                    }
                }
            }
        }
    } finally {
        // 4. 关闭 okhttp 原始的 response body
        try {
            this.raw().body!!.close()
        } catch (t: Exception) { /* ignore */ }

        // 5. 关闭 Retrofit 的 errorBody 对象
        if (rawError != null) {
            try {
                rawError.close()
            } catch (t: Exception) { /* ignore */
            }
        }
    }
}

/**
 * FB wraps results in an integer code, and only 0 counts as business success.
 */
inline fun <reified T: Any> Response<FBHttpResult<T>>.emitByFBHttpResult(tokenType: TokenType, block: (T?)->Unit) {
    // 1. 取出 errorBody，用于最后关闭
    val rawError = this.errorBody()
    try {
        // 2. 读取 body
        val origBody = this.body()
        // 3. 再次取出 errorBody，用于读取错误信息
        val forClose = this.errorBody()
        if (isSuccessful) {
            // A null body makes this comparison null != 0, so a 2xx response with no body throws
            // as well.
            if (origBody?.code != 0) {
                throw this.createSdkExceptionByFB(tokenType)
            } else {
                val data = if (origBody?.data == null) {
                    when {
                        List::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
                        Set::class.java.isAssignableFrom(T::class.java) -> emptySet<Any>() as T
                        Map::class.java.isAssignableFrom(T::class.java) -> emptyMap<Any, Any>() as T
                        Collection::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
                        else -> origBody?.data
                    }
                } else {
                    origBody.data!!
                }
                block.invoke(data)
            }
        } else if(forClose == null) { // errorBody
            // 没有错误体
            throw this.createSdkExceptionByFB(tokenType)
        } else {
            // 错误体
            val errorStr = forClose.string()
            throw (if (TextUtils.isEmpty(errorStr)) {
                this.createSdkExceptionByFB(tokenType)
            } else {
                // 根据实际情况转换
                GsonUtils.fromJson(errorStr, SdkException::class.java)!!
            })
        }
    } finally {
        // 4. 关闭 okhttp 原始的 response body
        try {
            this.raw().body!!.close()
        } catch (t: Exception) { /* ignore */ }

        // 5. 关闭 Retrofit 的 errorBody 对象
        if (rawError != null) {
            try {
                rawError.close()
            } catch (t: Exception) { /* ignore */
            }
        }
    }
}

/**
 * OB wraps results in a string code, and only an exact match with "0000000" counts as success.
 */
inline fun <reified T : Any> Response<OBHttpResult<T>>.emitByOBHttpResult(block: (T?)->Unit) {
    // 1. 取出 errorBody，用于最后关闭
    val rawError = this.errorBody()
    try {
        // 2. 读取 body
        val origBody = this.body()
        // 3. 再次取出 errorBody，用于读取错误信息
        val forClose = this.errorBody()
        if (isSuccessful) {
            if (origBody?.code != "0000000") {
                throw this.createSdkExceptionByOB()
            } else {
                val data = if (origBody?.data == null) {
                    when {
                        List::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
                        Set::class.java.isAssignableFrom(T::class.java) -> emptySet<Any>() as T
                        Map::class.java.isAssignableFrom(T::class.java) -> emptyMap<Any, Any>() as T
                        Collection::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
                        else -> origBody?.data
                    }
                } else {
                    origBody.data!!
                }
                block.invoke(data)
            }
        } else if(forClose == null) { // errorBody
            // 没有错误体
            throw this.createSdkExceptionByOB()
        } else {
            // 错误体
            val errorStr = forClose.string()
            throw (if (TextUtils.isEmpty(errorStr)) {
                this.createSdkExceptionByOB()
            } else {
                // 根据实际情况转换
                GsonUtils.fromJson(errorStr, SdkException::class.java)!!
            })
        }
    } finally {
        // 4. 关闭 okhttp 原始的 response body
        try {
            this.raw().body!!.close()
        } catch (t: Exception) { /* ignore */ }

        // 5. 关闭 Retrofit 的 errorBody 对象
        if (rawError != null) {
            try {
                rawError.close()
            } catch (t: Exception) { /* ignore */
            }
        }
    }
}

/**
 * Unlike emitByOBHttpResult, this hands the whole Response to block. block runs before the finally
 * closes the bodies, so it must read everything it needs synchronously.
 */
inline fun <reified T : Any> Response<OBHttpResult<T>>.emitByOBHttpResult2(block: (Response<OBHttpResult<T>>)->Unit) {
    // 1. 取出 errorBody，用于最后关闭
    val rawError = this.errorBody()
    try {
        // 2. 读取 body
        val origBody = this.body()
        // 3. 再次取出 errorBody，用于读取错误信息
        val forClose = this.errorBody()
        if (isSuccessful) {
            if (origBody?.code != "0000000") {
                throw this.createSdkExceptionByOB()
            } else {
                block.invoke(this)
            }
        } else if(forClose == null) { // errorBody
            // 没有错误体
            throw this.createSdkExceptionByOB()
        } else {
            // 错误体
            val errorStr = forClose.string()
            throw (if (TextUtils.isEmpty(errorStr)) {
                this.createSdkExceptionByOB()
            } else {
                // 根据实际情况转换
                GsonUtils.fromJson(errorStr, SdkException::class.java)!!
            })
        }
    } finally {
        // 4. 关闭 okhttp 原始的 response body
        try {
            this.raw().body!!.close()
        } catch (t: Exception) { /* ignore */ }

        // 5. 关闭 Retrofit 的 errorBody 对象
        if (rawError != null) {
            try {
                rawError.close()
            } catch (t: Exception) { /* ignore */
            }
        }
    }
}

/**
 * Works like the BTI path but without the re-login branch. Exceptions are labelled from
 * platformIdentifier and tokenType through createSdkExceptionByPlatformIdentifier.
 */
inline fun <reified T: Any> Response<T>.emitOrThrowException(platformIdentifier: PlatformIdentifier, tokenType: TokenType = TokenType.DEFAULT, block: (T?)->Unit) {
    // 1. 取出 errorBody，用于最后关闭
    val rawError = this.errorBody()
    try {
        // 2. 读取 body
        val origBody = this.body()
        // 3. 再次取出 errorBody，用于读取错误信息
        val forClose = this.errorBody()
        if (isSuccessful) {
            val data = if (origBody == null) {
                when {
                    List::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
                    Set::class.java.isAssignableFrom(T::class.java) -> emptySet<Any>() as T
                    Map::class.java.isAssignableFrom(T::class.java) -> emptyMap<Any, Any>() as T
                    Collection::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
                    else -> origBody
                }
            } else {
                origBody
            }
            block.invoke(data)
        } else if(forClose == null) { // errorBody
            // 没有错误体
            throw this.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
        } else {
            // 错误体
            val errorStr = forClose.string()
            throw (if (TextUtils.isEmpty(errorStr)) {
                this.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
            } else {
                // 根据实际情况转换
                GsonUtils.fromJson(errorStr, SdkException::class.java)!!
            })
        }
    } finally {
        // 4. 关闭 okhttp 原始的 response body
        try {
            this.raw().body!!.close()
        } catch (t: Exception) { /* ignore */ }

        // 5. 关闭 Retrofit 的 errorBody 对象
        if (rawError != null) {
            try {
                rawError.close()
            } catch (t: Exception) { /* ignore */
            }
        }
    }

}

/**
 * 获取错误信息，处理异常为 SdkException
 */
fun Throwable.getErrorException(): SdkException =
    ExceptionHandle.handleException(App.context, this)

// 回到主线程执行 block，可在普通类或 Kotlin 顶级函数中使用
fun runOnUiThread(block: () -> Unit) {
    // On the main thread block runs immediately and synchronously. From any other thread it is
    // posted and runs later, so the caller returns before block has run.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        // A new main-looper Handler is created on each call; the post is not cancelled or tracked.
        Handler(Looper.getMainLooper()).post {
            block()
        }
    }
}

/**
 * Only Exception is caught, so Errors such as OutOfMemoryError still propagate. message just fills
 * the log text "Failed to <message>".
 */
inline fun tryCatchAll(message: String = "", action: () -> Unit) {
    try {
        action.invoke()
    } catch (e: Exception) {
        // 捕获所有异常并记录日志
        Timber.e("Failed to $message. ${e.message}")
        e.printStackTrace()
    }
}

/**
 * message is accepted but never read. A failure only prints the stack trace, and nothing goes to
 * Timber.
 */
inline fun tryCatchAllWithLog(message: String = "", action: () -> Unit) {
    try {
        action.invoke()
    } catch (e: Exception) {
        // 捕获所有异常并忽略
        e.printStackTrace()
    }
}

/**
 * A throwing action leaves the initial "" in place, so callers get "" on failure and never null.
 */
inline fun tryCatchAllWithReturn(message: String = "", action: () -> String): String? {
    var returnString: String? = ""
    try {
        returnString = action.invoke()
    } catch (e: Exception) {
        // 捕获所有异常并记录日志
        Timber.e("Failed to $message. ${e.message}")
        e.printStackTrace()
    }
    return returnString
}

/**
 * The bodies are closed after block returns or throws, so block must finish reading the response
 * before it exits.
 */
inline fun <T> ApiResponse<out T>.useApiResponse(block: (ApiResponse<out T>)-> Unit) {
    var consume: Response<*>? = null
    try {
        block.invoke(this)
    } finally {
        when(this) {
            is ApiResponse.Success -> {
                try {
                    val any = data
                    // Only a payload that is itself a Retrofit Response has bodies to close; any
                    // other data type leaves consume null and nothing is closed.
                    consume = if (any is Response<*>) any else null
                    consume?.let {
                        //关闭 Retrofit 的 errorBody 对象
                        val consumeErrorBody = it.errorBody()
                        try {
                            // Closing the raw OkHttp body first and then the errorBody matches the
                            // order the emit functions use. Each close swallows its own failure.
                            it.raw().body!!.close()
                        } catch (_: Exception) { }
                        consumeErrorBody?.run {
                            try {
                                close()
                            } catch (_: Exception) { }
                        }

                    }
                } catch (e: Exception){}
            }
            is ApiResponse.Failure.Error -> {
                // Error payloads are handled the same way as success data, and Failure.Exception
                // has no response to close.
                try {
                    val any = payload
                    consume = if (any is Response<*>) any else null
                    consume?.let {
                        //关闭 Retrofit 的 errorBody 对象
                        val consumeErrorBody = it.errorBody()
                        try {
                            it.raw().body!!.close()
                        } catch (_: Exception) { }
                        consumeErrorBody?.run {
                            try {
                                close()
                            } catch (_: Exception) { }
                        }

                    }
                } catch (e: Exception){}
            }
            is ApiResponse.Failure.Exception -> {

            }
        }
    }
}

// 执行 block 后关闭 response 的 body
inline fun <reified T> Response<T>?.useResponse(block: Response<T>.()-> Unit) {
    // A null receiver skips everything, including block.
    this?.apply {
        // errorBody is captured before block runs, so it is still closed in finally even if block
        // throws.
        val errorBody: ResponseBody? = this.errorBody()
        try {
            block()
        } finally {
            //关闭 okhttp 原始的 body 和 Retrofit 的 errorBody 对象
            try {
                this.raw().body!!.close()
            } catch (_: Exception) { }
            errorBody?.apply {
                try {
                    close()
                } catch (_: Exception) { }
            }
        }
    }
}
