/*
 * Request body carrying the merchantOrderId of the remittance being confirmed.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.request

import com.mt.jxf.core.net.base.BaseEntity

data class ConfirmWithdrawalRequest(
    val merchantOrderId: String
) : BaseEntity
