/*
 * A ServiceResponse carrying a Bubble list alongside the shared code and msg.
 */
package com.live.shuoqiudi.entity

data class GetBobbleListResp(
    override var code: Int,
    override var msg: String?,
    val data: List<Bubble>
) : ServiceResponse
