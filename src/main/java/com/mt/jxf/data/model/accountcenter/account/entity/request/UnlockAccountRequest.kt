/*
 * Carries the six account-unlock request fields as required, non-null strings, with no defaults.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

import com.mt.jxf.core.net.base.BaseEntity

data class UnlockAccountRequest(
    val aiLoginname: String,
    val aiAccountname: String,
    val aiPhone: String,
    val aiEmail: String,
    val nECaptchaValidate: String,
    val validateCode: String
) : BaseEntity
