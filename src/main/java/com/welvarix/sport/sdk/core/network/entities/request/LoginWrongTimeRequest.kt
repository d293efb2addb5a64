package com.welvarix.sport.sdk.core.network.entities.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 *
 * @description 登录多次输密码错误后的需要的请求参数
 */
data class LoginWrongTimeRequest(
    @SerializedName("loginname")
    val loginName: String
) : Serializable
