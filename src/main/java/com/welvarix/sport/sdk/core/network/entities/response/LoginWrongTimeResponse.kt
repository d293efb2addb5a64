package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

//登录错误次数
data class LoginWrongTimeResponse(
    val verificationCodeSwitch: Boolean //是否需要验证码
):Serializable
