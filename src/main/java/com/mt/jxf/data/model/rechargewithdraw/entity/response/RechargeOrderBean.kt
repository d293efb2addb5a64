package com.mt.jxf.data.model.rechargewithdraw.entity.response

import android.os.Parcelable
import com.mt.jxf.core.net.base.BaseEntity
import kotlinx.parcelize.Parcelize

/**
 * Only data is mutable; reassigning it changes this bean's equals and hashCode.
 */
@Parcelize
data class RechargeOrderBean(
        val type:String?=null,
        val openType:String?=null,
        val url:String?=null,
        var data: CreateOrderDetailBean?=null
):BaseEntity, Parcelable {
    /**
     * An order without app detail data is paid on the channel's web page (url), which the app
     * opens after the H5 countdown dialog.
     */
    fun needOpenH5Deposit(): Boolean = data == null && !url.isNullOrEmpty()
}
