// Stand-in for the OkHttp profiler library's transfer interface (io.nerdythings okhttp-profiler is
// not served by Maven Central); only what the runtime's interceptor calls.
package io.nerdythings.okhttp.profiler.transfer

import okhttp3.Request
import okhttp3.Response

/** Where a profiling interceptor hands each call's request, response, error and duration. */
interface DataTransfer {
    fun sendRequest(id: String, request: Request)
    fun sendResponse(id: String, response: Response)
    fun sendException(id: String, exception: Exception)
    fun sendDuration(id: String, duration: Long)
}
