/*
 * Lists withdrawal sub-kinds with fixed capability flags that all default to false. Both bank card
 * entries support C2C, only the C2C entry requires SMS verification, and only USDT, UPay and UBit
 * have an exchange rate.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.manager

/**
 * 提现细分类型：银行卡（普通/C2C）、支付宝与各类数字钱包
 */
enum class WithdrawalSubType(
    val displayName: String,
    val isBankCard: Boolean = false,
    val supportC2C: Boolean = false,
    val requiresSmsVerification: Boolean = false,
    val hasExchangeRate: Boolean = false
) {
    BANK_CARD_NORMAL("银行卡", isBankCard = true, supportC2C = true),
    BANK_CARD_C2C("银行卡C2C", isBankCard = true, supportC2C = true, requiresSmsVerification = true),
    ALIPAY_NORMAL("支付宝"),
    USDT("USDT", hasExchangeRate = true),
    UPAY("UPay", hasExchangeRate = true),
    UBIT("UBit", hasExchangeRate = true),
    EBPAY("EBPay"),
    TOPAY("ToPay"),
    OKPAY("OKPay"),
    KDPAY("KDPay")
}
