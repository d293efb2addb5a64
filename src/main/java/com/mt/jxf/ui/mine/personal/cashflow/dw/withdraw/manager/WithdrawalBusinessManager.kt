/*
 * Holds the withdrawal screen's limit config, user data and selected payout account, and turns
 * them into the decisions, amounts and texts the screen shows. initialize stores the config and
 * user info and groups the user's accounts by pay type through BankCardMapper. The per-type list
 * getters read that grouping and mark the selected entry, and selectDefaultBankCard picks the
 * first usable account in a fixed priority. getSubType maps an account to a WithdrawalSubType,
 * which drives the fee, expected-amount, hint and verification rules. validateWithdrawalAmount
 * checks an entered amount and buildWithdrawalInfo assembles a WithdrawalInfo; crypto figures stay
 * "0" until setUsdtRate or setUbitRate supplies a positive rate.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.manager

import android.text.TextUtils
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse
import com.mt.jxf.data.model.capital.entity.WithdrawalLimitConfigResponse
import com.mt.jxf.ui.mine.personal.withdraw.bank.BankCardMapper
import com.mt.jxf.ui.utils.NumberUtil
import com.mt.jxf.ui.utils.UiUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Mutable, stateful helper with no internal synchronization; every read of limitConfig falls back
 * to false, 0, null or empty text while initialize has not been called or was given a null config.
 */
class WithdrawalBusinessManager {
    /**
     * Set only by initialize; isReady requires it to be non-null.
     */
    private var userInfo: UserInfoResponse? = null
    /**
     * Source of every limit, fee and switch read below; may stay null when initialize receives a
     * null response.
     */
    private var limitConfig: WithdrawalLimitConfigResponse? = null
    /**
     * Keyed by BankCardMapper.PayType index, as built in initialize and looked up by each per-type
     * getter.
     */
    private var bankCardsByType: Map<Int, List<BankCardModel>>? = null
    /**
     * Drives the isSelected flags set by the list getters; written by selectDefaultBankCard and
     * setSelectedBankCard.
     */
    private var selectedBankCard: BankCardModel? = null
    private var isInitialized: Boolean = false
    /**
     * Reference CNY per USDT, shared by the USDT and UPAY paths; any value of 0 or below makes
     * their converted amount "0 USDT".
     */
    private var usdtRate: Float = 0f
    /**
     * Reference CNY per UBIT; like usdtRate, a value of 0 or below short-circuits the conversion
     * to "0 UBIT".
     */
    private var ubitRate: Float = 0f

    /**
     * expectedAmount is the entered amount after any protection fee, as a whole number;
     * expectedAmountCurrency is the converted crypto text, or "" for non-crypto types.
     */
    data class ExpectedAmountInfo(
        val expectedAmount: String,
        val expectedAmountCurrency: String,
        val hasHandlingFee: Boolean,
    )

    /**
     * The defaults describe a failed check with the submit button off, so only the in-range result
     * in checkAmountRange turns buttonEnabled on.
     */
    data class AmountValidationResult(
        val isValid: Boolean,
        val errorMessage: String = "",
        val suggestedAmount: String = "",
        val buttonEnabled: Boolean = false,
    )


    fun setUsdtRate(rate: Float) {
        this.usdtRate = rate
    }

    /**
     * Bank cards are decided by the C2C flag alone, so the config is read only for Alipay and
     * digital wallet accounts; any other account never needs verification.
     */
    fun requiresVerification(bankCardModel: BankCardModel): Boolean {
        // 银行卡根据是否为C2C判断是否需要验证
        if (bankCardModel.isBankCard && !bankCardModel.isC2C) return false
        if (bankCardModel.isBankCard && bankCardModel.isC2C) return true

        return when {
            bankCardModel.isAlipay -> isAlipayVerifyNeeded()
            bankCardModel.isDigitalWallet -> isWalletVerifyNeeded()
            else -> false
        }
    }

    fun canWithdraw(bankCardModel: BankCardModel): Boolean = !bankCardModel.isWithdrawLimit

    /**
     * True only for ALIPAY_NORMAL with a positive one-payment limit, e.g. a limit of 0 or a
     * failing config lookup hides the option.
     */
    fun isOncePayAvailable(withdrawalType: WithdrawalSubType): Boolean {
        val oncePayAmount = getOnePaymentAmount()
        return withdrawalType == WithdrawalSubType.ALIPAY_NORMAL && oncePayAmount > 0
    }

    fun supportsC2C(withdrawalType: WithdrawalSubType): Boolean = withdrawalType.supportC2C

    /**
     * 判断是否为银行卡类型
     */
    fun isBankCardType(withdrawalType: WithdrawalSubType): Boolean = withdrawalType.isBankCard

    /**
     * 判断是否为加密货币类型
     */
    fun isCryptoType(withdrawalType: WithdrawalSubType): Boolean = withdrawalType in listOf(
        WithdrawalSubType.USDT,
        WithdrawalSubType.UPAY,
        WithdrawalSubType.UBIT
    )

