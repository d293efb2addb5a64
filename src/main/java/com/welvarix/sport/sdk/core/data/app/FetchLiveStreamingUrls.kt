/*
 * Fetches live-streaming URLs for the APP platform from the base URL carried by the request and
 * emits the result into a flow. The request must be a LiveStreamingUrlsRequest. Business code
 * 10000 emits the data, which may be null. Other listed codes are handled through side effects
 * without emitting, and unknown codes or non-successful HTTP responses throw. Both bodies are
 * closed in finally.
 */
package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByApp
import android.text.TextUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.toast
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.app.request.LiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.network.entities.ILiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<LiveStreamingUrlsUiModel?>.fetchLiveStreamingUrls(
    request: ILiveStreamingUrlsRequest?,
    helper: AppConfigHelper,
) {
    // A null request, or any other ILiveStreamingUrlsRequest implementation, makes this cast throw
    // before any network call.
    val liveStreamingUrlsRequest = request as LiveStreamingUrlsRequest

    val apiServer = liveStreamingUrlsRequest.appBaseUrl
    val appApiService = helper.appApiGsonConverterService

    // The path starts with a slash, so appBaseUrl must not end with one, or the URL gets a double
    // slash.
    val response = appApiService.fetchLiveStreamingUrlsFromServer(
        url = "$apiServer/api/sport/v2/liveBroadcast",
        tag = RequestTag("APP")
    )

    val platformIdentifier = PlatformIdentifier.APP

    // A null response ends the function without emitting anything.
    if (response == null) return
    val pendingErrorBody = response.errorBody()
    try {
        val appHttpResult = response.body()
        val errorBody = response.errorBody()
        if (response.isSuccessful) {

            // A null body or code maps to -1 and follows the same dispatch as fetchHeadersConfig.
            when (val code = appHttpResult?.code?.toInt() ?: -1) {
                10000 -> {
                    // Data is emitted as it is, possibly null, and unlike the headers fetch
                    // nothing is cached.
                    emit(appHttpResult?.data)
                }

                in ApiStatus.tokenHasExpiredCodeList -> {
                    // Nothing is emitted. The server message is preferred over the HTTP status
                    // message.
                    App.internalApis?.reLogin(code, appHttpResult?.message ?: response.message())
                }

                // Code 272 is swallowed with no emission and no exception.
                272 -> {}

                1001 -> {
                    Timber.tag("===OKHTTP===").d("[${code}]上传日志失败: ${appHttpResult?.message}")
                }

                40002 -> {
                    toast(
                        App.context.getString(R.string.sdk_illegal_ip)
                    )
                }

                20006 -> {
                    App.get().notifyAppCatchUnderMaintenanceStatus(
                        platformIdentifier,
                        (appHttpResult?.message?.takeIf { it.isNotBlank() }
                            ?: App.context.getString(R.string.sdk_system_is_under_maintenance))
                            .let {
                                // The notice text is reduced to its yyyy-MM-dd HH:mm:ss timestamps
                                // joined by " - ". Text without any timestamps yields an empty
                                // string.
                                Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}").findAll(it)
                                    .map { it.value }
                                    .joinToString(" - ")
                            }
                    )
                }

                else -> {
                    throw response.createSdkExceptionByApp()
                }
            }

        } else {
            if (errorBody == null) {
                throw response.createSdkExceptionByApp()
            } else {
                // string() consumes the error body, so it cannot be read again.
                val errorBodyStr = errorBody.string()
                throw if (TextUtils.isEmpty(errorBodyStr)) {
                    response.createSdkExceptionByApp()
                } else {
                    // A non-empty error body is parsed as an SdkException and thrown directly.
                    GsonUtils.fromJson(errorBodyStr, SdkException::class.java)!!
                }
            }

        }
    } finally {
        // Release the raw and error bodies, ignoring close failures
        try {
            // Close failures are ignored so they do not replace an exception that is already
            // propagating.
            response.raw().body?.close()
        } catch (e: Exception) {
        }
        if (pendingErrorBody != null) {
            try {
                pendingErrorBody.close()
            } catch (e: Exception) {
            }
        }
    }
}
