/*
 * Turns an OB Retrofit response into either its parsed result or an SdkException. Both functions
 * treat a response as good only when the HTTP call succeeded and the body's code equals "0000000".
 * A null response is skipped without error. On any other outcome they build the exception the same
 * way, always tagged with the OB platform description. They use the fields of the JSON error body
 * when it can be read and parsed, and otherwise the HTTP status code, status message and request
 * URL. getResultOrNull returns the body, while isSuccessful2 hands it to a callback instead.
 */
package com.welvarix.sport.sdk.core.data.ob

import android.text.TextUtils

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils

import retrofit2.Response

/**
 * OB API 统一的请求结果处理扩展函数。
 *
 * @return 请求成功且业务状态码为 "0000000" 时返回 [OBHttpResult]；响应为空时返回 null；
 * 否则抛出 [SdkException]。
 */
internal fun <T : Any> Response<OBHttpResult<T>>?.getResultOrNull(): OBHttpResult<T>? {
    // A null response returns null instead of throwing.
    if (this == null) return null
    // The Retrofit error body is closed when this block exits, including when it throws. The raw
    // body is Retrofit's content-less stand-in (the real one was already read), and closing it
    // throws, so it is left alone.
    return errorBody().use {
        raw().body.let {
            val errorBody = errorBody()
            // Both parts must hold. For example, an HTTP 200 whose body code is "1000001" fails
            // here. A successful Retrofit response has no error body, so it ends in the throw
            // below with code "200".
            if (!(isSuccessful && "0000000" == body()?.code)) {
                errorBody?.let { errorBody ->
                    try {
                        // string() consumes the body, so it is read once and the same text serves
                        // both the emptiness check and parsing.
                        val errBodyString = errorBody.string()
                        if (TextUtils.isEmpty(errBodyString)) {
                            throw SdkException(
                                code = code().toString(),
                                message = message(),
                                platformIdentifierDesc = PlatformIdentifier.OB.description,
                                data = null,
                                requestUrl = raw().request.url.toString()
                            )
                        } else {
                            GsonUtils.fromJson(errBodyString, SdkException::class.java).let {
                                throw SdkException(
                                    it.code, it.message,
                                    PlatformIdentifier.OB.description,
                                    it.data, it.requestUrl
                                )
                            }
                        }
                    } catch (e: SdkException) {
                        // Rethrows the exceptions built above unchanged. Without this clause the
                        // generic catch below would replace their parsed fields with the HTTP
                        // status.
                        throw e
                    } catch (e: Exception) {
                        // Reading or parsing the error body failed, so only the HTTP status,
                        // message and URL are reported.
                        throw SdkException(
                            code = code().toString(),
                            message = message(),
                            platformIdentifierDesc = PlatformIdentifier.OB.description,
                            data = null,
                            requestUrl = raw().request.url.toString()
                        )
                    }
                } ?: run {
                    // Reached when there is no error body, which includes a successful HTTP status
                    // paired with a non-matching code.
                    throw SdkException(
                        code = code().toString(),
                        message = message(),
                        platformIdentifierDesc = PlatformIdentifier.OB.description,
                        data = null,
                        requestUrl = raw().request.url.toString()
                    )
                }
            } else {
                body()
            }
        }
    }
}

/**
 * 请求成功且业务状态码为 "0000000" 时执行 [action]，否则抛出 [SdkException]；响应为空时不做处理。
 */
internal inline fun <T : Any> Response<OBHttpResult<T>>?.isSuccessful2(
    action: (OBHttpResult<T>) -> Unit
) {
    // A null response neither runs action nor throws.
    if (this == null) return
    errorBody().use {
        raw().body.let {
            val errorBody = errorBody()
            // This is the same success test as in getResultOrNull, and action sees the body only
            // when it holds.
            if (isSuccessful && "0000000" == body()?.code) {
                // The !! cannot fail, because matching the code requires a non-null body. action
                // runs while the error body is still open; it closes once action returns or throws.
                action(body()!!)
            } else {
                errorBody?.let { errorBody ->
                    try {
                        // Every path through this block throws: with the parsed JSON fields when
                        // the text is non-empty, and with the HTTP status otherwise.
                        errorBody.string().apply {
                            if (!TextUtils.isEmpty(this)) {
                                GsonUtils.fromJson(this, SdkException::class.java).let {
                                    throw SdkException(
                                        it.code,
                                        it.message,
                                        PlatformIdentifier.OB.description,
                                        it.data,
                                        it.requestUrl
                                    )
                                }
                            } else {
                                throw SdkException(
                                    code().toString(),
                                    message(),
                                    PlatformIdentifier.OB.description,
                                    null,
                                    raw().request.url.toString()
                                )
                            }

                        }
                    } catch (e: SdkException) {
                        throw e
                    } catch (e: Exception) {
                        throw SdkException(
                            code().toString(),
                            message(),
                            PlatformIdentifier.OB.description,
                            null,
                            raw().request.url.toString()
                        )
                    }
                } ?: run {
                    throw SdkException(
                        code().toString(),
                        message(),
                        PlatformIdentifier.OB.description,
                        null,
                        raw().request.url.toString()
                    )
                }

            }
        }
    }
}
