/*
 * Holds the deposit gift tiers and a recommended amount kept as a string.
 */
package com.mt.jxf.data.model.capital.entity

import com.mt.jxf.core.net.base.BaseEntity

data class DepositDiscountListResponse(
    val giftAmounts: List<GiftAmount>,
    val recommendAmount: String
): BaseEntity
