/*
 * Holds a server reply decoded by Gson from the code, msg and data fields, plus a timestamp, and
 * decides what a failed reply leads to. handleApiFailure maps the numeric code to a re-login, to
 * silence, or to an SdkException that is sent to onError or thrown.
 */
package com.welvarix.sport.sdk.core.data.ob.model

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException

import java.io.Serializable

/**
 * Result BO
 */
data class OBHttpResult<T> @JvmOverloads constructor(
    @SerializedName("code") val code: String,
    @SerializedName("msg") val message: String? = null,
    @SerializedName("data") val data: T,
    val ts: Long,
) : Serializable {

    override fun toString(): String {
        return "Result{ code=$code, data=$data, message=$message, ts=$ts }"
    }

    // Without a callback the exception is thrown to the caller
    private fun invokeErrorCallback(onError: ((SdkException) -> Unit)?, exception: SdkException) {
        if (onError == null) throw exception
        onError(exception)
    }

    fun handleApiFailure(onError: ((SdkException) -> Unit)?, tag: RequestTag) {
        when {
            // Each branch parses code with toInt, so a non-numeric code throws
            // NumberFormatException before any branch runs.
            code.toInt() in ApiStatus.tokenHasExpiredCodeList -> {
                // Expired-token codes never reach onError; if internalApis is null, nothing
                // happens.
                App.internalApis?.reLogin(code.toInt(), message)
            }

            code.toInt() == ApiStatus.ERROR_JOB_CANCELLATION_EXCEPTION -> {
                // no error is reported for this code
            }

            // The server message is replaced by a localized string.
            code.toInt() == ApiStatus.APP_IP_ILLEGAL -> { // illegal IP
                invokeErrorCallback(
                    onError,
                    SdkException(
                        code = code,
                        message = App.context.getString(R.string.sdk_illegal_ip),
                        tag = tag
                    )
                )
            }

            else -> {
                invokeErrorCallback(
                    onError,
                    SdkException(
                        code = code,
                        message = message,
                        tag = tag
                    )
                )
            }
        }
    }

    /**
     * Compared as text, so "0" is not success even though it parses to the same number as
     * "0000000".
     */
    fun isSuccess() = "0000000" == code
}
