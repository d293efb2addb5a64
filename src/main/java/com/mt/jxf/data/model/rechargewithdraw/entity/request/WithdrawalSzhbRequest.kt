/*
 * Holds the fields of a withdrawal request as nullable strings, every one defaulting to null so
 * callers can fill in only what they need, and marks the class as a BaseEntity; rateType is
 * limited by the nested RateType definition to the two companion constants.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.request

import androidx.annotation.StringDef
import com.mt.jxf.core.net.base.BaseEntity

/**
 * <p>Description:充值提现 WithdrawalSzhbRequest </p>
 */
data class WithdrawalSzhbRequest(

        /**
         * 币种类型
         */
        var currencyType: String? = null,
        /**
         * 币种协议类型
         */
        var protocol: String? = null,
        /**
         * 币种地址
         */
        var currencyAddress: String? = null,
        /**
         * 确认价格
         */
        var orderAmount: String? = null,
        /**
         * 问题id
         */
        var questionId: String? = null,
        /**
         * 问题答案
         */
        var answer: String? = null,
        /**
         * 币种名字
         */
        var currencyName: String? = null,

        /**
         * 买入 buyPrice ，卖出 sellPrice
         */
        @RateType
        var rateType: String? = null,
        /**
         * 提币价格类型
         */
        var tkType: String? = null,
        var password: String? = null,
        var loginName: String? = null,
        var product: String? = null,
        var smsCode: String? = null,
        var type: String? = null


) : BaseEntity {

    /**
     * Binary retention keeps the annotation in class files for lint checks but leaves it out of
     * runtime reflection.
     */
    @Retention(AnnotationRetention.BINARY)
    @StringDef(TYPE_BUY_PRICE, TYPE_SELL_PRICE)
    annotation class RateType

    /**
     * The values must be compile-time constants so the StringDef above can list them.
     */
    companion object {
        /**
         * Assigning any string other than these two to rateType is flagged by lint, not rejected
         * at runtime.
         */
        const val TYPE_BUY_PRICE = "buyPrice"
        const val TYPE_SELL_PRICE = "sellPrice"
    }
}
