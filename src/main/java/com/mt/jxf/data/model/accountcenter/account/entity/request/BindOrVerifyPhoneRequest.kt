/*
 * Holds nullable, mutable phone and SMS values; phone code defaults to null.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

import com.mt.jxf.core.net.base.BaseEntity

data class BindOrVerifyPhoneRequest(
    var phone : String?,
    var sms : String?,
    var phoneCode: String? = null
) : BaseEntity
