/*
 * Fetches header settings for the IM crawler platform and emits them into a flow. Only IM_CRAWLER
 * sends a request. APP emits null, and any other platform returns without emitting. When the
 * business code is 10000, the headers are saved to the repository before they are emitted. Other
 * known codes cause a re-login, a log line, a toast or a maintenance notice without emitting,
 * while unknown codes and HTTP failures throw. The response bodies are closed in a finally block
 * whatever the outcome.
 */
package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByApp
import android.text.TextUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.toast
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.response.IMCrawlerHeaders
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import timber.log.Timber

suspend fun FlowCollector<List<IMCrawlerHeaders>?>.fetchHeadersConfig(
    platformIdentifier: PlatformIdentifier,
    helper: AppConfigHelper,
) {
    // The when either yields a response or leaves the function, so the code below runs only for
    // IM_CRAWLER.
    val response: Response<AppHttpResult<List<IMCrawlerHeaders>>>? = when (platformIdentifier) {
        PlatformIdentifier.APP -> {
            // APP receives a null emission, so the collector gets a value even though nothing is
            // fetched.
            emit(null)
            return
        }

        PlatformIdentifier.IM_CRAWLER -> {
            val headerUrl = helper.apiAESConverterService
            val targetService = helper.commonBaseUrl
            // The path is appended straight after commonBaseUrl with no separator, so that base
            // must end with a slash.
            headerUrl.fetchIMHeadersConfigFromServer(
                url = "${targetService}v1/im/events/getWebImSportConfig",
                tag = RequestTag("APP")
            )
        }

        else -> return
    }
    // Maintenance notices below are reported under APP, not under the IM_CRAWLER platform that was
    // requested.
    val responsePlatformIdentifier = PlatformIdentifier.APP
    if (response == null) return
    // This is captured before the try so the finally block can close it even when reading or
    // parsing throws.
    val pendingErrorBody = response.errorBody()
    try {
        val appHttpResult = response.body()
        val errorBody = response.errorBody()
        if (response.isSuccessful) {
            // A missing body or code becomes -1, which reaches the throwing else branch unless
            // tokenHasExpiredCodeList contains it.
            when (val appCode = appHttpResult?.code?.toInt() ?: -1) {
                10000 -> {
                    // Null data is saved and emitted as an empty list, so a successful call never
                    // emits null.
                    val result = appHttpResult?.data ?: listOf()
                    helper.repository.saveHeaders(
                        PlatformIdentifier.IM_CRAWLER,
                        ProductUiModel(
                            imCrawler = ProductUiModel.IMCrawler(
                                headers = result
                            ),
                            platformIdentifier = PlatformIdentifier.IM_CRAWLER,
                        )
                    )
                    emit(result)
                }

                in ApiStatus.tokenHasExpiredCodeList -> {
                    // Nothing is emitted here. The server message is preferred over the HTTP
                    // status message.
                    App.internalApis?.reLogin(appCode, appHttpResult?.message ?: response.message())
                }

                // Code 272 is swallowed: nothing is emitted and nothing is thrown.
                272 -> {}

                1001 -> {
                    Timber.tag("===OKHTTP===").d("[${appCode}]上传日志失败: ${appHttpResult?.message}")
                }

                40002 -> {
                    toast(
                        App.context.getString(R.string.sdk_illegal_ip)
                    )
                }

                20006 -> {
                    App.get().notifyAppCatchUnderMaintenanceStatus(
                        responsePlatformIdentifier,
                        (appHttpResult?.message?.takeIf { it.isNotBlank() }
                            ?: App.context.getString(R.string.sdk_system_is_under_maintenance))
                            .let {
                                // Only yyyy-MM-dd HH:mm:ss timestamps are kept. Two of them become
                                // "first - second", and a message with none becomes an empty
                                // string.
                                Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}").findAll(it)
                                    .map { it.value }
                                    .joinToString(" - ")
                            }
                    )
                }

                else -> {
                    // This covers a successful HTTP status with an unlisted business code.
                    throw response.createSdkExceptionByApp()
                }
            }
        } else {
            if (errorBody == null) {
                throw response.createSdkExceptionByApp()
            } else {
                // string() consumes the body, so it can be read only once.
                val errorBodyStr = errorBody.string()
                throw if (TextUtils.isEmpty(errorBodyStr)) {
                    response.createSdkExceptionByApp()
                } else {
                    // A non-empty error body is parsed as an SdkException and thrown as it is.
                    GsonUtils.fromJson(errorBodyStr, SdkException::class.java)!!
                }
            }
        }
    } finally {
        // Release the raw and error bodies, ignoring close failures
        try {
            // Close failures are ignored so they cannot replace an exception that is already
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
