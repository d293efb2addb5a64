/*
 * Parcelable withdrawal account row. Every type predicate compares withdrawType with one companion
 * constant, and isDigitalWallet is true for any withdrawType other than 1 and 2, so a new wallet
 * type counts as digital with no further change.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mt.jxf.core.net.base.BaseEntity
import com.mt.jxf.ui.utils.UiUtils
import kotlinx.parcelize.Parcelize

/**
 * 一个提现账户（银行卡、支付宝、数字钱包等），按类型分组放进 WithdrawAccountGroup
 *
 * [itemType] 为 [TYPE_ACCOUNT] 的是已绑定的账户，为 [TYPE_ADD] 的是每组末尾的"添加"行；
 * [withdrawType] 是绑定时的提现类型：1=银行卡，2=支付宝，3=USDT-TRC20，5=UPAY，6=EBPAY，7=TOPAY，11=UBIT，12=OKPAY，13=KDPAY
 */
@Parcelize
class BankCardModel(
    var id: String? = null,
    override var itemType: Int = TYPE_ACCOUNT,
    var withdrawType: Int = TYPE_BANK_CARD,
    var bankName: String? = null,
    var bankCardNumber: String? = null,
    var bankCardholder: String? = null,
    var familyName: String? = null,
    var bankIcon: String? = null,
    var bankBg: String? = null,
    var bindingDate: String? = null,
    var protocol: String? = null,
    var alipayQrCode: String? = null,
    var isWithdrawLimit: Boolean = false,
    var hintInfo: String? = null,
    var addWithdrawalAccountHint: String? = null,
    var boundWithdrawalAccountNumber: Int = 0,
    var isSelected: Boolean = false,
    var isC2C: Boolean = false,
) : BaseEntity, Parcelable, MultiItemEntity {

    /** 卡号只露出首尾各四位 */
    val encryptedBankCardNumber: String?
        get() = UiUtils.maskMiddleDigits(bankCardNumber)

    /**
     * The constants are distinct, so at most one of these predicates is true for a given
     * withdrawType.
     */
    val isBankCard: Boolean get() = withdrawType == TYPE_BANK_CARD
    val isAlipay: Boolean get() = withdrawType == TYPE_ALIPAY
    val isUSDT: Boolean get() = withdrawType == TYPE_USDT
    val isUPAY: Boolean get() = withdrawType == TYPE_UPAY
    val isEBPAY: Boolean get() = withdrawType == TYPE_EBPAY
    val isTOPAY: Boolean get() = withdrawType == TYPE_TOPAY
    val isUBIT: Boolean get() = withdrawType == TYPE_UBIT
    val isOKPAY: Boolean get() = withdrawType == TYPE_OKPAY
    val isKDPAY: Boolean get() = withdrawType == TYPE_KDPAY

    /** 数字钱包：除银行卡和支付宝外的各类钱包 */
    val isDigitalWallet: Boolean get() = !isBankCard && !isAlipay

    /**
     * The comparison ignores case, so "trc20" also matches; a null protocol gives false for both.
     */
    val isTrc20: Boolean get() = protocol.equals("TRC20", true)
    val isErc20: Boolean get() = protocol.equals("ERC20", true)

    /** 银行卡提现显示提现保护选项 */
    val isShowProtection: Boolean get() = isBankCard

    /** The withdrawal screen shows an expected arrival amount for these; third-party wallets go their own way. */
    val isShowActualAmount: Boolean get() = isBankCard || isAlipay || isUSDT || isUBIT

    /** USDT 与 UBIT 按数字货币显示（链协议、汇率） */
    fun showUsdtAndUbit(): Boolean = isUSDT || isUBIT

    companion object {
        /**
         * These are itemType values for the multi-item adapter. They share numbers with the
         * withdraw types below (1 is both TYPE_ACCOUNT and TYPE_BANK_CARD), so compare each field
         * only with its own set.
         */
        const val TYPE_ADD = 0
        const val TYPE_ACCOUNT = 1

        /**
         * Codes 4, 8, 9 and 10 have no constant; for such a withdrawType every single-type
         * predicate is false, while isDigitalWallet is true.
         */
        const val TYPE_BANK_CARD = 1
        const val TYPE_ALIPAY = 2
        const val TYPE_USDT = 3
        const val TYPE_UPAY = 5
        const val TYPE_EBPAY = 6
        const val TYPE_TOPAY = 7
        const val TYPE_UBIT = 11
        const val TYPE_OKPAY = 12
        const val TYPE_KDPAY = 13
    }
}
