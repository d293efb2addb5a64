/*
 * ServiceResponse wrapping one CsdnIpAddress, returned by DomainApi's public-IP lookup.
 */
package com.live.qiusubasdk.remote.resp

data class CsdnIpResp(
    override val code: Int,
    override val msg: String?,
    val data: CsdnIpAddress
) : ServiceResponse
