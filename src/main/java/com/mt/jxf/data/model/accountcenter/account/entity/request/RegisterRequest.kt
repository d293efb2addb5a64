package com.mt.jxf.data.model.accountcenter.account.entity.request

import com.mt.jxf.core.net.base.BaseEntity

import java.io.Serializable

/**
 * 接口请求参数
 */
data class RegisterRequest (
        val loginname: String? = null,
        val password: String,
        /**
         * 手机号码
         */
        val phone: String? = null,
        val sms: String? = null,
        val registerType: Int,
        val howToKnow: String? = null
) : Serializable, BaseEntity
