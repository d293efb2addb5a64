package com.mt.jxf.data.model.accountcenter.account.entity.request

import com.mt.jxf.core.net.base.BaseEntity

/**
 * 申诉验证数据 实体
 */
data class AppealVerifyBoundDataRequest(

    /**
     * 申诉验证方式 必填
     */
    val validateType: String,

    /**
     * 验证方式:手机 的 手机号
     */
    var phone: String? = null,

    /**
     * 验证方式:手机 的 验证码
     */
    var smsCode: String? = null,

    /**
     * 验证方式:邮箱 的 邮箱
     */
    var email: String? = null,

    /**
     * 验证方式:邮箱 的 验证码
     */
    var emailCode: String? = null,

    var key: String? = null,

    var keyCode: String? = null,

    ): BaseEntity
