/*
 * Mutable Parcelable holder for one account record: a numeric type, several string fields, a
 * review status with its text color, and an optional nested Parcelable. Every field has a default,
 * so an empty instance can be built and filled in later.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseRecordModel(
    var type: Int = 0,
    var title: String? = null,
    var amount: String? = null,
    var dateStr: String? = null,
    var statusStr: String? = null,//审核状态，
    var status: Int = 0,                      //审核状态ID
    @ColorInt var statusTxtColor: Int = 0,//审核状态文字颜色
    var orderNo: String? = null,//订单号
    var amountStr: String? = null,//金额单位的前缀 ¥
    var serviceFeeStr: String? = null,//服务费 ￥150
    var imageUrl: String? = null,
    var parcelable: Parcelable? = null,

    ) : Parcelable {
    /**
     * Codes for the type field; its default of 0 matches none of them.
     */
    companion object {

        const val TYPE_DEPOSIT = 1      // 1 存款
        const val TYPE_WITHDRAW = 2     // 2 提款
        const val TYPE_TRANSFER = 3     // 3 转账
        const val TYPE_RETURN_WATER = 4 // 4 返水
        const val TYPE_PROMO = 5        // 5 优惠
        const val TYPE_POINTS = 6       // 6 点数
        const val TYPE_OTHER = 7        // 7 其它
    }

}
