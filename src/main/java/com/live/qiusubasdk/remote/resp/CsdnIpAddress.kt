/*
 * Immutable record of an ip string and its address string.
 */
package com.live.qiusubasdk.remote.resp

data class CsdnIpAddress(
    val ip: String,
    val address: String
)
