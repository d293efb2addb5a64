/*
 * Fetches the logged-in user's balance and emits it into the collecting flow, or reacts to an app
 * status code instead. Only the BTI platform sends a request, and any other platform emits -1.0 at
 * once. A successful HTTP reply is dispatched on its body code: success emits the balance, while
 * the other known codes trigger side effects without emitting. Failed replies and unknown codes
 * end in a thrown SdkException, and both response bodies are closed in every case.
 */
package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByApp
import android.text.TextUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.toast
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<Double>.fetchUserBalance(
    platformIdentifier: PlatformIdentifier,
    helper: AppConfigHelper,
) {
    // Inside helper's scope the service, base URL and repository resolve to helper members. A null
    // response ends the function with nothing emitted.
    val response = with(helper) {

        when (platformIdentifier) {
            PlatformIdentifier.BTI -> apiAESConverterService.fetchBtiUserBalance(
                "${this.commonBaseUrl}sport/v1/getBalance?userName=${repository.loggedInUser?.loginName}",
                tag = RequestTag("APP")
            )
            else -> {
                emit(-1.0)
                // The labelled return leaves the whole function from inside the inline with block,
                // so no request is made.
                return@fetchUserBalance
            }
        }
    } ?: return

    val errorBody = response.errorBody()
    try {
        val http = response.body()
        val httpErrorBody = response.errorBody()
        if (response.isSuccessful) {
            // A missing body or missing code maps to -1 before dispatch.
            val code = http?.code?.toInt() ?: -1
            when {
                code == ApiStatus.APP_SUCCESS -> {
                    emit(http?.data ?: -1.0)
                }

                // Expired-token codes pass the server message, or the HTTP status message if there
                // is none, to reLogin and emit nothing.
                code in ApiStatus.tokenHasExpiredCodeList -> {
                    App.internalApis?.reLogin(code, http?.message ?: response.message())
                }

                code == ApiStatus.ERROR_JOB_CANCELLATION_EXCEPTION -> {}

                code == ApiStatus.ERROR_UPLOAD_FAILED -> {
                    Timber.tag("===OKHTTP===").d("[1001]上传日志失败: ${http?.message}")
                }

                code == ApiStatus.APP_IP_ILLEGAL -> {
                    toast(App.context.getString(R.string.sdk_illegal_ip))
                }

                code == ApiStatus.PLATFORM_UNDER_MAINTENANCE -> {
                    val message = (http?.message?.takeIf { it.isNotBlank() }
                        ?: App.context.getString(R.string.sdk_system_is_under_maintenance))
                    val dateRegex = Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")
                    // Every timestamp found in the message is joined with " - ", so two timestamps
                    // become "first - second" and a message without any gives an empty range.
                    val timeRange = dateRegex.findAll(message).map { it.value }.joinToString(" - ")
                    App.get()
                        .notifyAppCatchUnderMaintenanceStatus(PlatformIdentifier.APP, timeRange)
                }

                else -> throw response.createSdkExceptionByApp()
            }
        } else {
            if (httpErrorBody == null) {
                throw response.createSdkExceptionByApp()
            }
            val errorJson = httpErrorBody.string()
            // A non-empty error body is parsed into the SdkException that is thrown. Otherwise the
            // exception is built from the response.
            throw if (!TextUtils.isEmpty(errorJson)) {
                GsonUtils.fromJson(errorJson, SdkException::class.java)!!
            } else {
                response.createSdkExceptionByApp()
            }
        }
    } finally {
        // Release both response bodies whatever the outcome
        try {
            response.raw().body?.close()
        } catch (e: Exception) {
        }
        if (errorBody != null) {
            try {
                errorBody.close()
            } catch (e: Exception) {
            }
        }
    }

}
