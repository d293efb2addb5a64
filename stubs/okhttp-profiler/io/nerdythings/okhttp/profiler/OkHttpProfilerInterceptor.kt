// Stand-in for the OkHttp profiler library's interceptor (io.nerdythings okhttp-profiler is not
// served by Maven Central): logs each call's method, URL, status and duration, and passes the
// call on unchanged.
package io.nerdythings.okhttp.profiler

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class OkHttpProfilerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        val response = chain.proceed(request)
        Log.d("OKPRFL", "${request.method} ${request.url} -> ${response.code} (${System.currentTimeMillis() - start} ms)")
        return response
    }
}