    /**
     * 判断是否启用凭证
     */
    fun requiresCertificate(withdrawalType: WithdrawalSubType): Boolean = when (withdrawalType) {
        // Both bank card variants and Alipay read the same isCertificateEnable switch; a null
        // config makes it false.
        WithdrawalSubType.BANK_CARD_NORMAL, WithdrawalSubType.BANK_CARD_C2C ->
            limitConfig?.isCertificateEnable == true
        WithdrawalSubType.ALIPAY_NORMAL -> limitConfig?.isCertificateEnable == true
        else -> false
    }

    /**
     * 判断是否需要短信验证
     */
    fun requiresSmsVerification(withdrawalType: WithdrawalSubType): Boolean = withdrawalType.requiresSmsVerification

    /**
     * 判断是否有汇率
     */
    fun hasExchangeRate(withdrawalType: WithdrawalSubType): Boolean = withdrawalType.hasExchangeRate

    /**
     * 是否有手续费
     */
    fun isFeeApplicable(withdrawalType: WithdrawalSubType): Boolean = when (withdrawalType) {
        // EBPAY, TOPAY, OKPAY, KDPAY and any other type report no fee.
        WithdrawalSubType.BANK_CARD_NORMAL, WithdrawalSubType.BANK_CARD_C2C,
        WithdrawalSubType.ALIPAY_NORMAL, WithdrawalSubType.USDT,
        WithdrawalSubType.UPAY, WithdrawalSubType.UBIT -> true
        else -> false
    }

    fun setUbitRate(rate: Float) {
        this.ubitRate = rate
    }

    /**
     * Returns display text whose unit depends on the type: a whole-number amount for bank, Alipay
     * and other types, or a converted "x.xx USDT"/"x.xx UBIT" string for crypto; e.g. 1000.7 on
     * EBPAY gives "1000", because toInt truncates.
     */
    fun calculateExpectedAmount(
        amount: Float,
        withdrawalType: WithdrawalSubType,
        isProtected: Boolean = false,
        isOncePayEnabled: Boolean = false,
    ): String {
        // Zero, negative and any unentered amount passed as 0 all short-circuit to "0" before the
        // type is considered.
        if (amount <= 0) return "0"

        return when (withdrawalType) {
            WithdrawalSubType.BANK_CARD_NORMAL,
            WithdrawalSubType.BANK_CARD_C2C -> calculateBankCardAmount(amount, isProtected)

            // Protected Alipay goes through getAmountAfterFee, which computes the same
            // floor(amount * (1 - topushFee)) as the protected bank card path.
            WithdrawalSubType.ALIPAY_NORMAL -> if (isProtected) getAmountAfterFee(amount) else amount.toInt().toString()
            // UPAY shares the USDT rate and the UsdtFee network fee.
            WithdrawalSubType.USDT, WithdrawalSubType.UPAY ->
                calculateCryptoAmount(amount, usdtRate, limitConfig?.UsdtFee, "USDT")
            WithdrawalSubType.UBIT ->
                calculateCryptoAmount(amount, ubitRate, limitConfig?.ubitFee, "UBIT")
            else -> amount.toInt().toString()
        }
    }

    /**
     * Builds the fee text stored in WithdrawalInfo; bank and Alipay show a fee only under
     * protection, while crypto types show their fixed network fee whenever it is positive.
     */
    private fun getFeeHint(
        amount: Float,
        withdrawalType: WithdrawalSubType,
        isProtected: Boolean,
        isOncePayEnabled: Boolean,
    ): String {
        return when (withdrawalType) {
            WithdrawalSubType.BANK_CARD_NORMAL, WithdrawalSubType.BANK_CARD_C2C -> {
                if (isProtected) {
                    val topushFee = limitConfig?.topushFee
                    val divide = NumberUtil.parseFloatSafe(topushFee)
                    // The fee is a fraction of the amount, e.g. 1000 with topushFee "0.02" gives
                    // 20.00元.
                    val totalAmountWithFee = amount * divide
                    String.format(Locale.getDefault(), "%.2f元", totalAmountWithFee)
                } else {
                    ""
                }
            }

            WithdrawalSubType.ALIPAY_NORMAL -> {
                if (isProtected) {
                    val topushFee = limitConfig?.topushFee
                    val topushFefDivide = NumberUtil.parseFloatSafe(topushFee)
                    val topushtotalAmountWithFee = amount * topushFefDivide
                    String.format(Locale.getDefault(), "%.2f元", topushtotalAmountWithFee)
                } else {
                    ""
                }
            }

            WithdrawalSubType.USDT, WithdrawalSubType.UPAY -> {
                // A missing or non-numeric fee becomes 0, which hides the hint rather than showing
                // 0.00USDT.
                val usdtFee = limitConfig?.UsdtFee?.toFloatOrNull() ?: 0f
                if (usdtFee > 0) {
                    String.format(Locale.getDefault(), "%.2fUSDT", usdtFee)
                } else {
                    ""
                }
            }

            WithdrawalSubType.UBIT -> {
                val ubitFee = limitConfig?.ubitFee?.toFloatOrNull() ?: 0f
                if (ubitFee > 0) {
                    String.format(Locale.getDefault(), "%.2fUBIT", ubitFee)
                } else {
                    ""
                }
            }
            else -> ""
        }
    }

