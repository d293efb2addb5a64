/*
 * Base response holding a string code and message plus a millisecond timestamp taken at
 * construction.
 */
package com.calnevex.compose.base.network

open class HttpResponse @JvmOverloads constructor(
    private var code: String = "",
    private var message: String = ""
) {
    private var timestamp: Long = System.currentTimeMillis()

    fun getCode() = code

    fun getMessage() = message

    fun getTimestamp() = timestamp

    fun setCode(code: String) {
        this.code = code
    }

    fun setMessage(message: String) {
        this.message = message
    }

    /**
     * Example: created at 1500 ms, subtractTime(1000) leaves 500, the gap between the two times.
     */
    fun subtractTime(reqTime: Long) {
        timestamp -= reqTime
    }

    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }
}
