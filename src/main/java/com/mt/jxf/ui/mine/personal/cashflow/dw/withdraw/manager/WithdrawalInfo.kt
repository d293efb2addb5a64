package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.manager

import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import java.io.Serializable

/**
 * 提现信息数据类
 */
data class WithdrawalInfo(
    val bankCardModel: BankCardModel,       // 绑定的银行卡
    val withdrawalType: WithdrawalSubType,  // 提现细分类型
    val amount: String,                     // 提现金额（字符串）
    val isProtected: Boolean = false,
    val isOncePayEnabled: Boolean = false,  // 是否"一次性付款"
    val expectedAmount: String = "",        // 预计到账金额（字符串）
    val expectedAmountCurrency: String = "", // 预计到账数字货币金额（字符串）
    val hasHandlingFee: Boolean = false,    // 是否有手续费
    val handlingFee: String = "",           // 手续费（字符串）
) : Serializable {

    /**
     * 是否有预计到账数字货币金额
     */
    fun hasDigitalCurrencyAmount(): Boolean = expectedAmountCurrency.isNotEmpty()

    /**
     * 获取提现细分类型显示名字
     */
    val withdrawalTypeDisplayName: String
        get() = withdrawalType.displayName

    /**
     * 获取要显示的实际到账金额
     */
    val displayExpectedAmount: String
        // The label and currency unit are shown with or without a handling fee, since the section
        // may also be shown when only a digital currency amount exists.
        get() = "实际到账：${expectedAmount}元"

    /**
     * 获取要显示的预计到账数字货币金额
     */
    val displayDigitalCurrencyAmount: String
        get() = if (hasDigitalCurrencyAmount()) {
            "预计到账：${expectedAmountCurrency}"
        } else {
            ""
        }

    /**
     * 是否显示预计到账金额区域
     */
    fun shouldShowExpectedAmount(): Boolean = hasHandlingFee || hasDigitalCurrencyAmount()
}
