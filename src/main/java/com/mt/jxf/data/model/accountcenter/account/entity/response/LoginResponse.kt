/*
 * Login reply model whose fields are all optional: absent strings stay null, isEditPassword
 * defaults to 0 and authority to false.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import com.mt.jxf.core.net.base.BaseEntity

data class LoginResponse(
    val token: String? = null, val role: String? = null,
    val loginName: String? = null, val isEditPassword: Int = 0,
    val validateCode: String? = null,
    val message: String? = null,
    val agentLv: String? = null,
    val authority: Boolean = false,
):BaseEntity
