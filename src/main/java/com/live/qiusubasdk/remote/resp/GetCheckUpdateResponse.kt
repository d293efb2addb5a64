/*
 * Read-only server response with a status code, an optional message and a
 * GetCheckUpdateResponseData payload.
 */
package com.live.qiusubasdk.remote.resp

data class GetCheckUpdateResponse(
    override val code: Int,
    override val msg: String?,
    val data: GetCheckUpdateResponseData,
): ServiceResponse
