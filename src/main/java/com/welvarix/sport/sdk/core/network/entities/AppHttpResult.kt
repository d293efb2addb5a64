/*
 * Generic API response parsed by Moshi's generated adapter. code is a numeric string, data is the
 * payload and limit carries IPLimit. isSuccess compares the parsed code with
 * ApiStatus.APP_SUCCESS. handleApiFailure maps failure codes to a re-login, an illegal-IP error,
 * no action, or a general SdkException.
 */
package com.welvarix.sport.sdk.core.network.entities

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AppHttpResult<T> @JvmOverloads constructor(
    val code: String,
    val message: String? = null,
    val data: T,
    val limit: IPLimit?,
) : Serializable {

    /**
     * Without onError the exception is thrown to the caller. With onError it is passed to the
     * callback and nothing is thrown.
     */
    private fun invokeErrorCallback(onError: ((SdkException) -> Unit)?, sdkException:SdkException){
        //这里会根据onError是否为空来判断是否抛出异常
        if (onError == null) throw sdkException else onError.invoke(
            sdkException
        )
    }

    fun handleApiFailure(
        onError: ((SdkException) -> Unit)?,
        tag: RequestTag
    ) {
        // toInt throws NumberFormatException for a non-numeric code, and isSuccess does the same.
        when (code.toInt()) {
            in ApiStatus.tokenHasExpiredCodeList        ->{
                // Expired-token codes only call reLogin, which is skipped when internalApis is
                // null. They never reach onError.
                App.internalApis?.reLogin(code.toInt(),message)
            }
            ApiStatus.APP_IP_ILLEGAL ->{
                // Uses the localized sdk_illegal_ip text instead of the server message.
                invokeErrorCallback(
                    onError,
                    SdkException(code, App.context.getString(R.string.sdk_illegal_ip), tag = tag)
                )
            }
            ApiStatus.ERROR_JOB_CANCELLATION_EXCEPTION ->{
                //272 不回调错误
                return
            }
            else                                        ->{
                invokeErrorCallback(
                    onError,
                    SdkException(code, message, tag = tag)
                )
            }
        }
    }
    val isSuccess: Boolean
        get() = ApiStatus.APP_SUCCESS == code.toInt()

    override fun toString(): String {
        return "Result{ code=$code, data=$data, message=$message, limit=$limit }"
    }
}
