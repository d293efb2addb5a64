/*
 * Carries a password change as a Serializable BaseEntity; only newPassword is required, and the
 * login name and original password default to null.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

import com.mt.jxf.core.net.base.BaseEntity
import java.io.Serializable

data class ModifyLoginPwdRequest(val loginname: String? = null,
                                 val originalPassword: String? = null,
                                 val newPassword: String) : Serializable, BaseEntity
