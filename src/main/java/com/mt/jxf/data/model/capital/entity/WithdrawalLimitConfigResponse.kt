package com.mt.jxf.data.model.capital.entity

import com.mt.jxf.core.net.base.BaseEntity
import com.mt.jxf.ui.utils.NumberUtil

/*
* 提现
*
* */
data class WithdrawalLimitConfigResponse (
    val AlipayMaxAmount : String? = null,
    val AlipayMinAmount : String? = null,
    val AlipaySmsFlag : String? = null,//支付宝提现是否需要短信验证 (0-是 1-否)
    val C2CCreditLevel: Boolean=false,// C2C开关 (true-开 false-关)
    val C2CFixedAmount: String? = null,
    val C2CMargin: String? = null,// C2C限制金额
    val C2CWithdGiftRatio:String? = null,
    val CardMaxAmount : String? = null,
    val CardMinAmount : String? = null,
    val DepositTopushFlag:String? = null,// 用户是否接收customer即时信息 0-接收 1-不接收
    val EBC2CFixedAmount: String? = null,// C2C兑换金额要求倍率
    val Ebc2cMaxWithdraw: String? = null,// VIP挂售金额最大值
    val Ebc2cMinWithdraw: String? = null,// VIP挂售金额最小值
    val EbpayMaxAmount : String? = null,// VIP提现金额限额 (最大限额)
    val EbpayMinAmount : String? = null,// VIP提现金额限额 (最小限额)
    val KoipayMaxAmount : String? = null,// KOI提现金额限额 (最大限额)
    val KoipayMinAmount : String? = null,// KOI提现金额限额 (最小限额)
    val TopayMaxAmount : String? = null,// 首控码提现金额限额 (最大限额)
    val TopayMinAmount : String? = null,// 首控码提现金额限额 (最小限额)
    val UpayFee: String? = null,// 充值申请手续费 (比例0-1)
    val UpayMaxAmount : String? = null,
    val UpayMinAmount : String? = null,
    val UsdtFee : String? = null, //usdt提现费用值
    val UsdtMaxAmount : String? = null,// USDT提现金额限额 (最大限额)
    val UsdtMinAmount : String? = null,// USDT提现金额限额 (最小限额)
    val VirtualCodeFlag : String? = null,//神码提现是否需要短信验证 (0-是 1-否)
    val WithdrawTopushFlag:String? = null,//用户是否接收启动即时信息  0-接收 1-不接收
    val WithdrawalTips : String? = null,//会员提现提示
    val YihuipayMaxAmount : String? = null,//易汇码提现金额限额 (最大限额)
    val YihuipayMinAmount : String? = null,//易汇码提现金额限额 (最小限额)
    val amountRange:String? = null,//范围金额
    val bankCodeFlag : String? = null,//易收款提现是否需要短信验证 (0-是 1-否)
    val creditLevel: String? = null,//会员层级
    val ebC2CFlag: String? = null,//专属C2C入口开关 (0-不需要开启 1-开启)
    val kdpayMaxWithdraw: String? = null,// KDPAY提现金额限额 (最大限额)
    val kdpayMinWithdraw: String? = null,// KDPAY提现金额限额 (最小限额)
    val okpaymaxwithdraw: String? = null,// OKPAY提现金额限额 (最大限额)
    val okpayminwithdraw: String? = null,// OKPAY提现金额限额 (最小限额)
    val sumLimit:Int = 0,//用户自定义限额总限额
    val topushFee: String? = null,
    val ubitFee: String? = null,
    val ubitmaxwithdraw: String? = null,// UBIT提现金额限额 (最大限额)
    val ubitminwithdraw: String? = null,// UBIT提现金额限额 (最小限额)
    val usdtWhite: String? = null,
    val withToFlag: String? = null, // 是否定制-累计日志收益 (0-否 1-是)
    val withdrawlLimit:Int = 0,//每次可提现的金额
    val zzSplitAmount: String? = null//榛子支付限额拆分
) : BaseEntity{

    // Only the exact string "1" turns on the exclusive C2C entry. Null, "0" or any other value
    // leaves it off.
    val isExclusiveC2CTypeEnable:Boolean
        get() = ebC2CFlag=="1"

    // This is true only when withToFlag is exactly "1", so a missing flag counts as not
    // customised.
    val isCertificateEnable:Boolean
        get() = withToFlag =="1"

    // The encoding is inverted: "0" means SMS verification is required. A null or any other value
    // means no check.
    val isWalletWithdrawalVerifyNeeded: Boolean
        get() = VirtualCodeFlag == "0"
    // This uses the same inverted encoding as VirtualCodeFlag: only "0" requires SMS verification
    // for Alipay withdrawals.
    val isAlipayWithdrawalVerifyNeeded: Boolean
        get() = AlipaySmsFlag=="0"

    fun apipayOnePaymentAmount(): Int {
        // A missing zzSplitAmount yields 0 rather than null, so callers always get an Int.
        return zzSplitAmount?.let { NumberUtil .parseIntSafe(it) } ?: 0
    }
}
