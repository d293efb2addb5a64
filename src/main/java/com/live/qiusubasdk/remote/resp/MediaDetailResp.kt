/*
 * Pairs ServiceResponse's code and msg with one MediaDetail; list holds a single object, not a
 * collection.
 */
package com.live.qiusubasdk.remote.resp

data class MediaDetailResp(
    override val code: Int,
    override val msg: String?,
    val list: MediaDetail,
) : ServiceResponse
