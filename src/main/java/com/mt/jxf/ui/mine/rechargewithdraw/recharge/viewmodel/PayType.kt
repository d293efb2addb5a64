package com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel

/**
 * How a deposit order is paid, from the "type" extra the recharge pages pass to the progress page:
 * 1 bank card (also the default for RMB channels), 2 Alipay ("c2czk" and Alipay methods),
 * 3 USDT and the other digital channels. Any other value is UNKNOWN.
 */
enum class PayType(val value: Int) {
    UNKNOWN(0),
    BANK_CARD(1),
    ALIPAY(2),
    USDT(3);

    companion object {
        fun fromValue(value: Int): PayType = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
