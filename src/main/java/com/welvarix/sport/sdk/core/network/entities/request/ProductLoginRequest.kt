package com.welvarix.sport.sdk.core.network.entities.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 *
 * @description 基础服务登录传递的参数
 */
data class ProductLoginRequest(
    @SerializedName("loginname")
    val loginName: String,
    val password: String,
    val sms: String?,
    val loginType: Int,
    val validateCode: String?
) : Serializable
