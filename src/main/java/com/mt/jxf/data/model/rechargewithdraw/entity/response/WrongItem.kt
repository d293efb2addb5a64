/*
 * Pairs a required tip string with an integer image resource value; neither field can be null.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.response

import com.mt.jxf.core.net.base.BaseEntity

data class WrongItem(
    val wrongTips: String,
    val imgRes: Int
) : BaseEntity
