package com.mt.jxf.data.model.accountcenter.account.entity.request

import com.mt.jxf.core.net.base.BaseEntity

/**
 * 描述：登录请求
 */

data class LoginRequest(val loginname: String? = null, val password: String? = null, val sms: String? = null,
                        val loginType: Int, val validateCode: String? = null, val phone: String? = null,
                        val phoneCode: String? = null, val smsCode: String? = null) : BaseEntity
