/*
 * A bank entry holding code, name and icon, plus a mutable isSelect flag that starts false.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.response

import com.mt.jxf.core.net.base.BaseEntity

data class BankCodeBean(
    val code: String = "",
    val name: String = "",
    val icon:String = "",
    var isSelect: Boolean = false
) : BaseEntity
