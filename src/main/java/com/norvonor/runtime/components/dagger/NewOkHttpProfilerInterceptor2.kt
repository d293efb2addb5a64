/*
 * Logs each HTTP exchange to a DataTransfer sink in readable form. Each call gets an id, and a
 * decrypted copy of the request is logged while the original encrypted request is sent on. The
 * response body is then decrypted, logged with the elapsed milliseconds and returned up the chain.
 * If decryption fails, the unmodified request or response is used instead; if the call itself
 * fails, the error is logged and rethrown.
 */
package com.norvonor.runtime.components.dagger

import com.norvonor.runtime.components.network.converter.QYDecryptAESResponseBodyConverter
import com.google.gson.Gson
import com.welvarix.sport.sdk.core.network.utils.AESUtil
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
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import timber.log.Timber

class NewOkHttpProfilerInterceptor2 : Interceptor {
    private val dataTransfer: DataTransfer = CustomerLogDataTransfer()
    /**
     * The pattern gives day, 12-hour-clock hour, minutes, seconds and milliseconds, so the text is
     * all digits and parses as a Long in generateId.
     */
    private val format: DateFormat = SimpleDateFormat("ddhhmmssSSS", Locale.US)
    private val previousTime = AtomicLong()

    private fun decrypt(data: String): String {
        return AESUtil.getInstance().decrypt(data)
    }

    private fun decryptRequest(request: Request): Request {
        val requestBody = request.body ?: return request
        return try {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            val requestDataEncrypted: String = buffer.readUtf8();
            // The body is a URL-encoded form field. For example, requestData=abc%3D decodes to
            // requestData=abc=, and removing the prefix leaves abc= for decryption.
            val requestData: String =
                URLDecoder.decode(requestDataEncrypted, "UTF-8").replace("requestData=", "");
            val decryptedData = decrypt(requestData)
            // 创建解密后的请求体
            val newRequestBody =
                RequestBody.create(requestBody.contentType(), decryptedData)

            // Rebuild the request with the decrypted body
            request.newBuilder().method(request.method, newRequestBody)
                .build()
        } catch (e: Exception) {
            // Any failure leaves the log showing the original request unchanged.
            e.printStackTrace()
            request
        }
    }

    private fun decryptResponse(oldResponse: Response): Response {
        try {
            val responseBody = oldResponse.body ?: return oldResponse
            val source = responseBody.source()
            // This buffers the whole body and reads from a clone, so the source's buffered bytes
            // are not consumed here.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer.clone()
            var responseData = buffer.readUtf8()
            if (responseData.isEmpty()) return oldResponse
            // The body is read as JSON with a responseData field. When that field is missing or
            // empty, the text read above is kept as the new body.
            val encryptedResponse = Gson().fromJson(
                responseData,
                QYDecryptAESResponseBodyConverter.AppEncryptedResponse::class.java
            )
            encryptedResponse?.responseData?.let {
                if (it.isNotEmpty()) responseData = decrypt(it)
            }
            // 创建解密后的响应体
            val newResponseBody =
                ResponseBody.create(responseBody.contentType(), responseData)
            return oldResponse.newBuilder().body(newResponseBody)
                .build()
        } catch (e: Exception) {
            val TAG = "NewOkHttpProfilerInterceptor"
            e.printStackTrace()
            Timber.tag(TAG).e("Error during decryption or processing response: %s", e.message)
            return oldResponse
        }
    }

    @Synchronized
    private fun generateId(): String {
        val timeString = format.format(Date())
        // Math.max keeps ids strictly increasing. If the last value was 5031522124 and the clock
        // gives 5031522120, this call uses 5031522125. The result is rendered in base 36.
        var time = timeString.toLong()

        // Ensure the time is greater than previous time.
        time = Math.max(time, previousTime.get() + 1)
        previousTime.set(time)
        return java.lang.Long.toString(time, 36)
    }

    /**
     * Intercepts connection data.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val id = generateId()
        val startNs = System.currentTimeMillis()
        val oldRequest: Request = chain.request()
        val newRequest = decryptRequest(oldRequest)
        dataTransfer.sendRequest(id, newRequest)
        try {
            // The original request goes to the network; the decrypted copy exists only for the
            // log.
            val response = chain.proceed(oldRequest)
            // 解码响应体
            val decryptedResponse = decryptResponse(response)
            dataTransfer.sendResponse(id, decryptedResponse)
            dataTransfer.sendDuration(id, System.currentTimeMillis() - startNs)
            return decryptedResponse;
        } catch (e: Exception) {
            dataTransfer.sendException(id, e)
            dataTransfer.sendDuration(id, System.currentTimeMillis() - startNs)
            throw e
        }
    }

    companion object {
        private const val TAG = "NewOkHttpProfilerInterceptor"
    }
}
