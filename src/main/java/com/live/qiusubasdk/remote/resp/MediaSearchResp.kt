/*
 * Search response that pairs the ServiceResponse code and message with its payload data.
 */
package com.live.qiusubasdk.remote.resp

data class MediaSearchResp(
    override val code: Int,
    override val msg: String?,
    val data: MediaSearchRespData
) : ServiceResponse
