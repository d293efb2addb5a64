/*
 * Uploads one stored error-log request to one domain and turns the server's reply into effects for
 * the caller. The caller passes two Ref holders and a FlowCollector. Only a business code of 10000
 * writes to them: it sets the success flag, records the domain and emits true, so after the call
 * the caller can see which domain accepted the log. Other known codes trigger re-login, a toast or
 * a maintenance notice, and any other code becomes a thrown exception. Both response bodies are
 * closed however the try block exits.
 */
package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByApp
import android.text.TextUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.app.request.ErrorLogInfoRequest
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.toast
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

internal suspend fun AppConfigHelper.uploadStoredLog(
    domain: String,
    request: ErrorLogInfoRequest,
    uploadSuccess: Ref.BooleanRef,
    successDomain: Ref.ObjectRef<String?>,
    collector: FlowCollector<Boolean>
) {
    // The path is appended directly, so domain must already end with a slash or the URL is
    // malformed.
    val url = "${domain}ued/app/uploadAppLog"
    var response: Response<AppHttpResult<Any>>? = null
    var responseBody: ResponseBody? = null
    try {
        // A null from the service returns silently: nothing is flagged or emitted, though the
        // finally block still runs.
        response = apiAESConverterService.uploadErrorLog(url,request, RequestTag("APP")) ?: return
        val body = response.body()
        responseBody = response.errorBody()
        if (response.isSuccessful) {
            // A missing body or code becomes -1, which matches no branch below and so reaches the
            // throwing else.
            val code = body?.code?.toInt() ?: -1
            if (10000 == code) {
                val data = body?.data
                Timber.tag("===OKHTTP===").d("上传response: $data")
                // Both holders are written before emit, so they are already set even if the
                // collector throws.
                uploadSuccess.element = true
                successDomain.element = domain
                collector.emit(true)
            } else if (ApiStatus.tokenHasExpiredCodeList.contains(code)) {
                App.internalApis?.reLogin(code, body?.message ?: response.message())
            } else if (272 == code) {
                // 不做处理
            } else if (1001 == code) {
                // 日志上传失败：忽略
                Timber.tag("===OKHTTP===").d("[1001]上传日志失败: ${body?.message}")
            } else if (40002 == code) {
                // 非法的ip
                val message = App.context.getString(R.string.sdk_illegal_ip)
                toast(message)
            } else if (20006 == code) {
                // 系统正在维护
                val defaultMessage = App.context.getString(R.string.sdk_system_is_under_maintenance)
                // A null or blank server message falls back to the localized default text.
                val message = body?.message?.takeIf { it.isNotBlank() } ?: defaultMessage
                // 提取消息中的维护时间段
                val result = Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")
                    .findAll(message)
                    .map { it.value }
                    .joinToString(" - ")

                App.get().notifyAppCatchUnderMaintenanceStatus(PlatformIdentifier.APP,result)
            } else {
                throw response.createSdkExceptionByApp()
            }
        } else {
            // A failed HTTP status always throws: the error body parsed as SdkException when it
            // has content, otherwise an exception built from the response.
            responseBody ?: throw response.createSdkExceptionByApp()
            val content = responseBody.string()
            if (!TextUtils.isEmpty(content)) {
                throw GsonUtils.fromJson(content, SdkException::class.java)!!
            } else {
                throw response.createSdkExceptionByApp()
            }
        }
    } finally {
        try {
            // Close errors are swallowed so cleanup cannot replace an exception already thrown
            // from the try block.
            response?.raw()?.body?.close()
        } catch (_: Exception) {
        }
        try {
            responseBody?.close()
        } catch (_: Exception) {
        }
    }
}
