package com.norvonor.runtime.components.dagger

import io.nerdythings.okhttp.profiler.transfer.DataTransfer
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import timber.log.Timber

/**
 * Writes each profiled call to the log (and so to Talker): method and URL with the request body,
 * status with the response body, errors and duration, all under the call's id.
 */
class CustomerLogDataTransfer : DataTransfer {

    override fun sendRequest(id: String, request: Request) {
        val body = request.body?.let { requestBody ->
            Buffer().also { requestBody.writeTo(it) }.readUtf8()
        }
        Timber.tag(TAG).d("[%s] --> %s %s %s", id, request.method, request.url, body ?: "")
    }

    override fun sendResponse(id: String, response: Response) {
        // peekBody leaves the body readable for the caller.
        val body = response.peekBody(MAX_BODY_BYTES).string()
        Timber.tag(TAG).d("[%s] <-- %d %s %s", id, response.code, response.request.url, body)
    }

    override fun sendException(id: String, exception: Exception) {
        Timber.tag(TAG).e(exception, "[%s] <-- failed", id)
    }

    override fun sendDuration(id: String, duration: Long) {
        Timber.tag(TAG).d("[%s] took %d ms", id, duration)
    }

    private companion object {
        const val TAG = "OkHttp"
        const val MAX_BODY_BYTES = 1024L * 1024L
    }
}