    /**
     * topushFee is a fraction shown as a percentage with one decimal, e.g. "0.015" gives 1.5%; the
     * decimal separator follows the device locale.
     */
    fun getProtectionNotice(): String {
        // String.toFloat throws NumberFormatException on text that is not a number, so the catch
        // turns such a fee into 0.0%.
        val fee = try {
            (limitConfig?.topushFee?.toFloat() ?: 0f) * 100
        } catch (e: Exception) {
            0f
        }
        val feeText = String.format(Locale.getDefault(), "%.1f", fee)
        return "交易保护，解决冻结问题，支付 ${feeText}% 手续费，可生成真实交易凭证，作为合法支出证明。\n【查询凭证教程】"
    }

    // ========== 数据访问方法 ==========

    fun getWithdrawalLimitConfig(): WithdrawalLimitConfigResponse? = limitConfig

    /**
     * Returns the stored list itself, not a filtered copy; only entries with itemType 1 get their
     * isSelected flag rewritten, and flags are left as they were when no account is selected.
     * Returns an empty list when the config has not been grouped yet or the type is absent.
     */
    fun getBankCardList(): List<BankCardModel> {
        val list = bankCardsByType?.get(BankCardMapper.PayType.BANK_CARD.index)
        // 根据 selectedBankCard.id 来判断选中状态
        if (!list.isNullOrEmpty() && selectedBankCard != null) {
            val bankCardList = ArrayList<BankCardModel>()
            list.forEach {
                if (it.itemType == 1) {
                    bankCardList.add(it)
                }
            }
            bankCardList.forEach {
                // Every itemType-1 entry is reset to false except the matching one, so at most the
                // entries sharing the selected id stay selected in this list.
                it.isSelected = selectedBankCard!!.id == it.id
            }
        }
        return list ?: arrayListOf()
    }

    /**
     * Same lookup-and-mark steps as getBankCardList, applied to the ALIPAY group.
     */
    fun getAlipayBankCards(): List<BankCardModel> {
        val list = bankCardsByType?.get(BankCardMapper.PayType.ALIPAY.index)
        if (!list.isNullOrEmpty() && selectedBankCard != null) {
            val bankCardList = ArrayList<BankCardModel>()
            list.forEach {
                if (it.itemType == 1) {
                    bankCardList.add(it)
                }
            }
            bankCardList.forEach {
                it.isSelected = selectedBankCard!!.id == it.id
            }
        }
        return list ?: arrayListOf()
    }

    /**
     * Same lookup-and-mark steps as getBankCardList, applied to the DIGITAL_WALLET group.
     */
    fun getDigitalWalletBankCards(): List<BankCardModel> {
        val list = bankCardsByType?.get(BankCardMapper.PayType.DIGITAL_WALLET.index)
        if (!list.isNullOrEmpty() && selectedBankCard != null) {
            val bankCardList = ArrayList<BankCardModel>()
            list.forEach {
                if (it.itemType == 1) {
                    bankCardList.add(it)
                }
            }
            bankCardList.forEach {
                it.isSelected = selectedBankCard!!.id == it.id
            }
        }
        return list ?: arrayListOf()
    }

    /**
     * Same lookup-and-mark steps as getBankCardList, applied to the EBPAY group.
     */
    fun getEbpayBankCards(): List<BankCardModel> {
        val list = bankCardsByType?.get(BankCardMapper.PayType.EBPAY.index)
        if (!list.isNullOrEmpty() && selectedBankCard != null) {
            val bankCardList = ArrayList<BankCardModel>()
            list.forEach {
                if (it.itemType == 1) {
                    bankCardList.add(it)
                }
            }
            bankCardList.forEach {
                it.isSelected = selectedBankCard!!.id == it.id
            }
        }
        return list ?: arrayListOf()
    }

    /**
     * Same lookup-and-mark steps as getBankCardList, applied to the TOPAY group.
     */
    fun getTopayBankCards(): List<BankCardModel> {
        val list = bankCardsByType?.get(BankCardMapper.PayType.TOPAY.index)
        if (!list.isNullOrEmpty() && selectedBankCard != null) {
            val bankCardList = ArrayList<BankCardModel>()
            list.forEach {
                if (it.itemType == 1) {
                    bankCardList.add(it)
                }
            }
            bankCardList.forEach {
                it.isSelected = selectedBankCard!!.id == it.id
            }
        }
        return list ?: arrayListOf()
    }

