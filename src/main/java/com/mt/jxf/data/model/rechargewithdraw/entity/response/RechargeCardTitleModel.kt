/*
 * Wraps one non-null card title string as a BaseEntity.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.response

import com.mt.jxf.core.net.base.BaseEntity

data class RechargeCardTitleModel(
    val title: String
) : BaseEntity
