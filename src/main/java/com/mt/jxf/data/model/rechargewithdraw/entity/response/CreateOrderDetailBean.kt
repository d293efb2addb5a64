package com.mt.jxf.data.model.rechargewithdraw.entity.response

import android.os.Parcelable
import com.mt.jxf.core.net.base.BaseEntity
import kotlinx.parcelize.Parcelize

/**
 * 下单后的支付详情（收款账户、金额、订单号）
 */
@Parcelize
data class CreateOrderDetailBean(
    val accountName: String? = null,
    val bankCodeName: String? = null,
    val bankNum: String? = null,
    val bankOwner: String? = null,
    val imgUrl: String? = null,
    val merchantOrderId: String? = null,
    val payAmount: Int? = null,
    val protocol: String? = null,
    val rmbAmount: String? = null,
    val toAddress: String? = null,
    val usdtAmount: String? = null,
    val orderType: String? = null,
    val rechargeMethod: String? = null,
    val expirationTime: String? = null,
) : BaseEntity, Parcelable
