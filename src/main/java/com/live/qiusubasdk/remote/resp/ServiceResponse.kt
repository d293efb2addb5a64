/*
 * Common response contract: a code of zero counts as success, and any other code counts as an
 * error.
 */
package com.live.qiusubasdk.remote.resp

interface ServiceResponse {
    val code: Int
    val msg: String?

    fun isError(): Boolean = !isSuccess()

    fun isSuccess(): Boolean = code == 0
}
