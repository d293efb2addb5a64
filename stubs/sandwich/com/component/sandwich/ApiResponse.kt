// Stand-in for the Sandwich library's ApiResponse (com.component.sandwich is a renamed copy of it;
// no version of it is served here). Only what the sport SDK and the sport runtime call.
package com.component.sandwich

/** The outcome of one API call: a success with its body, an HTTP error, or a thrown exception. */
sealed interface ApiResponse<out T> {

    /** A 2xx answer: [data] is the body, [tag] the Retrofit Response it came in. */
    data class Success<T>(val data: T, val tag: Any? = null) : ApiResponse<T>

    sealed interface Failure<T> : ApiResponse<T> {
        /** A non-2xx answer: [payload] is the Retrofit Response. */
        data class Error(val payload: Any?) : Failure<Nothing>

        /** The call threw before an answer came (I/O, parsing, …). */
        data class Exception(val throwable: Throwable) : Failure<Nothing> {
            val message: String? = throwable.message
        }
    }
}

/** Status codes named by HTTP answers; only [Unknown] is read by the callers. */
enum class StatusCode(val code: Int) {
    Unknown(0),
}
