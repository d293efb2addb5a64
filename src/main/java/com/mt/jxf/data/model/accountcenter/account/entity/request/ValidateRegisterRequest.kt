/*
 * Serializable request entity that carries a single login name for registration validation.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

import com.mt.jxf.core.net.base.BaseEntity
import java.io.Serializable

data class ValidateRegisterRequest(
        /** 登录名 */
        val loginname: String
): Serializable, BaseEntity
