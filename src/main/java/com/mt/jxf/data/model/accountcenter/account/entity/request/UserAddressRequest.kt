/*
 * Describes a user address: id, contact name and phone, province, city, district, area, detailed
 * address, creation time and flag.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

import com.mt.jxf.core.net.base.BaseEntity

/**
 * All ten fields are immutable nullable strings defaulting to null, so constructing it with no
 * arguments is valid.
 */
data class UserAddressRequest(
    val id: String? = null,
    val area: String? = null,
    val address: String? = null,
    val createTime: String? = null,
    val province: String? = null,
    val city: String? = null,
    val district: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val flag: String? = null
) : BaseEntity