    /**
     * Same lookup-and-mark steps as getBankCardList, applied to the OKPAY group.
     */
    fun getOkpayBankCards(): List<BankCardModel> {
        val list = bankCardsByType?.get(BankCardMapper.PayType.OKPAY.index)
        if (!list.isNullOrEmpty() && selectedBankCard != null) {
            val bankCardList = ArrayList<BankCardModel>()
            list.forEach {
                if (it.itemType == 1) {
                    bankCardList.add(it)
                }
            }
            bankCardList.forEach {
                it.isSelected = selectedBankCard!!.id == it.id
            }
        }
        return list ?: arrayListOf()
    }

    /**
     * Same lookup-and-mark steps as getBankCardList, applied to the UBIT group.
     */
    fun getUbitBankCards(): List<BankCardModel> {
        val list = bankCardsByType?.get(BankCardMapper.PayType.UBIT.index)
        if (!list.isNullOrEmpty() && selectedBankCard != null) {
            val bankCardList = ArrayList<BankCardModel>()
            list.forEach {
                if (it.itemType == 1) {
                    bankCardList.add(it)
                }
            }
            bankCardList.forEach {
                it.isSelected = selectedBankCard!!.id == it.id
            }
        }
        return list ?: arrayListOf()
    }

    /**
     * Same lookup-and-mark steps as getBankCardList, applied to the KDPAY group.
     */
    fun getKdpayBankCards(): List<BankCardModel> {
        val list = bankCardsByType?.get(BankCardMapper.PayType.KDPAY.index)
        if (!list.isNullOrEmpty() && selectedBankCard != null) {
            val bankCardList = ArrayList<BankCardModel>()
            list.forEach {
                if (it.itemType == 1) {
                    bankCardList.add(it)
                }
            }
            bankCardList.forEach {
                it.isSelected = selectedBankCard!!.id == it.id
            }
        }
        return list ?: arrayListOf()
    }


    /**
     * A result of 0 means no lower bound in checkAmountRange; that happens when there is no config
     * or the account matches no known type.
     */
    private fun getMinWithdrawAmount(withdrawalType: WithdrawalSubType, bankCardModel: BankCardModel): Float {
        val minAmountText = getMinAmountText(bankCardModel) ?: return 0f
        return NumberUtil.parseFloatSafe(minAmountText)
    }

    private fun getMaxWithdrawAmount(withdrawalType: WithdrawalSubType, bankCardModel: BankCardModel): Float {
        val maxAmountText = getMaxAmountText(bankCardModel) ?: return 0f
        val maxAmount = NumberUtil.parseFloatSafe(maxAmountText)
        // The configured maximum is multiplied by 10000 before comparison, e.g. a config value of
        // "5" yields a limit of 50000; 0 disables the upper bound.
        return maxAmount * 10000
    }

    /**
     * The order of checks picks the field: an account flagged as Alipay uses the Alipay limit even
     * if it is also flagged as a bank card, and C2C bank cards use the Ebc2c limit instead of the
     * card limit.
     */
    private fun getMinAmountText(item: BankCardModel): String? {
        return when {
            limitConfig != null -> when {
                item.isAlipay -> limitConfig!!.AlipayMinAmount
                item.isBankCard -> when {
                    item.isC2C -> limitConfig!!.Ebc2cMinWithdraw
                    else -> limitConfig!!.CardMinAmount
                }

                item.isUSDT -> limitConfig!!.UsdtMinAmount
                item.isUPAY -> limitConfig!!.UpayMinAmount
                item.isEBPAY -> limitConfig!!.EbpayMinAmount
                item.isTOPAY -> limitConfig!!.TopayMinAmount
                item.isUBIT -> limitConfig!!.ubitminwithdraw
                item.isOKPAY -> limitConfig!!.okpayminwithdraw
                item.isKDPAY -> limitConfig!!.kdpayMinWithdraw
                else -> null
            }

            else -> null
        }
    }

    private fun getMaxAmountText(item: BankCardModel): String? {
        // Locale.US fixes the decimal point, and the pattern keeps at least one decimal, e.g. 5
        // becomes "5.0" and 0.25 stays "0.25".
        val df = DecimalFormat("0.0###########", DecimalFormatSymbols(Locale.US))
        return when {
            limitConfig != null -> when {
                item.isAlipay -> limitConfig!!.AlipayMaxAmount?.toDouble()?.let { df.format(it) }
                item.isBankCard -> when {
                    item.isC2C -> limitConfig!!.Ebc2cMaxWithdraw?.toDouble()?.let { df.format(it) }
                    else -> limitConfig!!.CardMaxAmount?.toDouble()?.let { df.format(it) }
                }

                item.isUSDT -> limitConfig!!.UsdtMaxAmount?.toDouble()?.let { df.format(it) }
                item.isUPAY -> limitConfig!!.UpayMaxAmount?.toDouble()?.let { df.format(it) }
                item.isEBPAY -> limitConfig!!.EbpayMaxAmount?.toDouble()?.let { df.format(it) }
                item.isTOPAY -> limitConfig!!.TopayMaxAmount?.toDouble()?.let { df.format(it) }
                item.isUBIT -> limitConfig!!.ubitmaxwithdraw?.toDouble()?.let { df.format(it) }
                item.isOKPAY -> limitConfig!!.okpaymaxwithdraw?.toDouble()?.let { df.format(it) }
                item.isKDPAY -> limitConfig!!.kdpayMaxWithdraw?.toDouble()?.let { df.format(it) }
                else -> null
            }

            else -> null
        }
    }



