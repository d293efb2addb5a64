package com.mt.jxf.data.model.accountcenter.account.entity.request

import com.mt.jxf.core.net.base.BaseEntity

/**
 * 账号申诉--简易版 -提交
 */
data class AppealSimpleSubmitRequest(

    /**
     * 申诉绑定的手机号
     */
    var phone: String? = null,

    /**
     * 申诉绑定的手机号 验证码
     */
    var smsCode: String? = null,

    /**
     * 申诉绑定的邮箱
     */
    var email: String? = null,

    /**
     * 申诉绑定的邮箱 验证码
     */
    var emailCode: String? = null,

    /**
     * 申诉验证方式
     */
    var validateType: String? = null,

    /**
     * 新密码
     */
    var newPassword: String? = null,

    /**
     * 旧密码
     */
    var originalPassword: String? = null,

    ): BaseEntity
