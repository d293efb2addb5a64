/*
 * Minimal response carrying only a code and message; success means code zero.
 */
package com.live.shuoqiudi.entity

data class NewApiResp(
    override var code: Int,
    override var msg: String?,
) : ServiceResponse