    /**
     * Splits EBC2CFixedAmount on commas without trimming, e.g. "100,200,500" gives
     * ["100","200","500"]; a single value with no comma, an empty string or a null config all give
     * an empty list.
     */
    fun getFixedAmountList(): List<String> {
        return limitConfig?.EBC2CFixedAmount?.takeIf {
            it.isNotEmpty() && it.contains(",")
        }?.split(",")?.toList() ?: ArrayList()
    }

    fun isWalletVerifyNeeded(): Boolean {
        return limitConfig?.isWalletWithdrawalVerifyNeeded == true
    }

    fun isAlipayVerifyNeeded(): Boolean {
        return limitConfig?.isAlipayWithdrawalVerifyNeeded == true
    }

    /**
     * Any exception from the config's apipayOnePaymentAmount is turned into 0, which disables
     * one-payment in isOncePayAvailable and isWithinOncePayLimit.
     */
    fun getOnePaymentAmount(): Int {
        return try {
            limitConfig?.apipayOnePaymentAmount() ?: 0
        } catch (e: Exception) {
            0
        }
    }

    // ========== 业务逻辑方法 ==========

    fun getSubType(bankCardModel: BankCardModel): WithdrawalSubType {
        // Order matters: the C2C case must come before the plain bank card case, because a C2C
        // card also satisfies isBankCard.
        return when {
            bankCardModel.isBankCard && bankCardModel.isC2C -> WithdrawalSubType.BANK_CARD_C2C
            bankCardModel.isBankCard -> WithdrawalSubType.BANK_CARD_NORMAL
            bankCardModel.isAlipay -> WithdrawalSubType.ALIPAY_NORMAL
            bankCardModel.isUSDT -> WithdrawalSubType.USDT
            bankCardModel.isUPAY -> WithdrawalSubType.UPAY
            bankCardModel.isUBIT -> WithdrawalSubType.UBIT
            bankCardModel.isEBPAY -> WithdrawalSubType.EBPAY
            bankCardModel.isTOPAY -> WithdrawalSubType.TOPAY
            bankCardModel.isOKPAY -> WithdrawalSubType.OKPAY
            bankCardModel.isKDPAY -> WithdrawalSubType.KDPAY
            else -> parseSubTypeFromName(bankCardModel.bankName ?: "")
        }
    }

    /**
     * Fallback for accounts with no type flag; matching is by substring on the upper-cased name,
     * so "Upay wallet" becomes UPAY and an empty or unknown name becomes BANK_CARD_NORMAL.
     */
    private fun parseSubTypeFromName(bankName: String): WithdrawalSubType {
        val upperName = bankName.uppercase()
        return when {
            upperName.contains("支付宝") || upperName.contains("ALIPAY") -> WithdrawalSubType.ALIPAY_NORMAL
            // USDT is tested before UPAY, so a name containing both resolves to USDT.
            upperName.contains("USDT") -> WithdrawalSubType.USDT
            upperName.contains("UPAY") || upperName.contains("U PAY") -> WithdrawalSubType.UPAY
            upperName.contains("UBIT") -> WithdrawalSubType.UBIT
            upperName.contains("EBPAY") || upperName.contains("EB PAY") -> WithdrawalSubType.EBPAY
            upperName.contains("TOPAY") || upperName.contains("TO PAY") -> WithdrawalSubType.TOPAY
            upperName.contains("OKPAY") || upperName.contains("OK PAY") -> WithdrawalSubType.OKPAY
            upperName.contains("KDPAY") || upperName.contains("KD PAY") -> WithdrawalSubType.KDPAY
            else -> WithdrawalSubType.BANK_CARD_NORMAL
        }
    }

    /**
     * Converts CNY to crypto and subtracts the network fee, e.g. 700 at rate 7.0 gives 100.00,
     * minus fee "1" gives "99.00 USDT". The result is not clamped, so a fee above the converted
     * value yields a negative figure.
     */
    private fun calculateCryptoAmount(
        amount: Float,
        rate: Float,
        fee: String?,
        currency: String,
    ): String {
        if (rate <= 0) return "0 $currency"
        // UiUtils.divideFloatsHalfUp receives scale 2, so the conversion is done to two decimals
        // before the fee is subtracted.
        val result = UiUtils.divideFloatsHalfUp(amount, rate, 2)
        val feeValue = fee?.toFloatOrNull() ?: 0f
        val finalResult = result - feeValue
        return String.format(Locale.getDefault(), "%.2f", finalResult) + " " + currency
    }

