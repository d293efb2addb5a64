/*
 * Builds a deposit order request: payWay and amount always, plus quick-pay options or four-party
 * currency and protocol, chosen by which constructor is called.
 */
package com.mt.jxf.data.model.capital.entity

class CreateDepositOrderRequest {
    constructor(payWay: String, amount: String) {
        this.payWay = payWay
        this.amount = amount
    }

    /**
     * 快捷支付
     */
    constructor(
        payWay: String,
        amount: String,
        useType: Int,
        topushFlag: Int,
        realname: String,
        bankCode: String,
        openId: Int,
    ) : this(payWay, amount) {
        // Overrides the defaults 5, 0 and 1 that the two-argument constructor leaves in place.
        this.useType = useType
        this.topushFlag = topushFlag
        this.realname = realname
        this.bankCode = bankCode
        this.openId = openId
    }

    /**
     * 四方支付
     */
    constructor(
        payWay: String,
        amount: String,
        currencyType: String,
        protocol: String,
    ) {
        this.payWay = payWay
        this.amount = amount
        this.currencyType = currencyType
        this.protocol = protocol
    }

    /**
     * These have no initializer, so every constructor must assign them, by delegation or directly;
     * with no getters, all fields are readable only through reflection.
     */
    private var payWay: String
    private var amount: String

    private var useType: Int = 5// 1:银行卡，2：支付宝，4：微信，5：网银，9：云闪付
    private var topushFlag: Int = 0 // 是否直接跳转到网银（1:是，0：否）
    private var realname: String? = null// 公司支付必填，真实姓名
    private var bankCode: String? = null // 公司支付ent填写，例 ICBC
    private var openId: Int = 1 // 公司支付ent选填，0：H5 的方式显示 1：扫码的方式显示 不填为扫码方式

    /**
     *四方使用
     *币种：USD VND IDR CNY
     */
    private var currencyType: String? = null

    /**
     *四方使用
     *协议：ZFB ALLBANK WXCNY WXC UZFB UZALLBANK UZWXCNY UZWXC
     */
    private var protocol: String? = null
}
