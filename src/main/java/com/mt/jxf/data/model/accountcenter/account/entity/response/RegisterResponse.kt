/*
 * Holds login name, token, refer website, agent level and authority flag as read-only,
 * Serializable fields.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import com.mt.jxf.core.net.base.BaseEntity
import java.io.Serializable

data class RegisterResponse constructor(
    val loginName: String,
    val token: String,
    val referWebsite: String,
    val agentLv: String,
    val authority: Boolean
) : Serializable, BaseEntity