    private fun calculateBankCardAmount(amount: Float, isProtected: Boolean): String =
        when {
            // Keeps (1 - topushFee) of the amount and rounds down, e.g. 1005 with fee 0.02 gives
            // 984.9, floored to 984.
            isProtected -> Math.floor((amount * (1 - NumberUtil.parseFloatSafe(limitConfig?.topushFee))).toDouble()).toInt().toString()
            else -> amount.toInt().toString()
        }

    private fun getAmountAfterFee(amount: Float): String =
        Math.floor((amount * (1 - NumberUtil.parseFloatSafe(limitConfig?.topushFee))).toDouble())
            .toInt()
            .toString()

    /**
     * Unlike calculateExpectedAmount, crypto types keep the whole-number CNY amount in
     * expectedAmount and put the converted text in expectedAmountCurrency, always marked as having
     * a fee.
     */
    private fun getExpectedAmountInfo(
        amount: Float,
        withdrawalType: WithdrawalSubType,
        isProtected: Boolean = false,
        isOncePayEnabled: Boolean = false,
    ): ExpectedAmountInfo {
        // A non-positive amount yields "0" with no fee flag, so the fee marker never shows for an
        // empty entry.
        if (amount <= 0) return ExpectedAmountInfo("0", "", false)

        return when (withdrawalType) {
            // In this path protection reduces the amount for bank cards and Alipay.
            WithdrawalSubType.BANK_CARD_NORMAL -> if (isProtected) {
                ExpectedAmountInfo(calculateBankCardAmount(amount, isProtected), "", true)
            } else {
                ExpectedAmountInfo(amount.toInt().toString(), "", false)
            }
            WithdrawalSubType.BANK_CARD_C2C -> {
                if (isProtected) {
                    val amountStr = calculateBankCardAmount(amount, isProtected)
                    ExpectedAmountInfo(amountStr, "", true)
                } else {
                    ExpectedAmountInfo(amount.toInt().toString(), "", false)
                }
            }

            WithdrawalSubType.ALIPAY_NORMAL -> {
                return if (isProtected) {
                    ExpectedAmountInfo(getAmountAfterFee(amount), "", true)
                } else {
                    ExpectedAmountInfo(amount.toInt().toString(), "", false)
                }
            }

            WithdrawalSubType.USDT, WithdrawalSubType.UPAY -> {
                val currencyAmount = formatExpectedCurrency(amount, usdtRate, limitConfig?.UsdtFee, "USDT")
                // The currency text comes from formatExpectedCurrency, so it follows the same
                // rate-of-zero rule and sign behaviour as calculateCryptoAmount.
                return ExpectedAmountInfo(amount.toInt().toString(), currencyAmount, true)

            }

            WithdrawalSubType.UBIT -> {
                val currencyAmount = formatExpectedCurrency(amount, ubitRate, limitConfig?.ubitFee, "UBIT")
                return ExpectedAmountInfo(amount.toInt().toString(), currencyAmount, true)
            }

            // These types keep the truncated amount unchanged and report no handling fee.
            WithdrawalSubType.EBPAY -> ExpectedAmountInfo(amount.toInt().toString(), "", false)
            WithdrawalSubType.TOPAY -> ExpectedAmountInfo(amount.toInt().toString(), "", false)
            WithdrawalSubType.OKPAY -> ExpectedAmountInfo(amount.toInt().toString(), "", false)
            WithdrawalSubType.KDPAY -> ExpectedAmountInfo(amount.toInt().toString(), "", false)
            else -> ExpectedAmountInfo(amount.toInt().toString(), "", false)
        }
    }

    /**
     * Produces the same text as calculateCryptoAmount, e.g. 350 at rate 7.0 with fee "0.5" gives
     * "49.50 USDT".
     */
    private fun formatExpectedCurrency(
        amount: Float,
        rate: Float,
        fee: String?,
        currency: String,
    ): String {
        if (rate <= 0) return "0 $currency"
        val result = UiUtils.divideFloatsHalfUp(amount, rate, 2)
        val feeValue = fee?.toFloatOrNull() ?: 0f
        val finalResult = result - feeValue
        return String.format(Locale.getDefault(), "%.2f", finalResult) + " " + currency
    }

    /**
     * Rates print with Kotlin's Float toString, e.g. 7.2f shows as 7.2, and a null config or fee
     * shows the literal text null in the network fee line.
     */
    fun getRateHint(withdrawalType: WithdrawalSubType): String =
        when (withdrawalType) {
            WithdrawalSubType.USDT, WithdrawalSubType.UPAY -> "当前参考汇率 1USDT=${usdtRate}CNY，以实际到账汇率为准。\n网络费用：${limitConfig?.UsdtFee}USDT"
            WithdrawalSubType.UBIT -> "当前参考汇率 1UBIT=${ubitRate}CNY，以实际到账汇率为准。\n网络费用：${limitConfig?.ubitFee}UBIT"
            else -> ""
        }

