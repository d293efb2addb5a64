/*
 * Reports each OkHttp call to a DataTransfer sink for profiling. Each call gets an increasing
 * base-36 id. A decrypted copy of the request is sent to the sink, then the real request proceeds.
 * The response body is read in full, and if it carries responseData, that field is decrypted. The
 * rebuilt response goes both to the sink and back to the caller. Elapsed time is always reported,
 * including when proceed throws.
 */
package com.mt.jxf.core.net.converters

import com.norvonor.runtime.components.dagger.CustomerLogDataTransfer
import com.google.gson.Gson
import com.mt.jxf.core.net.base.Result
import com.mt.jxf.core.net.utils.AESUtil
import com.mt.jxf.utils.GLogger
import io.nerdythings.okhttp.profiler.transfer.DataTransfer
import java.io.IOException
import java.net.URLDecoder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import timber.log.Timber

class NewOkHttpProfilerInterceptor : Interceptor {

    private val dataTransfer: DataTransfer = CustomerLogDataTransfer()
    private val lastId = AtomicLong()
    /**
     * Formats day, 12-hour hour, minute, second and millisecond as one digit string that parses as
     * a Long.
     */
    private val dateFormat: DateFormat = SimpleDateFormat("ddhhmmssSSS", Locale.US)
    private fun decrypt2(dataS: String): String {
        return AESUtil.getInstance().decryptDefault(dataS)
    }

    /**
     * Ids never repeat and always increase. If two calls format to the same value 05103015123, the
     * first stores it and the second stores 05103015124. Because the hour is on a 12-hour clock, a
     * later time can format lower, and that case also takes the +1 path.
     */
    @Synchronized
    private fun nextRequestId(): String {
        val now = dateFormat.format(Date())
        val id = now.toLong()
        if (id <= lastId.get()) {
            lastId.set(lastId.get() + 1)
        } else {
            lastId.set(id)
        }
        return lastId.get().toString(36)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val id = nextRequestId()
        val request = chain.request()
        val startTime = System.currentTimeMillis()
        // the decrypted copy is only reported; the original request goes to the server
        val decryptedRequest = decryptRequest(request)

        dataTransfer.sendRequest(id, decryptedRequest)
        // On failure the exception and duration are reported, then the exception is rethrown
        // unchanged.
        return try {
            val originalResponse = chain.proceed(request)
            val decryptedResponse = decryptResponse(originalResponse)
            dataTransfer.sendResponse(id, decryptedResponse)
            dataTransfer.sendDuration(id, System.currentTimeMillis() - startTime)
            // Callers later in the chain receive this rebuilt response, not the original body.
            decryptedResponse
        } catch (e: Exception) {
            dataTransfer.sendException(id, e)
            dataTransfer.sendDuration(id, System.currentTimeMillis() - startTime)
            throw e
        }
    }

    private fun decryptRequest(request: Request): Request {
        // A request without a body is reported as is.
        val requestBody = request.body ?: return request
        try {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            val requestBodyString = buffer.readUtf8()
            val decodedRequestBodyString =
                URLDecoder.decode(requestBodyString, "UTF-8")
            // The body is treated as a URL-encoded form. The "requestData=" key is removed and the
            // remainder is decrypted.
            val decryptedData = decrypt2(decodedRequestBodyString.replace("requestData=", ""))

            val jsonString = decryptedData
            GLogger.json("hardy_request:", jsonString)

            val newRequestBody = decryptedData.toRequestBody(requestBody.contentType())
            return request.newBuilder().method(request.method, newRequestBody).build()
        } catch (e: Exception) {
            e.printStackTrace()
            return request
        }
    }

    private fun decryptResponse(response: Response): Response {
        try {
            val responseBody = response.body ?: return response
            val source = responseBody.source()
            // Asks for the whole body to be buffered, so the buffer size below is the full length.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            val contentLength = buffer.size
            // An empty body skips parsing, and the original response is returned at the end.
            if (contentLength != 0L) {
                val decryptResponse =
                    buffer.clone().readUtf8()
                val result =
                    Gson().fromJson(decryptResponse, Result::class.java)
                val newDecryptResponse: String =
                    if (result != null && !result.responseData.isNullOrEmpty()) {
                        decrypt2(result.responseData)
                    } else {
                        decryptResponse
                    }
                val contentType = responseBody.contentType()
                val newResponseBody = newDecryptResponse.toResponseBody(contentType)

                return response.newBuilder().body(newResponseBody).build()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.Forest.tag(TAG).e("Error during decryption or processing response: %s", e)
        }
        // Reached for empty bodies and after any error, so those callers get the original
        // response.
        return response
    }

    companion object {
        const val TAG = "NewOkHttpProfilerInterceptor"
    }
}
