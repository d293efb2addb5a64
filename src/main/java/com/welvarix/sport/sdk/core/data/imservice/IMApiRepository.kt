/*
 * Fetches settled and unsettled betting slips for the IM platform, and turns each HTTP reply into
 * either an emitted BettingSlipResponse or a side effect such as re-login, a toast, a log line or
 * a maintenance notice. Each fetch is a cold flow that builds a URL from the IM base URL, calls
 * IMApiService, and runs on the IO dispatcher. The body's string code picks the branch, and HTTP
 * failures are thrown as SdkException. Every path closes both the raw body and the error body in a
 * finally block.
 */
package com.welvarix.sport.sdk.core.data.imservice

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByApp
import android.text.TextUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.toast
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.imservice.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.imservice.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.whichDayDate
import com.welvarix.sport.sdk.core.network.utils.whichDayDateForGMT8
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import timber.log.Timber

/**
 * Both fetch methods share the same handling of status codes and errors, and only the settled
 * fetch rewrites its request's date range before sending it.
 */
internal class IMApiRepository(
    private val apiGsonConverterService: IMApiService,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : BaseRepository(), IMApiDataSource {

     /**
      * The endpoint paths are appended straight after this value with no separator, so the
      * returned URL must end with '/' for the request URL to be well formed.
      */
     private fun getBaseUrl() = App.appDataSource.getBaseUrl(PlatformIdentifier.IM)

     /**
      * Runs action only when the response is non-null and has a 2xx status. A null receiver
      * returns without calling action.
      */
     private fun <T> Response<T>?.isSuccessful(action: Response<T>.() -> Unit) {
         this ?: return
        this.errorBody().let {
            try {
                // On a non-2xx status with a non-empty error body, the body is parsed as an
                // SdkException and its code, message, data and request URL are copied into a new
                // one tagged with the IM platform. Any failure while reading or parsing lands in
                // the catch, which builds the exception from the HTTP status code, status message
                // and request URL.
                if (!isSuccessful) {
                    if (it != null) try {
                        val errorResult = it.string()
                        if (errorResult.isNotEmpty())
                            throw GsonUtils.fromJson(errorResult, SdkException::class.java)
                                .run {
                                    this@isSuccessful.run {
                                        throw SdkException(
                                            code,
                                            message,
                                            PlatformIdentifier.IM.description,
                                            data,
                                            requestUrl
                                        )
                                    }
                                }
                    } catch (e: Exception) {
                        this@isSuccessful.run {
                            throw SdkException(
                                code = code().toString(),
                                message = message(),
                                platformIdentifierDesc = PlatformIdentifier.IM.description,
                                requestUrl = raw().request.url.toString()
                            )
                        }
                    }
                    // Reached when the error body is null or empty, so the status line alone
                    // describes the failure.
                    this@isSuccessful.run {
                        throw SdkException(
                            code = code().toString(),
                            message = message(),
                            platformIdentifierDesc = PlatformIdentifier.IM.description,
                            requestUrl = raw().request.url.toString()
                        )
                    }
                }
                action()
            } finally {
                // Both closes run whether action succeeded or threw, and errors from closing are
                // swallowed so they cannot hide the original exception.
                try {
                    this.run { raw().body?.close() }
                } catch (ex: Exception) { }
                try {
                    it?.close()
                } catch (ex: Exception) { }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchSettledBettingSlip(request: BettingSlipRequest.Settled): Flow<BettingSlipResponse> = flow<BettingSlipResponse?> {
        // Each timeScope fills startDate with a date string followed by " 12:00:00" and endDate
        // with one followed by " 11:59:59". For example, a date D gives "D 12:00:00". Any scope
        // other than 0 to 3 sends the request unchanged.
        val finalRequest = when (request.timeScope) {
            0 -> {
                request.copy(
                    startDate = "${
                        whichDayDate(
                            whichDay = 0,
                            pattern = "yyyy-MM-dd"
                        )
                    } 12:00:00",
                    endDate = "${
                        whichDayDate(
                            whichDay = 1,
                            pattern = "yyyy-MM-dd",
                            hours = 6
                        )
                    } 11:59:59"
                )
            }
            1 -> {
                request.copy(
                    startDate = "${
                        whichDayDate(-1, "yyyy-MM-dd", 60)
                    } 12:00:00",
                    endDate = "${
                        whichDayDate(
                            whichDay = 0,
                            pattern = "yyyy-MM-dd",
                        )
                    } 11:59:59"
                )
            }
            2 -> {
                request.copy(
                    startDate = "${
                        whichDayDate(-1, "yyyy-MM-dd", 204)
                    } 12:00:00",
                    endDate = "${
                        whichDayDate(
                            whichDay = 0,
                            pattern = "yyyy-MM-dd",
                        )
                    } 11:59:59"
                )
            }
            // Only this scope takes its start date from the GMT+8 variant, 31 days back. Its end
            // date uses the same local helper as the other scopes.
            3 -> {
                request.copy(
                    startDate = "${
                        whichDayDateForGMT8(whichDay = -31, pattern = "yyyy-MM-dd")
                    } 12:00:00",
                    endDate = "${
                        whichDayDate(
                            whichDay = 0,
                            pattern = "yyyy-MM-dd",
                        )
                    } 11:59:59"
                )
            }
            else -> request
        }
        // A null response ends the flow without emitting anything or throwing.
        val response = apiGsonConverterService.fetchSettledBettingSlip(
            url = "${getBaseUrl()}imsport/v1/getStatement",
            request = finalRequest,
            tag = RequestTag(platformIdentifier = "IM")
        ) ?: return@flow
        // The error body is taken before the try so the finally block can close it on every path,
        // including early throws.
        val errorBody = response.errorBody()
        try {
            val result = response.body()
            if (response.isSuccessful) {
                // A missing body or code becomes -1, which reaches the else branch and throws. A
                // code that is not numeric makes parseInt throw NumberFormatException out of the
                // flow.
                when (val code = Integer.parseInt(result?.code ?: "-1")) {
                    10000 -> {
                        // Missing data becomes an empty collection when the response type is one
                        val data: BettingSlipResponse? = (result?.data ?: when {
                            // The fallback only matters when data is null. Each check asks whether
                            // BettingSlipResponse is itself a collection type, and if none match,
                            // null is emitted.
                            List::class.java.isAssignableFrom(BettingSlipResponse::class.java) -> emptyList<Any>()
                            Set::class.java.isAssignableFrom(BettingSlipResponse::class.java) -> emptySet<Any>()
                            Map::class.java.isAssignableFrom(BettingSlipResponse::class.java) -> emptyMap<Any, Any>()
                            Collection::class.java.isAssignableFrom(BettingSlipResponse::class.java) -> emptyList<Any>()
                            else -> null
                        }) as BettingSlipResponse?
                        emit(data)
                    }
                    in ApiStatus.tokenHasExpiredCodeList -> {
                        // The flow completes without emitting. The collector sees an empty flow
                        // while re-login is triggered with the code and the HTTP status message.
                        App.internalApis?.reLogin(code, response.message())
                    }
                    // This code completes the flow quietly, with no emission and no error.
                    272 -> { }
                    1001 -> {
                        // Only logs the server message. Nothing is emitted.
                        Timber.tag("===OKHTTP===").d("[1001]上传日志失败: ${result?.message}")
                    }
                    40002 -> {
                        val text = App.context.getString(
                            R.string.sdk_illegal_ip
                        )
                        // Shows the localized illegal-IP text. The flow then completes without
                        // emitting.
                        toast(text)
                    }
                    20006 -> {
                        var text = App.context.getString(R.string.sdk_system_is_under_maintenance)
                        // A non-blank server message replaces the default maintenance text.
                        result?.message?.let { message -> if (message.isNotBlank()) text = message }
                        val timePattern = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}".toRegex()
                        // Collects every "yyyy-MM-dd HH:mm:ss" timestamp in the text. For example,
                        // a message containing timestamps A and B yields "A - B", and a message
                        // with none yields an empty string.
                        val startEndTimes = timePattern.findAll(text).map { it.value }.joinToString(" - ")
                        App.get()
                            .notifyAppCatchUnderMaintenanceStatus(
                                platformIdentifier = PlatformIdentifier.APP,
                                time = startEndTimes
                            )
                    }
                    else -> throw response.createSdkExceptionByApp()
                }
            } else {
                // A non-2xx reply with no error body throws the exception built from the response.
                // Otherwise the body is read fully as a string.
                val errorResult = (errorBody ?: throw response.createSdkExceptionByApp()).string()
                // A non-empty error body that parses is rethrown as the SdkException the server
                // described.
                throw if (!TextUtils.isEmpty(errorResult)) {
                    // If parsing fails or yields null, the exception built from the response is
                    // thrown instead, so some SdkException is always thrown here.
                    runCatching { GsonUtils.fromJson(errorResult, SdkException::class.java) }.getOrNull()
                        ?: response.createSdkExceptionByApp()
                } else {
                    response.createSdkExceptionByApp()
                }
            }
        } finally {
            try {
                response.raw().body?.close()
            } catch (ex: Exception) { }
            try {
                errorBody?.close()
            } catch (ex: Exception) { }
        }
    }.flowOn(Dispatchers.IO) as Flow<BettingSlipResponse>

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchUnSettledBettingSlip(request: BettingSlipRequest.UnSettled): Flow<BettingSlipResponse> = flow<BettingSlipResponse?> {
        // The request is sent exactly as given. Unlike the settled fetch, no date range is filled
        // in.
        val response = apiGsonConverterService.fetchUnSettledBettingSlip(
            url = "${getBaseUrl()}imsport/v1/getBetList",
            request = request,
            tag = RequestTag(platformIdentifier = "IM")
        ) ?: return@flow
        val errorBody = response.errorBody()
        try {
            val result = response.body()
            if (response.isSuccessful) {
                when (val code = Integer.parseInt(result?.code ?: "-1")) {
                    // Same handling as the settled fetch: only code 10000 emits, with null data
                    // replaced by an empty collection when the response type is one.
                    10000 -> {
                        // Missing data becomes an empty collection when the response type is one
                        val data: BettingSlipResponse? = (result?.data ?: when {
                            List::class.java.isAssignableFrom(BettingSlipResponse::class.java) -> emptyList<Any>()
                            Set::class.java.isAssignableFrom(BettingSlipResponse::class.java) -> emptySet<Any>()
                            Map::class.java.isAssignableFrom(BettingSlipResponse::class.java) -> emptyMap<Any, Any>()
                            Collection::class.java.isAssignableFrom(BettingSlipResponse::class.java) -> emptyList<Any>()
                            else -> null
                        }) as BettingSlipResponse?
                        emit(data)
                    }
                    in ApiStatus.tokenHasExpiredCodeList -> {
                        // Completes with no emission after asking the app to log in again.
                        App.internalApis?.reLogin(code, response.message())
                    }
                    272 -> { }
                    1001 -> {
                        Timber.tag("===OKHTTP===").d("[1001]上传日志失败: ${result?.message}")
                    }
                    40002 -> {
                        val text = App.context.getString(
                            R.string.sdk_illegal_ip
                        )
                        toast(text)
                    }
                    // Builds the same maintenance notice as the settled fetch: the server message
                    // if it is not blank, reduced to its timestamps joined by " - ".
                    20006 -> {
                        var text = App.context.getString(R.string.sdk_system_is_under_maintenance)
                        result?.message?.let { message -> if (message.isNotBlank()) text = message }
                        val timePattern = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}".toRegex()
                        val startEndTimes = timePattern.findAll(text).map { it.value }.joinToString(" - ")
                        App.get()
                            .notifyAppCatchUnderMaintenanceStatus(
                                platformIdentifier = PlatformIdentifier.APP,
                                time = startEndTimes
                            )
                    }
                    else -> throw response.createSdkExceptionByApp()
                }
            } else {
                // A missing error body throws the exception built from the response before the
                // body is read.
                val errorResult = (errorBody ?: throw response.createSdkExceptionByApp()).string()
                throw if (!TextUtils.isEmpty(errorResult)) {
                    // A non-empty error body is parsed and thrown as the SdkException the server
                    // described, with no fallback if parsing fails.
                    GsonUtils.fromJson(errorResult, SdkException::class.java)!!
                } else {
                    response.createSdkExceptionByApp()
                }
            }
        } finally {
            // Closing mirrors the settled fetch, so the connection is released whether the flow
            // emits, returns or throws.
            try {
                response.raw().body?.close()
            } catch (ex: Exception) { }
            try {
                errorBody?.close()
            } catch (ex: Exception) { }
        }
    }.flowOn(Dispatchers.IO) as Flow<BettingSlipResponse>
}
