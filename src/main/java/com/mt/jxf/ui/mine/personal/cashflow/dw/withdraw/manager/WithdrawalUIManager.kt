/*
 * Drives the withdrawal screen's views from three things: a bound bank card, the withdrawal
 * subtype derived from that card, and the available balance. Every rule is left to
 * WithdrawalBusinessManager, including subtype choice, amount validation, fees, limits and texts.
 * bindAccount and setC2CMode set the card and subtype, clear the amount and call refreshViews to
 * lay out the tabs, recommended amounts, input, limit, insurance and notice. Every way of entering
 * an amount (typing, submitting, rounding, tapping a recommended amount) ends in applyAmount,
 * which validates the amount, shows the error and button, refreshes the checkboxes and only then
 * computes the expected amount from them. Until an account is bound, applyAmount, refreshViews and
 * revalidateAmount return early; resetState returns everything to that unbound state.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.manager

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.data.model.capital.entity.DepositExclusiveTextModel
import com.mt.jxf.data.model.capital.entity.WithdrawFeeResponse
import com.mt.jxf.databinding.WithdrawalFragmentBinding
import com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.adapter.ExclusiveAmountAdapter
import com.mt.jxf.ui.utils.UiUtils
import java.util.Locale

/**
 * The lint suppression covers the literal and concatenated strings that several methods assign
 * directly to TextView text.
 */
