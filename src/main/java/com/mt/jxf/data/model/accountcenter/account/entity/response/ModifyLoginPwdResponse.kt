/*
 * Holds an optional token that is null when absent, and is also Serializable.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import com.mt.jxf.core.net.base.BaseEntity
import java.io.Serializable

data class ModifyLoginPwdResponse(val token:String? = null):BaseEntity, Serializable
