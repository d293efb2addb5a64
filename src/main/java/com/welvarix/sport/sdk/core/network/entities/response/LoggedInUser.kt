package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

//用户登录后信息，用户token与用户名
data class LoggedInUser(
    var token: String,

    val loginName: String,
    //验证码
    val validateCode: String?=null,
    //当前环境，默认开发环境
    val loggedEnvironment: AppEnvironment = AppEnvironment.DEVELOPMENT,

    //角色
    val role: String?=null,
    // 设备信息
    val deviceInfo: String?=null,
    //安全token
    var securityToken: String?=null,



):Serializable