    /**
     * True only when the type is a bank card type and the config's exclusive C2C switch is on; a
     * null config gives false.
     */
    fun isExclusiveC2C(withdrawalType: WithdrawalSubType): Boolean {
        if (withdrawalType.isBankCard) {
            if (limitConfig?.isExclusiveC2CTypeEnable == true) {
                return true
            }
        }
        return false
    }



    /**
     * The minimum is checked first, so an amount below min is reported even when min exceeds max.
     * Messages use Float toString, e.g. min 100 shows "100.0元" and a config max of "5" shows
     * "50000.0元".
     */
    private fun checkAmountRange(
        amount: Float,
        withdrawalType: WithdrawalSubType,
        bankCardModel: BankCardModel
    ): AmountValidationResult {
        val min = getMinWithdrawAmount(withdrawalType, bankCardModel)
        val max = getMaxWithdrawAmount(withdrawalType, bankCardModel)
        return when {
            min > 0 && amount < min -> {
                AmountValidationResult(
                    isValid = false,
                    errorMessage = "提款金额不能低于${min}元",
                    suggestedAmount = min.toString(),
                    buttonEnabled = false
                )
            }
            max > 0 && amount > max -> {
                AmountValidationResult(
                    isValid = false,
                    errorMessage = "提款金额不能超过${max}元",
                    suggestedAmount = max.toString(),
                    buttonEnabled = false
                )
            }
            else -> {
                AmountValidationResult(
                    isValid = true,
                    errorMessage = "",
                    suggestedAmount = "",
                    buttonEnabled = true
                )
            }
        }
    }

    fun getDisplayName(withdrawalType: WithdrawalSubType): String =
        withdrawalType.displayName

    /**
     * Requires initialize to have been called with a non-null config; a null limit response leaves
     * it false even though isInitialized is set.
     */
    fun isReady(): Boolean =
        isInitialized && limitConfig != null && userInfo != null

    /**
     * Must run before the list getters, selectDefaultBankCard and the limit checks, which all read
     * the fields set here; calling it again replaces the config, user info and grouping but keeps
     * the current selectedBankCard.
     */
    fun initialize(limitResponse: WithdrawalLimitConfigResponse?, userInfo: UserInfoResponse) {
        this.limitConfig = limitResponse
        this.userInfo = userInfo
        this.isInitialized = true
        // Null bank lists and account names are passed as empty values, so grouping always
        // receives non-null input.
        this.bankCardsByType = BankCardMapper.groupByPayType(
            userInfo.availableBankList.orEmpty(),
            userInfo.accountName.orEmpty()
        )
    }

    /**
     * Tries the groups in a fixed priority (bank card, Alipay, digital wallet, EBPAY, TOPAY, UBIT,
     * OKPAY, KDPAY) and only looks at the first entry of each, which must have a non-empty
     * bankCardNumber; returns null and keeps the old selection if none qualifies.
     */
    fun selectDefaultBankCard(): BankCardModel? {
        // The list getter runs before selectedBankCard is updated, so the isSelected flags reflect
        // the previous selection, not the one chosen here.
        val parentheses = getBankCardList()
        if (parentheses.isNotEmpty() && parentheses[0].bankCardNumber.isNullOrEmpty().not()) {
            selectedBankCard = parentheses[0]
            return parentheses[0]
        }
        val alipayCards = getAlipayBankCards()
        if (alipayCards.isNotEmpty() && alipayCards[0].bankCardNumber.isNullOrEmpty().not()) {
            selectedBankCard = alipayCards[0]
            return alipayCards[0]
        }
        val digitalWalletCards = getDigitalWalletBankCards()
        if (digitalWalletCards.isNotEmpty() && digitalWalletCards[0].bankCardNumber.isNullOrEmpty().not()) {
            selectedBankCard = digitalWalletCards[0]
            return digitalWalletCards[0]
        }
        val ebpayCards = getEbpayBankCards()
        if (ebpayCards.isNotEmpty() && ebpayCards[0].bankCardNumber.isNullOrEmpty().not()) {
            selectedBankCard = ebpayCards[0]
            return ebpayCards[0]
        }
        val topayCards = getTopayBankCards()
        if (topayCards.isNotEmpty() && topayCards[0].bankCardNumber.isNullOrEmpty().not()) {
            selectedBankCard = topayCards[0]
            return topayCards[0]
        }
        val ubitCards = getUbitBankCards()
        if (ubitCards.isNotEmpty() && ubitCards[0].bankCardNumber.isNullOrEmpty().not()) {
            selectedBankCard = ubitCards[0]
            return ubitCards[0]
        }
        val okpayCards = getOkpayBankCards()
        if (okpayCards.isNotEmpty() && okpayCards[0].bankCardNumber.isNullOrEmpty().not()) {
            selectedBankCard = okpayCards[0]
            return okpayCards[0]
        }
        val kdpayCards = getKdpayBankCards()
        if (kdpayCards.isNotEmpty() && kdpayCards[0].bankCardNumber.isNullOrEmpty().not()) {
            selectedBankCard = kdpayCards[0]
            return kdpayCards[0]
        }

        return null
    }

