package com.mt.jxf.data.model.accountcenter.account.entity.request

import com.mt.jxf.core.net.base.BaseEntity
import java.io.Serializable

// 接口请求参数
data class SmsCodeRequest @JvmOverloads constructor(
            var phone: String = "",
            var smsType: Int = 0,
            var nECaptchaValidate: String? = null,
            var validateCode: String? = null, //验证码内容
            var  phoneCode: String? = null, //手机号区号
            var  loginName: String? = null    //账号
    ) : BaseEntity,Serializable
