/*
 * Turns suspend network calls into NetResult values, so that only coroutine cancellation escapes
 * as an exception. safeApiCall runs a Retrofit call whose body is an AppHttpResult envelope and
 * hands the response to checkResponse, which unwraps the envelope's data when its code means
 * success. safeApiCallNullable hands a raw response to checkResponseNullable, which judges the
 * HTTP status alone. safeApiCallNoNeedCheckCode only guards a call that already yields a
 * NetResult. Any other exception is mapped by ExceptionHandle using App.context.
 */
package com.welvarix.sport.sdk.core.network.repo

import android.annotation.SuppressLint
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.NetResult
import com.welvarix.sport.sdk.core.network.exception.ExceptionHandle
import com.welvarix.sport.sdk.core.network.exception.SdkException
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

open class BaseRepository : IKeepInProguard {

    /**
     * ===== 基础方法 =====
     */
    @SuppressLint("MissingPermission")
    private fun <T> checkResponse(
        response: Response<AppHttpResult<T>>,
        errorMessage: String? = null
    ): NetResult<T> {
        val result = response.body()
        val code = result?.code

        // Success means HTTP 2xx with an envelope code equal to ApiStatus.APP_SUCCESS, or an
        // envelope code of 200 whatever the HTTP status; a missing body is always an error.
        return if (
            (response.isSuccessful && result != null && code != null && ApiStatus.APP_SUCCESS == code.toInt()) || (result != null && code != null && 200 == code.toInt())
        ) {
            NetResult.Success(result.data)
        } else {
            // The error code falls back from the envelope code to the HTTP status, for example
            // "500" for an empty 500 response; the message prefers the caller's errorMessage, then
            // the envelope message, then the HTTP reason phrase.
            val errors = SdkException(
                code = code ?: response.code().toString(),
                message = errorMessage ?: result?.message ?: response.message()
            )
            NetResult.Error(errors)
        }
    }

    @SuppressLint("MissingPermission")
    private fun <T> checkResponseNullable(
        response: Response<T>,
        errorMessage: String? = null
    ): NetResult<T?> {
        // Only the HTTP status decides the outcome, so a 2xx with no body, such as a 204, still
        // succeeds with a null value.
        return if (response.isSuccessful) {
            NetResult.SuccessNullable(response.body())
        } else {
            val errors = SdkException(
                code = response.code().toString(),
                message = errorMessage ?: response.message()
            )
            NetResult.Error(errors)
        }
    }

    /**
     * ===========向对外暴露的方法签名=========
     */
    suspend fun <T : Any> safeApiCall(
        errorMessage: String? = null,
        call: suspend () -> Response<AppHttpResult<T>>
    ): NetResult<T> {
        return try {
            checkResponse(call(), errorMessage)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other Exception from the call becomes an Error result instead of propagating.
            NetResult.Error(ExceptionHandle.handleException(App.context, e))
        }
    }

    /**
     * No response or code check happens here; the call builds its own NetResult, and only thrown
     * exceptions are converted.
     */
    suspend fun <T : Any> safeApiCallNoNeedCheckCode(
        call: suspend () -> NetResult<T>
    ): NetResult<T> {
        return try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NetResult.Error(ExceptionHandle.handleException(App.context, e))
        }
    }

    suspend fun <T> safeApiCallNullable(
        errorMessage: String? = null,
        call: suspend () -> Response<T>
    ): NetResult<T?> {
        return try {
            checkResponseNullable(call(), errorMessage)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NetResult.Error(ExceptionHandle.handleException(App.context, e))
        }
    }
}
