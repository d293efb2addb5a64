/*
 * Read-only server response with a status code, an optional message, an ip, a domain and an rds
 * flag.
 */
package com.live.qiusubasdk.remote.resp

data class GetChannelFromIpResp(
    override val code: Int,
    override val msg: String?,
    val ip: String,
    val domain: String,
    val rds: Boolean,
) : ServiceResponse
