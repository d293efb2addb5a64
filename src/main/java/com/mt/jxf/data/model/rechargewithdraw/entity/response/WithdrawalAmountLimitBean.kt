/*
 * Holds the withdrawal limits and switches a server returns for each payout channel, mapped from
 * JSON by Gson through the SerializedName keys. Nearly every amount and flag arrives as a nullable
 * String. The body's computed properties turn those strings into Int or Float through the two
 * private helpers, which stand in 0 for a missing value. Flags are read by comparing the raw
 * string with "0" or "1". Each getter parses again on every access, and none of them take part in
 * the data class's equals, hashCode or copy, because they are declared outside the primary
 * constructor.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.response

import com.google.gson.annotations.SerializedName
import com.mt.jxf.core.net.base.BaseEntity
import com.mt.jxf.ui.utils.NumberUtil

/** 出款额度信息 */
data class WithdrawalAmountLimitBean(
    /** 支付宝单笔最高金额 */
    @SerializedName("AlipayMaxAmount")
    val alipayMaxAmount: String? = null,
    /** 支付宝单笔最低金额 */
    @SerializedName("AlipayMinAmount")
    val alipayMinAmount: String? = null,
    /** 支付宝是否需要验证 验证标志:0=需要 */
    @SerializedName("AlipaySmsFlag")
    val alipaySmsFlag: String? = null,
    /** 银行卡单笔最高金额 */
    @SerializedName("CardMaxAmount")
    val cardMaxAmount: String? = null,
    /** 银行卡单笔最低金额 */
    @SerializedName("CardMinAmount")
    val cardMinAmount: String? = null,
    /** C2C单笔最高提现金额 */
    @SerializedName("Ebc2cMaxWithdraw")
    val ebc2cMaxWithdraw: String? = null,

    @SerializedName("Ebc2cMinWithdraw")
    val ebc2cMinWithdraw: String? = null,
    /** C2C单笔固定金额 */
    @SerializedName("EBC2CFixedAmount")
    val ebc2cFixedAmount: String? = null,
    /** EB的C2C出款状态:1=是 */
    @SerializedName("ebC2CFlag")
    val ebC2CFlag: String? = null,
    /** USDT最高提现金额 */
    @SerializedName("UsdtMaxAmount")
    val usdtMaxAmount: String? = null,
    /** USDT最低提现金额 */
    @SerializedName("UsdtMinAmount")
    val usdtMinAmount: String? = null,
    /** USDT手续费金额 */
    @SerializedName("UsdtFee")
    val usdtFee: String? = null,
    /** upay出款最高金额 */
    @SerializedName("UpayMaxAmount")
    val upayMaxAmount: String? = null,
    /** upay出款最低金额 */
    @SerializedName("UpayMinAmount")
    val upayMinAmount: String? = null,
    /** upay出款手续费 */
    @SerializedName("UpayFee")
    val upayFee: String? = null,
    /** Ebpay最高提现金额 */
    @SerializedName("EbpayMaxAmount")
    val ebpayMaxAmount: String? = null,
    /** Ebpay最低提现金额 */
    @SerializedName("EbpayMinAmount")
    val ebpayMinAmount: String? = null,
    /** TO pay最高提现金额 */
    @SerializedName("TopayMaxAmount")
    val topayMaxAmount: String? = null,
    /** TO Pay最低提现金额 */
    @SerializedName("TopayMinAmount")
    val topayMinAmount: String? = null,
    /** UBIT最高提现金额 */
    @SerializedName("ubitmaxwithdraw")
    val ubitMaxWithdraw: String? = null,
    /** UBIT最低提现金额 */
    @SerializedName("ubitminwithdraw")
    val ubitMinWithdraw: String? = null,
    /** UBIT手续费金额 */
    @SerializedName("ubitFee")
    val ubitFee: String? = null,
    /** okpay最高提现金额 */
    @SerializedName("okpaymaxwithdraw")
    val okpayMaxWithdraw: String? = null,
    /** okpay最低提现金额 */
    @SerializedName("okpayminwithdraw")
    val okpayMinWithdraw: String? = null,
    /** kdpay最高提现金额 */
    @SerializedName("kdpayMaxWithdraw")
    val kdpayMaxWithdraw: String? = null,
    /** kdpay最低提现金额 */
    @SerializedName("kdpayMinWithdraw")
    val kdpayMinWithdraw: String? = null,
    /** koipay最高提现金额 */
    @SerializedName("KoipayMaxAmount")
    val koipayMaxAmount: String? = null,
    /** koipay最低提现金额 */
    @SerializedName("KoipayMinAmount")
    val koipayMinAmount: String? = null,
    /** yihuipay最高提现金额 */
    @SerializedName("YihuipayMaxAmount")
    val yihuipayMaxAmount: String? = null,
    /** yihuipay最低提现金额 */
    @SerializedName("YihuipayMinAmount")
    val yihuipayMinAmount: String? = null,
    /** 提现提示 */
    @SerializedName("WithdrawalTips")
    val withdrawalTips: String? = null,
    /** 是否开启银行卡绑定流程 1=开启  */
    @SerializedName("withToFlag")
    val withToFlag: String? = null,
    /** ToPush出款标志 */
    @SerializedName("WithdrawTopushFlag")
    val withdrawTopushFlag: String? = null,
    /** ToPush入款标志 */
    @SerializedName("DepositTopushFlag")
    val depositTopushFlag: String? = null,
    /** ToPush手续费 */
    @SerializedName("topushFee")
    val topushFee: String? = null,
    /** 是否开启虚拟货币提现验证码 0=开启验证码 */
    @SerializedName("VirtualCodeFlag")
    val virtualCodeFlag: String? = null,
    /** 是否开启银行卡提现验证码 */
    @SerializedName("bankCodeFlag")
    val bankCodeFlag: String? = null,
    @SerializedName("creditLevel")
    val creditLevel: String? = null,
    @SerializedName("usdtWhite")
    val usdtWhite: String? = null,
    @SerializedName("zzSplitAmount")
    val zzSplitAmount: String? = null,
    /** 出款限制次数  */
    @SerializedName("withdrawlLimit")
    val withdrawLimit: Int = 0,
    /** 出款总额限制 */
    @SerializedName("sumLimit")
    val sumLimit: Int = 0,
    /** 额度区间 */
    @SerializedName("amountRange")
    val amountRange: String? = null,
    @SerializedName("C2CCreditLevel")
    val c2CCreditLevel: Boolean = false,
    /**
     * c2c单笔固定金额
     */
    @SerializedName("C2CFixedAmount")
    val c2CFixedAmount: String? = null,
    /**
     * c2c保证金
     */
    @SerializedName("C2CMargin")
    val c2CMargin: String? = null,
    /**
     * C2C提现赠送比例
     */
    @SerializedName("C2CWithdGiftRatio")
    val c2CWithdGiftRatio: String? = null
) : BaseEntity {

    // Maps both null and "" to 0 before any parsing is tried, so a channel missing from the
    // response reads as a 0 limit rather than failing.
    private fun toIntOrZero(amount: String?): Int {
        return if (amount.isNullOrEmpty()) {
            0
        } else {
            // Only non-empty text reaches this line, for example "500"; whatever
            // NumberUtil.parseIntSafe returns for it is passed through unchanged.
            NumberUtil.parseIntSafe(amount)
        }
    }

    // Float version of the same rule: null or "" gives 0.0f without parsing. It is used for fee
    // values, which may carry decimals.
    private fun toFloatOrZero(amount: String?): Float {
        return if (amount.isNullOrEmpty()) {
            0.0f
        } else {
            // Only non-empty text reaches this line, for example "1.5", and the parsed Float is
            // returned as is.
            NumberUtil.parseFloatSafe(amount)
        }
    }

    // Each Int getter from here on applies toIntOrZero to one raw field. A null alipayMaxAmount
    // yields 0, so callers cannot tell an absent limit from a real 0 by this value alone.
    val alipayMaxAmountInt: Int get() = toIntOrZero(alipayMaxAmount)

    val alipayMinAmountInt: Int get() = toIntOrZero(alipayMinAmount)

    val cardMaxAmountInt: Int get() = toIntOrZero(cardMaxAmount)

    val cardMinAmountInt: Int get() = toIntOrZero(cardMinAmount)

    // The C2C limits are read from the ebc2cMaxWithdraw and ebc2cMinWithdraw keys, not from the
    // C2C-prefixed fields further up.
    val c2CMaxAmountInt: Int get() = toIntOrZero(ebc2cMaxWithdraw)

    val c2CMinAmountInt: Int get() = toIntOrZero(ebc2cMinWithdraw)

    // The okpay and kdpay getters take "Amount" names but read the matching "Withdraw" fields.
    val okpayMaxAmountInt: Int get() = toIntOrZero(okpayMaxWithdraw)

    val okpayMinAmountInt: Int get() = toIntOrZero(okpayMinWithdraw)

    val kdpayMaxAmountInt: Int get() = toIntOrZero(kdpayMaxWithdraw)

    val kdpayMinAmountInt: Int get() = toIntOrZero(kdpayMinWithdraw)

    val topayMaxAmountInt: Int get() = toIntOrZero(topayMaxAmount)

    val topayMinAmountInt: Int get() = toIntOrZero(topayMinAmount)

    val usdtMaxAmountInt: Int get() = toIntOrZero(usdtMaxAmount)

    val usdtMinAmountInt: Int get() = toIntOrZero(usdtMinAmount)

    // The USDT fee goes through integer parsing like the limits, unlike the topushFee getters,
    // which parse to Float.
    val usdtFeeInt: Int get() = toIntOrZero(usdtFee)

    // The UBIT getters read the lower-case "ubit…withdraw" JSON fields, exposed here under
    // "Amount" names.
    val ubitMaxAmountInt: Int get() = toIntOrZero(ubitMaxWithdraw)

    val ubitMinAmountInt: Int get() = toIntOrZero(ubitMinWithdraw)

    val ubitFeeInt: Int get() = toIntOrZero(ubitFee)

    val upayMaxAmountInt: Int get() = toIntOrZero(upayMaxAmount)

    val upayMinAmountInt: Int get() = toIntOrZero(upayMinAmount)

    val upayFeeInt: Int get() = toIntOrZero(upayFee)

    val ebpayMaxAmountInt: Int get() = toIntOrZero(ebpayMaxAmount)

    // This is the last Int getter. The flag checks below compare whole strings: " 0" or "00" does
    // not match "0".
    val ebpayMinAmountInt: Int get() = toIntOrZero(ebpayMinAmount)

    /** 提现验证码 是否需要输入验证 */
    val isWalletWithdrawalVerifyNeeded: Boolean get() = virtualCodeFlag == "0"
    /** 提现验证码 是否需要输入验证 */
    val isAlipayWithdrawalVerifyNeeded: Boolean get() = alipaySmsFlag == "0"

    /** 是否开启银行卡绑定流程  */
    val isCertificateEnable: Boolean get() = withToFlag == "1"

    /** 是否有C2C资格 */
    val isExclusiveC2CTypeEnable: Boolean get() = ebC2CFlag == "1"

    /** C2C手续费 */
    val c2CFeeFloat: Float get() = toFloatOrZero(topushFee)

    // Reads zzSplitAmount. Unlike toIntOrZero, only null short-circuits to 0 here; an empty string
    // is still handed to NumberUtil.parseIntSafe.
    fun apipayOnePaymentAmount(): Int {
        return zzSplitAmount?.let { NumberUtil.parseIntSafe(it) } ?: 0
    }


    // Reads the same topushFee as c2CFeeFloat, but converts null to an empty string and always
    // calls NumberUtil.parseFloatSafe, instead of returning 0.0f early for null or empty input.
    val poundageRatio: Float get() = NumberUtil.parseFloatSafe(topushFee.orEmpty())

}
