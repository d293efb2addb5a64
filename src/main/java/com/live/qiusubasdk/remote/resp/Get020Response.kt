/*
 * Server response with a status code, an optional message and a list of tag groups.
 */
package com.live.qiusubasdk.remote.resp

data class Get020Response(
    override var code: Int,
    override var msg: String?,
    val list: List<Get020ResponseListNew>
) : ServiceResponse
