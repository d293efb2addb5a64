/*
 * Shared contract for responses, where success means code equals zero.
 */
package com.live.shuoqiudi.entity

interface ServiceResponse {
    val code: Int
    val msg: String?

    fun isSuccess(): Boolean = code == 0

    fun isError(): Boolean = !isSuccess()
}
