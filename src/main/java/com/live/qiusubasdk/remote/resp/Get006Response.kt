/*
 * Server response with a status code, an optional message and a list of Media items.
 */
package com.live.qiusubasdk.remote.resp

data class Get006Response(
    override var code: Int,
    override var msg: String?,
    val list: List<Media>
) : ServiceResponse
