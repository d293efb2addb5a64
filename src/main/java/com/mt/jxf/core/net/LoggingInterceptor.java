/*
 * OkHttp interceptor that logs each request's URL, headers and body before forwarding it, then
 * logs the response's URL, elapsed milliseconds, status, headers and body. Non-200 responses and
 * I/O failures are also passed to HttpException's logToFile. The response body is read with
 * peekBody, capped at 1,048,576 bytes, so the real body stays readable downstream. If the body
 * looks like AES ciphertext, a decrypted copy is logged beside the raw text.
 */
package com.mt.jxf.core.net;

import com.google.gson.Gson;
import com.mt.jxf.core.net.utils.AESUtil;
import com.mt.jxf.stastic.HttpException;
import com.mt.jxf.utils.GLogger;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class LoggingInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 开始请求
        long startNs = System.nanoTime();

        GLogger.i("===OKHTTP===", String.format(Locale.getDefault(),
                "🌐 🌐 🌐 OkHttp Request 🌐 🌐 🌐\n" +
                        "-----------------------------------------\n" +
                        "---> URL: %s\n" +
                        "--> Headers: \n" +
                        "%s\n" +
                        "--> Body: \n" +
                        "%s\n" +
                        "-----------------------------------------",
                request.url(), formatHeaders(request.headers()), readRequestBody(request)));

        Response response;
        try {
            // 发起请求
            response = chain.proceed(request);
            // Any status other than 200 goes to the file log, including other 2xx codes such as
            // 204.
            if (response.code() != 200) {
                HttpException.getInstance().logToFile(request, response.toString());
            }
        } catch (IOException e) {
            // 捕获并记录发生的异常
            GLogger.d("===OKHTTP===", "Error request " + request.url());
            HttpException.getInstance().logToFile(request, e.toString());
            // Rethrown after logging so the failure still reaches the caller; the response log
            // below is skipped.
            throw e;
        }

        // 请求完成，耗时（毫秒）
        double tookMs = (System.nanoTime() - startNs) / 1E06;

        // 打印响应日志
        GLogger.i("===OKHTTP===", String.format(Locale.getDefault(),
                "✅ ✅ ✅ OkHttp Response ✅ ✅ ✅\n" +
                        "-----------------------------------------\n" +
                        "<-- URL: %s(%.1fms)\n" +
                        "<-- Status Code: %d\n" +
                        "<-- Headers: \n" +
                        "%s\n" +
                        "<-- Body: \n" +
                        "%s\n" +
                        "-----------------------------------------",
                response.request().url(), tookMs, response.code(), formatHeaders(response.headers()),
                readResponseBody(response)));

        return response;
    }


    public final String formatHeaders(Headers headers) {
        StringBuilder headersString = new StringBuilder();
        for (int i = 0; i < headers.size(); i++) {
            // The fixed run of spaces indents each header under its log label.
            headersString.append("                                             ")
                    .append(headers.name(i))
                    .append(": ")
                    .append(headers.value(i))
                    .append("\n");
        }
        return headersString.toString();
    }

    public final String readRequestBody(Request request) {
        try {
            Request copy = request.newBuilder().build(); // 复制请求
            Buffer buffer = new Buffer();
            if (copy.body() != null) {
                copy.body().writeTo(buffer); // 写入Buffer
                return buffer.readUtf8(); // 从Buffer读取UTF-8字符串
            }
            // A request without a body, such as a GET, logs an empty string.
            return "";
        } catch (IOException e) {
            return "did not work";
        }
    }

    public final String readResponseBody(Response response) {
        String rawBody;
        try {
            // 使用peekBody避免消耗原始响应的响应体
            rawBody = response.peekBody(1024 * 1024).string();
        } catch (IOException e) {
            // A failed peek is logged as text and does not fail the request.
            return "Failed to read response body: " + e.getMessage();
        }

        // 尝试分析响应体
        try {
            // Case one is a JSON envelope whose responseData holds ciphertext; a null or empty
            // responseData falls through to the raw body.
            if (rawBody.contains("\"responseData\"")) {
                Result result = new Gson().fromJson(rawBody, Result.class);
                if (result != null && result.responseData != null && !result.responseData.isEmpty()) {
                    String decrypted = AESUtil.getInstance().decryptDefault(result.responseData);
                    return "Decrypted Body:\n" + decrypted + "\n\nOriginal Body:\n" + rawBody;
                }
            } else if (!rawBody.trim().startsWith("{") && !rawBody.trim().startsWith("[") && rawBody.length() > 20) {
                // Reached only for a body that does not start with { or [ and is longer than 20
                // characters, so a 10-character plain reply is logged raw.
                String decryptedBody = AESUtil.getInstance().decryptDefault(rawBody);
                // The decryption is kept only if its output starts with { or [; any exception
                // leaves the raw body.
                if (decryptedBody != null && (decryptedBody.trim().startsWith("{") || decryptedBody.trim().startsWith("["))) {
                    return "Decrypted Body:\n" + decryptedBody + "\n\nOriginal Body:\n" + rawBody;
                }
            }
        } catch (Exception ignored) {
            // 解析或解密错误，直接返回原始响应体
        }

        // 无法解析或解密，返回原始响应体
        return rawBody;
    }

    /**
     * Gson target holding only responseData; other JSON fields are ignored.
     */
    public static final class Result {
        public String responseData;

        private Result() {
        }
    }


}
