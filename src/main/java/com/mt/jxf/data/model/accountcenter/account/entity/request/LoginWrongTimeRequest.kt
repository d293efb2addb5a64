package com.mt.jxf.data.model.accountcenter.account.entity.request

import com.mt.jxf.core.net.base.BaseEntity

/**
 * @Description: LoginWrongTimeRequest
 */
data class LoginWrongTimeRequest(var loginname: String) : BaseEntity
