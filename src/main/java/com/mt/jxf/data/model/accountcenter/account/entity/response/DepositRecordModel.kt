/*
 * Parcelable deposit record in which every field is a nullable string defaulting to null, so
 * amounts, fee, rate and dates arrive as text and must be parsed before any arithmetic.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import android.os.Parcelable
import com.mt.jxf.core.net.base.BaseEntity
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel read and write code from these constructor properties.
 */
@Parcelize
data class DepositRecordModel(
    var channel: String? = null,
    // 订单日期
    var orderDate: String? = null,
    // 到帐日期
    var receiveDate: String? = null,
    // 赠送金额
    var promoAmount: String? = null,
    var fee: String? = null,
    // 实际到帐
    var realityAmount: String? = null,
    //  原因备注
    var description: String? = null,
    // 比例
    var rate: String? = null,
    var amount: String? = null,
    var detailImageUrl: String? = null,
): BaseEntity, Parcelable
