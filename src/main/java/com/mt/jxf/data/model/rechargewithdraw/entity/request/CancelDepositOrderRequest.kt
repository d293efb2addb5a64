/*
 * Request body naming the deposit order to cancel by merchantOrderId.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.request

import com.mt.jxf.core.net.base.BaseEntity

data class CancelDepositOrderRequest(
    val merchantOrderId: String
) : BaseEntity
