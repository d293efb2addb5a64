/*
 * Bundles the fields of an email code request; each one is nullable and defaults to null.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

import com.mt.jxf.core.net.base.BaseEntity

data class EmailCodeRequest(
    val email: String? =null,
    val loginName: String? =null,
    val nECaptchaValidate: String? =null,
    val validateCode: String? =null
) : BaseEntity
