/*
 * Service response that adds an integer yinlang and optional user info.
 */
package com.live.shuoqiudi.entity

data class MyCenterInfoResp(
    override var code: Int,
    override var msg: String?,
    var yinlang: Int,
    var userinfo: UserInfo?
) : ServiceResponse {

}