    /**
     * Only stores the model; the isSelected flags change the next time a list getter is called.
     */
    fun setSelectedBankCard(model: BankCardModel) {
        selectedBankCard = model
    }

    /**
     * An amount that does not parse counts as 0, which gives "0" as the expected amount while the
     * raw text is still stored in WithdrawalInfo.
     */
    fun buildWithdrawalInfo(
        bankCardModel: BankCardModel,
        amount: String,
        isProtected: Boolean,
        isOncePayEnabled: Boolean
    ): WithdrawalInfo {
        val type = getSubType(bankCardModel)
        val amountValue = amount.toFloatOrNull() ?: 0f
        val expectedInfo = getExpectedAmountInfo(amountValue, type, isProtected, isOncePayEnabled)
        val feeHint = getFeeHint(amountValue, type, isProtected, isOncePayEnabled)
        return WithdrawalInfo(
            bankCardModel,
            type,
            amount,
            isProtected,
            isOncePayEnabled,
            expectedInfo.expectedAmount,
            expectedInfo.expectedAmountCurrency,
            expectedInfo.hasHandlingFee,
            feeHint
        )
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty text, bad format,
     * non-positive, above balance, above the daily limit, account blocked, then the per-type
     * min/max range. Only a passing range check enables the button.
     */
    fun validateWithdrawalAmount(
        amount: String,
        withdrawalType: WithdrawalSubType,
        bankCardModel: BankCardModel,
        currentBalance: Float
    ): AmountValidationResult {
        if (TextUtils.isEmpty(amount)) {
            return AmountValidationResult(
                isValid = false,
                errorMessage = "请输入提款金额"
            )
        }
        val parsedAmount = try {
            // "NaN" parses to Float.NaN, so it is rejected here; without this, every later
            // comparison with NaN would be false and it would pass as valid.
            amount.toFloat().takeUnless { it.isNaN() } ?: throw NumberFormatException()
        } catch (e: NumberFormatException) {
            return AmountValidationResult(
                isValid = false,
                errorMessage = "请输入正确的金额格式"
            )
        }
        if (parsedAmount <= 0f) {
            return AmountValidationResult(
                isValid = false,
                errorMessage = "提款金额必须大于0"
            )
        }
        // Compared before any limit, so an amount of 800 with a balance of 500 reports
        // insufficient balance even if it also breaks a limit.
        if (parsedAmount > currentBalance) {
            return AmountValidationResult(
                isValid = false,
                errorMessage = "账户余额不足"
            )
        }
        // A missing config or a limit of 0 means no daily cap; e.g. a limit of 20000 rejects 20001
        // and suggests "20000".
        val dailyLimit = limitConfig?.withdrawlLimit ?: 0
        if (dailyLimit > 0 && parsedAmount > dailyLimit) {
            return AmountValidationResult(
                isValid = false,
                errorMessage = "超出今日提款额度限制",
                suggestedAmount = "$dailyLimit"
            )
        }
        if (bankCardModel.isWithdrawLimit) {
            return AmountValidationResult(
                isValid = false,
                errorMessage = "该账户暂时无法提款"
            )
        }
        return checkAmountRange(parsedAmount, withdrawalType, bankCardModel)
    }

    /**
     * Shows the raw minimum text and the formatted maximum text from the config, e.g. "100" and
     * "5" give "100~5.0元"; if either is missing or empty the input prompt is shown instead.
     */
    fun getAmountRangeText(bankCardModel: BankCardModel): String {
        val minText = getMinAmountText(bankCardModel)
        val maxText = getMaxAmountText(bankCardModel)
        return if (!minText.isNullOrEmpty() && !maxText.isNullOrEmpty()) {
            "${minText}~${maxText}元"
        } else "请输入提款金额"
    }

    fun isBankCardC2C(withdrawalType: WithdrawalSubType): Boolean {
        return withdrawalType == WithdrawalSubType.BANK_CARD_C2C
    }

    /**
     * With a failing or missing one-payment amount the tip shows 0元.
     */
    fun getOncePayTip(): String =
        "一笔付 当提款金额小于等于${getOnePaymentAmount()}元时，可选择一笔付模式，提高到账速度。"

    /**
     * The limit is inclusive, e.g. with 5000 an amount of 5000 qualifies but 5000.01 does not; a
     * limit of 0 or an amount of 0 never qualifies.
     */
    fun isWithinOncePayLimit(amount: Float): Boolean {
        val oncePayAmount = getOnePaymentAmount()
        return oncePayAmount > 0 && amount > 0f && amount <= oncePayAmount
    }
}
