/*
 * A deposit point rate record in which every field is nullable and defaults to null.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.response

import com.mt.jxf.core.net.base.BaseEntity

data class DepositPointRateBean(
    val code: String? = null,
    val description: String? = null,
    val id: Int? = null,
    val category: String? = null,
    val value: String? = null
) : BaseEntity
