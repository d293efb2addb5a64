package com.mt.jxf.data.model.accountcenter.account.entity.request

import com.mt.jxf.core.net.base.BaseEntity

/**
 * 找回密码请求实体类
 */
data class RetrievePasswordRequest(
    var phone: String? = null,    //手机号
    var email: String? = null,    //邮箱
    var loginName: String? = null,    //账号
    var validateCode: String? = null, //验证码
    var nECaptchaValidate: String? = null,
    var aiLoginname: String? = null,
    var smsValidateCode: String? = null,
    var isWithdraw: Int = 0,
    var aiPhone: String? = null,
    var aiEmail: String? = null
) : BaseEntity
