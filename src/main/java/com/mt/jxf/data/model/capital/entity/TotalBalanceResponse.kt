/*
 * Holds balance amounts as required, non-null Float values that callers can reassign.
 */
package com.mt.jxf.data.model.capital.entity

import com.mt.jxf.core.net.base.BaseEntity

data class TotalBalanceResponse(
    var sum: Float,
    var totalMoney: Float,
    var creditMoney: Float,
    var gameMoney: Float,
    var lockMoney: Float,
) : BaseEntity
