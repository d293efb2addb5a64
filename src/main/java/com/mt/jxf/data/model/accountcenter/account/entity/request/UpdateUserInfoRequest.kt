/*
 * Holds user profile fields for an update request; every string defaults to null, and all fields
 * are var, so they can be reassigned after construction.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

import com.mt.jxf.core.net.base.BaseEntity

/**
 * gender is a non-null Int defaulting to 2, so it always carries a value even when unset.
 */
data class UpdateUserInfoRequest(
    var qq: String? = null,
    var wechat: String? = null,
    var aliasName: String? = null,
    var birthday: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var accountName: String? = null,
    var emailCode: String? = null,
    var gender: Int = 2
) : BaseEntity
