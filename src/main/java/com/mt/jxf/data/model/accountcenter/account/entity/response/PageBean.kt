/*
 * Holds one record read from a JSON response by Gson. Every field is a string except ext10, which
 * is read as a list of strings. The annotations map the keys createtime, executetime and ext10
 * onto properties with different names.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also gives the class a no-argument constructor. Gson
 * can build the object through it, and any key missing from the JSON then leaves its field as an
 * empty string or empty list.
 */
data class PageBean(
        @SerializedName("createtime")
        var createTime: String = "",
        var amount: String = "",
        var giftamount: String = "",
        var fee: String = "", // 手续费
        var status: String = "",
        var accountno: String = "",
        var source: String = "",
        var target: String = "",
        var pno: String = "", // 流水号
        var type: String = "",
        @SerializedName("executetime")
        var executeTime: String = "", // 执行时间
        var rate: String = "", // 汇率
        var ratio: String = "",
        var firstcash: String = "",
        var platform: String = "",
        var gametype: String = "",
        @SerializedName("payFee")
        var payFee: String = "", // 手续费
        var realityAmount: String = "", // 实际金额
        var description: String = "",
        var receivePlatform: String = "",//接收端账户
        var account: String = "",
        var receiveAmount: String = "",
        @SerializedName("ext10")
        var androidSplicingOrders: List<String> = emptyList()
)