@SuppressLint("SetTextI18n")
class WithdrawalUIManager(
    private val binding: WithdrawalFragmentBinding,
    private val businessManager: WithdrawalBusinessManager
) {
    /**
     * Derived from bankCard through businessManager.getSubType and re-derived whenever the card or
     * its C2C flag changes; null means no account is bound.
     */
    private var withdrawalSubType: WithdrawalSubType? = null
    /**
     * The same model instance passed to bindAccount, so setC2CMode's flag change is visible to
     * whoever else holds it.
     */
    private var bankCard: BankCardModel? = null
    /**
     * Set from bindAccount's currentBalance or from showBalances' credit, never including the
     * locked amount; validation and applyRoundedAmount read it.
     */
    private var balance: Float = 0f
    /**
     * The last amount applied, which revalidateAmount re-checks; it can differ from the EditText
     * text, which getAmountText reads live.
     */
    private var amountText: String = ""

    fun bindAccount(bankCardModel: BankCardModel, currentBalance: Float) {
        // 账户切换时同步更新提款子类型。
        this.bankCard = bankCardModel
        this.balance = currentBalance
        // The subtype must be derived before refreshViews, which returns early while it is null.
        this.withdrawalSubType = businessManager.getSubType(bankCardModel)
        amountText = ""

        clearAmountInput()
        // Hides the tips left from the previous account, because no amount is applied again until
        // the user enters one.
        hideHints()
        showWithdrawAccount(bankCardModel)
        // Runs last so that every view is laid out from the new card, subtype and cleared amount
        // together.
        refreshViews()
    }

    fun resetState() {
        // 状态清空后，把输入框和辅助提示一起恢复到初始可编辑状态。
        withdrawalSubType = null
        bankCard = null
        amountText = ""
        balance = 0f

        clearAmountInput()
        // Input is re-enabled here because updateInputVisibility disables it for the BANK_CARD_C2C
        // subtype and would otherwise leave it locked.
        binding.withdrawContentBinding.cetInputAmount.isEnabled = true
        binding.withdrawContentBinding.cetInputAmount.isFocusable = true
        binding.withdrawContentBinding.cetInputAmount.isFocusableInTouchMode = true
        binding.withdrawContentBinding.tvHandleFee.visibility = View.GONE
        binding.withdrawContentBinding.tvExpectReceiveAmount.visibility = View.GONE
        binding.withdrawContentBinding.tvReferenceExchangeRate.visibility = View.GONE
        binding.withdrawContentBinding.rlProtectCheckContainer.visibility = View.GONE
        binding.withdrawContentBinding.rlYBFCheckContainer.visibility = View.GONE
        binding.withdrawContentBinding.tvErrorTip.visibility = View.GONE
        // Stays disabled until a later applyAmount or revalidateAmount finds a valid amount.
        binding.withdrawContentBinding.btnWithdraw.isEnabled = false
    }

    fun clearAmountInput() {
        binding.withdrawContentBinding.cetInputAmount.setText("")
        // Clearing the field alone is not enough, since revalidateAmount reads this field rather
        // than the view.
        amountText = ""
    }

    fun showBalances(credit: Float, lockBalance: Float) {
        // 主余额展示合计金额，可用与冻结金额分别展示。
        this.balance = credit
        binding.withdrawContentBinding.tvMainAccountBalance.text =
            String.format(Locale.getDefault(), "%.2f", UiUtils.addFloats(credit, lockBalance))
        binding.withdrawContentBinding.tvValidBalance.text =
            String.format(Locale.getDefault(), "%.2f", credit)
        // A zero or negative lockBalance shows freezeBalance as zero.
        if (lockBalance > 0) {
            binding.withdrawContentBinding.tvFreezeBalance.text =
                String.format(Locale.getDefault(), "%.2f", lockBalance)
        } else {
            binding.withdrawContentBinding.tvFreezeBalance.text =
                String.format(Locale.getDefault(), "%.2f", 0f)
        }
    }

    fun getBalance() = balance

    fun showWithdrawAccount(bankCardModel: BankCardModel) {
        // Made visible on every call, so the account row appears once any card is bound.
        binding.withdrawContentBinding.viewWithdrawAccountContainer.visibility = View.VISIBLE
        // In SpanUtils, colour and size apply to the segment appended just before them: the bank
        // name is white 16sp, the hint info white 14sp, and the space between them has no style.
        binding.withdrawContentBinding.tvAddWithdrawalAccount.text = SpanUtils()
            .append(bankCardModel.bankName.orEmpty())
            .setForegroundColor(UiUtils.getColor2(R.color.color_white))
            .setFontSize(16, true)
            .append(" ")
            .append(bankCardModel.hintInfo.orEmpty())
            .setForegroundColor(UiUtils.getColor2(R.color.color_white))
            .setFontSize(14, true)
            .create()
    }

    fun getBankCard() = bankCard

    fun setC2CMode(isC2CMode: Boolean) {
        // Does nothing before an account is bound; otherwise it changes the card's flag and
        // rebuilds the screen the way bindAccount does, keeping the balance.
        val currentBankCard = bankCard ?: return
        // C2C 模式不是独立 UI，而是账户卡本身的标记，切换后要同时更新子类型和 UI。
        currentBankCard.isC2C = isC2CMode
        withdrawalSubType = businessManager.getSubType(currentBankCard)
        clearAmountInput()
        hideHints()
        refreshViews()
    }

    /**
     * Writes the view and the field together, so the shown text and the value revalidateAmount
     * checks stay in step.
     */
    fun setAmountText(amount: String) {
        binding.withdrawContentBinding.cetInputAmount.setText(amount)
        amountText = amount
    }

    /**
     * Both the edit and submit callbacks use the same path; an emptied field applies nothing, so
     * the error tip and button keep their last state.
     */
    fun onAmountEdited() {
        applyInputAmount()
    }

    fun onAmountSubmitted() {
        val inputAmount = getAmountText()
        if (inputAmount.isNotEmpty()) {
            applyAmount(inputAmount)
        }
    }

    fun applyInputAmount() {
        // Reads the EditText directly rather than amountText, so it picks up what the user has
        // typed.
        val inputAmount = getAmountText()
        if (inputAmount.isNotEmpty()) {
            applyAmount(inputAmount)
        }
    }

    fun applyRoundedAmount() {
        // 取可用余额的整数部分作为提款金额。
        val maxAmount = balance
        try {
            // Truncates the withdrawable balance, which excludes lockBalance. For example, 1234.56
            // becomes "1234". Any exception is swallowed and nothing changes.
            val finalAmount = maxAmount.toInt().toString()
            // The text is written to the input first, then applied, so the field shows the amount
            // being validated.
            setAmountText(finalAmount)
            applyAmount(finalAmount)
        } catch (_: Exception) {
        }
    }

    fun applyAmount(amount: String) {
        // Recorded before the guards, so amountText updates even when no account is bound and
        // nothing else runs.
        amountText = amount

        val currentBankCard = bankCard ?: return
        val currentSubType = withdrawalSubType ?: return
        // Applying "0" clears the input and amountText here, yet validation below still runs on
        // "0"; a later revalidateAmount then sees an empty amount and returns.
        updateAmountStyle(amount)

        // 用当前账户卡和子类型校验金额。
        val validationResult = businessManager.validateWithdrawalAmount(
            amount = amount,
            withdrawalType = currentSubType,
            bankCardModel = currentBankCard,
            currentBalance = balance
        )

        showErrorTip(validationResult.errorMessage)
        // Here validity comes from an empty error message, while revalidateAmount uses the
        // result's isValid; the button needs both flags true.
        updateWithdrawButton(validationResult.buttonEnabled, validationResult.errorMessage.isEmpty())
        // Must run before showExpectedAmount: showYbfCheck may untick the once-pay box for an
        // amount over its limit, and the expected amount reads the box states.
        refreshCheckContainers(amount, currentSubType)
        showExpectedAmount(amount, currentSubType)
    }

    fun updateAmountStyle(amount: String) {
        // 有金额时加大加粗，空或 0 时恢复占位样式。
        if (amount.isNotEmpty() && amount != "0") {
            binding.withdrawContentBinding.cetInputAmount.textSize = 24f
            binding.withdrawContentBinding.cetInputAmount.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.withdrawContentBinding.cetInputAmount.textSize = 16f
            binding.withdrawContentBinding.cetInputAmount.typeface = Typeface.DEFAULT
        }

        if (amount == "0") {
            clearAmountInput()
        }
    }

    fun showRecommendAmounts() {
        // Called only from showRecommendContainer when isExclusiveC2C holds; an empty list leaves
        // the recycler's previous adapter in place.
        val exclusiveAmount = businessManager.getFixedAmountList()
        if (exclusiveAmount.isNotEmpty()) {
            // 推荐金额是固定档位，用选中态标出当前命中项，点击后直接回写到输入框。
            val fixedAmountList = mutableListOf<DepositExclusiveTextModel>()
            exclusiveAmount.forEach {
                fixedAmountList.add(DepositExclusiveTextModel().apply {
                    account = it
                    isSelect = false
                })
            }

            // Lays the amounts out in four columns.
            binding.withdrawContentBinding.rvRecommendAmount.layoutManager =
                GridLayoutManager(
                    binding.root.context,
                    4
                )
            val adapter = ExclusiveAmountAdapter(fixedAmountList)
            binding.withdrawContentBinding.rvRecommendAmount.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                val amount = exclusiveAmount[position]
                // Selection is exclusive: only the tapped item is marked, and the rest are
                // cleared.
                fixedAmountList.forEachIndexed { index, model ->
                    model.isSelect = index == position
                }
                adapter.notifyDataSetChanged()
                setAmountText(amount)
                // Feeds the tapped amount through the normal validation path as if it had been
                // typed.
                applyAmount(amount)
            }
        }
    }

    fun updateWithdrawButton(enabled: Boolean, isValid: Boolean) {
        val button = binding.withdrawContentBinding.btnWithdraw
        // Also makes the button visible, so the first validated amount reveals it.
        button.visibility = View.VISIBLE
        button.isEnabled = enabled && isValid
        button.text = "确定提款"
    }

    fun isYbfChecked(): Boolean {
        return binding.withdrawContentBinding.checkBoxYBF.isChecked
    }

    fun isProtectChecked(): Boolean {
        return binding.withdrawContentBinding.checkBoxProtect.isChecked
    }

    fun showExpectedAmount(amount: String, withdrawalType: WithdrawalSubType) {
        // Text that does not parse counts as 0, which hides the expected amount.
        val amountValue = amount.toFloatOrNull() ?: 0f

        if (amountValue > 0 && businessManager.isFeeApplicable(withdrawalType)) {
            val protectChecked = isProtectChecked()
            val onceChecked = isYbfChecked()

            when (withdrawalType) {
                // These subtypes always show the expected amount once the amount is positive and a
                // fee applies, labelled without a currency unit.
                WithdrawalSubType.USDT, WithdrawalSubType.UPAY, WithdrawalSubType.UBIT -> {
                    val expectedAmount = businessManager.calculateExpectedAmount(
                        amount = amountValue,
                        withdrawalType = withdrawalType,
                        isProtected = protectChecked,
                        isOncePayEnabled = onceChecked
                    )
                    binding.withdrawContentBinding.tvExpectReceiveAmount.visibility = View.VISIBLE
                    binding.withdrawContentBinding.tvExpectReceiveAmount.text =
                        "预计到账：$expectedAmount"
                }

                // Bank and Alipay subtypes show it only while the protection box is ticked,
                // labelled in yuan; when the box is unticked, the line is hidden.
                WithdrawalSubType.BANK_CARD_NORMAL, WithdrawalSubType.BANK_CARD_C2C, WithdrawalSubType.ALIPAY_NORMAL -> {
                    if (protectChecked) {
                        val expectedAmount = businessManager.calculateExpectedAmount(
                            amount = amountValue,
                            withdrawalType = withdrawalType,
                            isProtected = protectChecked,
                            isOncePayEnabled = onceChecked
                        )
                        binding.withdrawContentBinding.tvExpectReceiveAmount.visibility = View.VISIBLE
                        binding.withdrawContentBinding.tvExpectReceiveAmount.text =
                            "实际到账：${expectedAmount}元"
                    } else {
                        binding.withdrawContentBinding.tvExpectReceiveAmount.visibility = View.GONE
                    }
                }

                else -> {
                    binding.withdrawContentBinding.tvExpectReceiveAmount.visibility = View.GONE
                }
            }
        } else {
            binding.withdrawContentBinding.tvExpectReceiveAmount.visibility = View.GONE
        }

        // The rate hint depends only on the subtype, not the amount, so it is updated even when
        // the amount is 0.
        if (businessManager.isCryptoType(withdrawalType)) {
            // 汇率提示只在数字货币提款时展示。
            val rateHint = businessManager.getRateHint(withdrawalType)
            // An empty hint hides the view even for crypto subtypes.
            binding.withdrawContentBinding.tvReferenceExchangeRate.visibility =
                if (rateHint.isNotEmpty()) View.VISIBLE else View.GONE
            binding.withdrawContentBinding.tvReferenceExchangeRate.text = rateHint
        } else {
            binding.withdrawContentBinding.tvReferenceExchangeRate.visibility = View.GONE
        }
    }

    private fun showErrorTip(errorMessage: String) {
        val showError = errorMessage.isNotEmpty()
        // When the message is empty the old text stays but is hidden, and it is replaced the next
        // time an error is shown.
        binding.withdrawContentBinding.tvErrorTip.visibility = if (showError) View.VISIBLE else View.GONE
        if (showError) {
            binding.withdrawContentBinding.tvErrorTip.text = errorMessage
        }
    }

    /**
     * Leaves the checkbox containers, the button and the remaining-limit text as they are.
     */
    fun hideHints() {
        binding.withdrawContentBinding.tvExpectReceiveAmount.visibility = View.GONE
        binding.withdrawContentBinding.tvReferenceExchangeRate.visibility = View.GONE
        binding.withdrawContentBinding.tvHandleFee.visibility = View.GONE
        binding.withdrawContentBinding.tvErrorTip.visibility = View.GONE
    }

    fun showRemainingLimit() {
        // The row is made visible regardless of the limit; only its text depends on the value.
        binding.withdrawContentBinding.tvRemainingAmount.visibility = View.VISIBLE
        val remainingLimit = try {
            // A failing or null config is read as a remaining limit of 0.
            businessManager.getWithdrawalLimitConfig()?.withdrawlLimit ?: 0
        } catch (_: Exception) {
            0
        }

        // At 0, which validateWithdrawalAmount treats as no daily cap, the earlier text is cleared.
        if (remainingLimit > 0) {
            binding.withdrawContentBinding.tvRemainingAmount.text = "今日剩余提款额度：${remainingLimit}元"
        } else {
            binding.withdrawContentBinding.tvRemainingAmount.text = ""
        }
    }

    fun showWithdrawStrategy() {
        binding.withdrawContentBinding.tvWithdrawStrategy.visibility = View.VISIBLE
        // Only the "<提款须知>" segment is coloured, because the colour follows the segment appended
        // just before it.
        binding.withdrawContentBinding.tvWithdrawStrategy.text = SpanUtils()
            .append("我已读过")
            .append("<提款须知>")
            .setForegroundColor(UiUtils.getColor2(R.color.color_b83a3f))
            .append("，并已清楚了解其规则")
            .create()
    }

    fun showBankInsurance(withdrawalType: WithdrawalSubType) {
        // The insurance note and the protection checkbox share the isBankCardType test, so they
        // appear together.
        val shouldShowInsurance = businessManager.isBankCardType(withdrawalType)
        binding.withdrawContentBinding.tvBankInsurance.visibility =
            if (shouldShowInsurance) View.VISIBLE else View.GONE
        if (shouldShowInsurance) {
            // The colour and underline apply only to the appended "show more" string, not to the
            // insurance sentence.
            binding.withdrawContentBinding.tvBankInsurance.text = SpanUtils()
                .append(UiUtils.getStringById(R.string.bank_withdrawal_with_insurance))
                .append(" ")
                .append(UiUtils.getStringById(R.string.show_more_with_arrow))
                .setForegroundColor(UiUtils.getColor2(R.color.color_b83a3f))
                .setUnderline()
                .create()
        }
    }

    private fun showProtectCheck(withdrawalType: WithdrawalSubType) {
        // The protection notice text is refreshed only while the container is shown.
        val showProtect = businessManager.isBankCardType(withdrawalType)
        binding.withdrawContentBinding.rlProtectCheckContainer.visibility =
            if (showProtect) View.VISIBLE else View.GONE
        if (showProtect) {
            binding.withdrawContentBinding.tvCheckProtectContent.text =
                businessManager.getProtectionNotice()
        }
    }

    private fun showYbfCheck(withdrawalType: WithdrawalSubType, amountFloat: Float) {
        val showYbf = businessManager.isOncePayAvailable(withdrawalType)
        binding.withdrawContentBinding.rlYBFCheckContainer.visibility =
            if (showYbf) View.VISIBLE else View.GONE
        if (showYbf) {
            binding.withdrawContentBinding.tvCheckYBFContent.text = businessManager.getOncePayTip()
            // The once-pay box is disabled when the amount exceeds the once-pay limit; a box that
            // is already ticked is also unticked, so an unusable option cannot reach the fee
            // calculation.
            val canPay = businessManager.isWithinOncePayLimit(amountFloat)
            binding.withdrawContentBinding.checkBoxYBF.isEnabled = canPay
            if (!canPay && binding.withdrawContentBinding.checkBoxYBF.isChecked) {
                binding.withdrawContentBinding.checkBoxYBF.isChecked = false
            }
        }
    }

    fun refreshCheckContainers(amount: String, withdrawalType: WithdrawalSubType) {
        // An amount that does not parse is treated as 0 when checking the once-pay limit.
        val amountValue = amount.toFloatOrNull() ?: 0f
        showProtectCheck(withdrawalType)
        showYbfCheck(withdrawalType, amountValue)
    }

    /**
     * Re-checks the stored amount without touching the error tip, expected amount or checkboxes,
     * so only the button follows balance or limit changes.
     */
    fun revalidateAmount() {
        val currentBankCard = bankCard ?: return
        val currentSubType = withdrawalSubType ?: return
        if (amountText.isEmpty()) {
            return
        }

        val validationResult = businessManager.validateWithdrawalAmount(
            amount = amountText,
            withdrawalType = currentSubType,
            bankCardModel = currentBankCard,
            currentBalance = balance
        )
        updateWithdrawButton(validationResult.buttonEnabled, validationResult.isValid)
    }

    fun showHandleFee(feeList: List<WithdrawFeeResponse>) {
        // Picks the first entry with flang 1 and a positive fee. The fee is multiplied by 100 for
        // display, so a stored fraction such as 0.02 reads as about 2%.
        val processingFee = feeList.find { it.flang == 1 && it.fee > 0 }
        if (processingFee == null) {
            binding.withdrawContentBinding.tvHandleFee.visibility = View.GONE
        } else {
            binding.withdrawContentBinding.tvHandleFee.visibility = View.VISIBLE
            // The red colour applies to the percentage segment and the blue to "<费用说明>", each
            // following the segment it comes after.
            binding.withdrawContentBinding.tvHandleFee.text = SpanUtils()
                .append("当前提款需支付")
                .append("${processingFee.fee * 100}%")
                .setForegroundColor(UiUtils.getColor2(R.color.color_F04C4D))
                .append("手续费")
                .append("<费用说明>")
                .setForegroundColor(UiUtils.getColor2(R.color.color_0A84FF))
                .append("，建议选择数字钱包零手续费提款。")
                .create()

            // Overwrites the expected-amount text with the server's newAmount but leaves its
            // visibility as showExpectedAmount set it.
            binding.withdrawContentBinding.tvExpectReceiveAmount.text = SpanUtils()
                .append("预计到账：")
                .append(processingFee.newAmount.toString())
                .setForegroundColor(UiUtils.getColor2(R.color.color_F04C4D))
                .create()
        }
    }

    private fun refreshViews() {
        // Needs both a subtype and a card, so it does nothing before bindAccount or after
        // resetState.
        val subType = withdrawalSubType ?: return
        val bankCard = bankCard ?: return

        showWithdrawTypeTabs(subType)
        showRecommendContainer(subType)
        updateInputVisibility(bankCard)
        showRemainingLimit()
        showBankInsurance(subType)
        // Called after the tabs, recommendations, input, limit and insurance have been laid out
        // for the subtype.
        onSubtypeChanged(subType)
        showWithdrawStrategy()
    }

    /**
     * 子类型切换后的扩展点，当前无处理。
     */
    private fun onSubtypeChanged(withdrawalType: WithdrawalSubType) {
    }

    private fun showWithdrawTypeTabs(withdrawalType: WithdrawalSubType) {
        // The tabs appear only for subtypes where isExclusiveC2C holds, the same test
        // showRecommendContainer uses.
        val shouldShow = businessManager.isExclusiveC2C(withdrawalType)
        binding.withdrawContentBinding.viewWithdrawTypeContainer.visibility =
            if (shouldShow) View.VISIBLE else View.GONE
        if (shouldShow) {
            when (withdrawalType) {
                // The tab for the current choice gets the filled white-text style and the other
                // gets the outlined grey style; any subtype other than BANK_CARD_C2C highlights
                // the normal tab.
                WithdrawalSubType.BANK_CARD_C2C -> {
                    binding.withdrawContentBinding.tvExclusiveWithdrawType.setBackgroundResource(
                        R.drawable.shape_common_button_6_bg
                    )
                    binding.withdrawContentBinding.tvExclusiveWithdrawType.setTextColor(
                        UiUtils.getColor2(R.color.color_white)
                    )
                    binding.withdrawContentBinding.tvNormalWithdrawType.setBackgroundResource(
                        R.drawable.shape_282828_r6_stroke
                    )
                    binding.withdrawContentBinding.tvNormalWithdrawType.setTextColor(
                        UiUtils.getColor2(R.color.color_666666)
                    )
                }

                else -> {
                    binding.withdrawContentBinding.tvNormalWithdrawType.setBackgroundResource(
                        R.drawable.shape_common_button_6_bg
                    )
                    binding.withdrawContentBinding.tvNormalWithdrawType.setTextColor(
                        UiUtils.getColor2(R.color.color_white)
                    )
                    binding.withdrawContentBinding.tvExclusiveWithdrawType.setBackgroundResource(
                        R.drawable.shape_282828_r6_stroke
                    )
                    binding.withdrawContentBinding.tvExclusiveWithdrawType.setTextColor(
                        UiUtils.getColor2(R.color.color_666666)
                    )
                }
            }
        }
    }

    private fun updateInputVisibility(bankCardModel: BankCardModel) {
        // C2C 通道隐藏金额输入区，并禁止直接编辑金额。
        val subType = withdrawalSubType ?: return
        // Only BANK_CARD_C2C hides the input; amounts then come from the recommended list.
        val shouldShowInput = subType != WithdrawalSubType.BANK_CARD_C2C
        binding.withdrawContentBinding.viewWithdrawInputContainer.visibility =
            if (shouldShowInput) View.VISIBLE else View.GONE
        binding.withdrawContentBinding.cetInputAmount.isEnabled = shouldShowInput
        binding.withdrawContentBinding.cetInputAmount.isFocusable = shouldShowInput
        binding.withdrawContentBinding.cetInputAmount.isFocusableInTouchMode = shouldShowInput

        if (shouldShowInput) {
            // The range hint is taken from the card passed in and is set only while the input is
            // shown.
            binding.withdrawContentBinding.cetInputAmount.hint =
                businessManager.getAmountRangeText(bankCardModel)
        }
    }

    private fun showRecommendContainer(withdrawalType: WithdrawalSubType) {
        val shouldShow = businessManager.isExclusiveC2C(withdrawalType)
        binding.withdrawContentBinding.rvRecommendAmount.visibility =
            if (shouldShow) View.VISIBLE else View.GONE
        if (shouldShow) {
            // The list is rebuilt on every refresh, which clears any earlier selection.
            showRecommendAmounts()
        }
    }

    fun disableWithdrawButton() {
        // Leaves visibility and text alone; the next applyAmount or revalidateAmount can enable it
        // again.
        binding.withdrawContentBinding.btnWithdraw.isEnabled = false
    }

    /**
     * Null until bindAccount runs and again after resetState.
     */
    fun getWithdrawalSubType(): WithdrawalSubType? = withdrawalSubType

    /**
     * A null Editable is read as an empty string, which the amount callbacks treat as nothing to
     * apply.
     */
    fun getAmountText(): String = binding.withdrawContentBinding.cetInputAmount.text?.toString().orEmpty()
}
