/*
 * Pairs the ServiceResponse code and nullable msg with a list of Media items.
 */
package com.live.qiusubasdk.remote.resp

data class GuessYourLikeResp(
    override val code: Int,
    override val msg: String?,
    val list: List<Media>
) : ServiceResponse
