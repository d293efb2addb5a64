/*
 * Response listing BindingStatus entries, successful when its code equals zero.
 */
package com.live.shuoqiudi.entity

data class ThirdBindingStatusResp(
    override var code: Int,
    override var msg: String?,
    val data: List<BindingStatus>,
) : ServiceResponse
