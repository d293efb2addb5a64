/*
 * Data-binding adapters that turn deposit, withdrawal, record, bank-card and profile values into
 * text, colours, spans, icons, visibility and enabled state on views. Each adapter is a Kotlin
 * extension registered with @BindingAdapter, so generated binding code calls it whenever a bound
 * attribute changes. The binding compiler matches an adapter by the whole set of attribute names
 * on the view, which is why names such as isExpired, bankName or withdrawalAmount can appear in
 * several adapters. No state is shared between adapters. Where an adapter returns early without
 * setting a property, the view keeps its previous value for that property.
 */
package com.mt.jxf.ui.databinding

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter

import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.getString
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.debounceClick
import com.facebook.drawee.view.SimpleDraweeView
import com.blankj.utilcode.util.SpanUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.ConcessionaryRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.DepositRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.IndoorTransferRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.OtherRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.PointsRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.WaterRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.WithdrawalRecordModel
import com.mt.jxf.data.model.rechargewithdraw.entity.response.SecondLevelListBean
import com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawalAmountLimitBean
import com.mt.jxf.ui.utils.NumberUtil
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.widget.CountDownTimeView

import kotlin.math.floor

/**
 * Shows the fee ratio inside a fixed sentence and highlights only the percentage; a null ratio
 * leaves the view untouched. The fraction is multiplied by 100 and formatted with one decimal in
 * the default locale, so 0.015 becomes "1.5%".
 */
@SuppressLint("DefaultLocale")
@BindingAdapter("poundageRatioText")
fun TextView.bindPoundageRatioText(poundage: Float?) {
    if (poundage != null) {
        val ratioText = String.format("%.1f%%", poundage * 100)
        val fullText = "交易保护，解决冻结问题，支付 $ratioText 手续费，可生成真实交易凭证，作为合法支出证明。"

        val spannable = SpannableString(fullText)
        // indexOf returns the first occurrence, and the formatted ratio appears only once in the
        // sentence, so start and end bound exactly the percentage.
        val start = fullText.indexOf(ratioText)
        val end = start + ratioText.length
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.jxf_colorAccent)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The base colour applies to the whole text, and the span overrides it only for the
        // percentage.
        setTextColor(ContextCompat.getColor(context, R.color.color_text_third))
        text = spannable
    }
}

/**
 * Renders the item's remark as HTML with links. A missing or blank remark hides the view and also
 * clears its text, so a reused view never keeps an old remark.
 */
@BindingAdapter("htmlTextView")
fun TextView.bindRemarkHtml(currentDepositItem: SecondLevelListBean?) {
    val remark = currentDepositItem?.paySpecialConfigResDTO?.remark
    if (!remark.isNullOrBlank()) {
        visible()
        UiUtils.setHtmlTextWithLinks(this, remark, this.context)
    } else {
        gone()
        this.text = ""
    }
}

/**
 * All three attributes are required. The view shows the parsed amount, and adds the bonus only
 * when isRecommend is true and the bonus is positive. The bonus is applied as a percentage and the
 * result is truncated: amount "99" with giftBonus 5 gives 99 × 1.05 = 103.95, shown as "103
 * (赠送5.0%)". A blank amount or a null item shows "0".
 */
@BindingAdapter("amount", "currentDigitalItem", "isRecommend")
@SuppressLint("SetTextI18n")
fun TextView.bindAmountRecommendText(
    amount: String?,
    currentDigitalItem: SecondLevelListBean?,
    isRecommend: Boolean
) {
    if (amount.isNullOrBlank() || currentDigitalItem == null) {
        text = "0"
        return
    }
    val amountInt = NumberUtil.parseIntSafe(amount)
    val bonusPercent = currentDigitalItem.paySpecialConfigResDTO?.giftBonus ?: 0f
    if (isRecommend && bonusPercent > 0) {
        val actualPoints = (amountInt * (1 + bonusPercent / 100.0)).toInt()
        text = "${actualPoints}  (赠送${bonusPercent}%)"
    } else {
        text = amountInt.toString()
    }
}


/**
 * Uses the filled style when this entry's chain matches the target and the plain style otherwise,
 * so in a row of options only the matching entry is highlighted.
 */
@BindingAdapter("chainType", "targetType")
fun TextView.bindChainTypeStyle(chainType: Int, targetType: Int) {
    if (chainType == targetType) {
        setBackgroundResource(R.drawable.shape_common_button_6_bg)
        setTextColor(getColorFromRes(R.color.color_FFFFFF))
    } else {
        setBackgroundResource(R.drawable.shape_common_text_6_bg)
        setTextColor(getColorFromRes(R.color.color_text_secondary))
    }
}

/**
 * The label is shown only for a positive bonus; null, zero or a negative value hides the view and
 * clears the text. A Float prints with its decimal, so 5 appears as "赠送5.0%".
 */
@BindingAdapter("giftBonusText")
fun TextView.bindGiftBonusText(giftBonus: Float?) {
    val text: String
    if (giftBonus != null && giftBonus > 0) {
        visible()
        text = "赠送$giftBonus%"
    } else {
        gone()
        text = ""
    }
    this.text = text
}

@BindingAdapter("showCountdown")
fun View.bindCountdownVisible(show: Boolean) {
    this.visibility = if (show) View.VISIBLE else View.GONE
}

// 金额输入框提示文本
@BindingAdapter("withdrawModel", "withdrawLimit", requireAll = false)
fun EditText.bindWithdrawAmountHint(model: BankCardModel?, limit: WithdrawalAmountLimitBean?) {
    // Because requireAll is false, either argument can arrive null. In that case the generic
    // prompt is used instead of a range, and the same happens when no account type matches or a
    // bound is empty.
    if (model == null || limit == null) {
        hint = context.getString(R.string.please_input_withdrawal_amount_hint)
        return
    }
    // The branches are tried in order, so a bank card that is also C2C gets the C2C limits before
    // the plain bank-card branch can match. The max lookup below uses the same order, so min and
    // max always come from one account type.
    val minAmount = when {
        model.isAlipay -> limit.alipayMinAmount
        model.isBankCard && model.isC2C -> limit.ebc2cMinWithdraw
        model.isBankCard -> limit.cardMinAmount
        model.isUSDT -> limit.usdtMinAmount
        model.isUPAY -> limit.upayMinAmount
        model.isEBPAY -> limit.ebpayMinAmount
        model.isTOPAY -> limit.topayMinAmount
        model.isUBIT -> limit.ubitMinWithdraw
        model.isOKPAY -> limit.okpayMinWithdraw
        model.isKDPAY -> limit.kdpayMinWithdraw
        else -> null
    }
    val maxAmount = when {
        model.isAlipay -> limit.alipayMaxAmount
        model.isBankCard && model.isC2C -> limit.ebc2cMaxWithdraw
        model.isBankCard -> limit.cardMaxAmount
        model.isUSDT -> limit.usdtMaxAmount
        model.isUPAY -> limit.upayMaxAmount
        model.isEBPAY -> limit.ebpayMaxAmount
        model.isTOPAY -> limit.topayMaxAmount
        model.isUBIT -> limit.ubitMaxWithdraw
        model.isOKPAY -> limit.okpayMaxWithdraw
        model.isKDPAY -> limit.kdpayMaxWithdraw
        else -> null
    }
    // Both bounds must be non-null and non-empty. They are passed to the format string min first,
    // then max.
    hint = if (!minAmount.isNullOrEmpty() && !maxAmount.isNullOrEmpty()) {
        context.getString(R.string.lowest_withdrawal_amount_hint, minAmount, maxAmount)
    } else {
        context.getString(R.string.please_input_withdrawal_amount_hint)
    }
}

/**
 * Appends the last four characters of the number to the name, so "6222001234" gives "name
 * (尾号1234)". A number shorter than four characters is used whole. A blank name or an empty number
 * shows just the name, or nothing when the name is null.
 */
@BindingAdapter("bankName", "bankNumber")
fun TextView.bindBankNameWithTail(bankName: String?, bankNumber: String?) {
    val lastFour = bankNumber?.takeLast(4) ?: ""
    text = if (!bankName.isNullOrBlank() && lastFour.isNotEmpty()) {
        "$bankName (尾号$lastFour)"
    } else {
        bankName ?: ""
    }
}

/**
 * Removes every occurrence of the protocol label from the bank name. TRC20 is checked first, so at
 * most one label kind is removed, and a null flag counts as false.
 */
@BindingAdapter("bankName", "isTrc20", "isErc20", requireAll = false)
fun TextView.bindBankNameText(bankName: String?, isTrc20: Boolean?, isErc20: Boolean?) {
    var displayText = bankName ?: ""
    if (isTrc20 == true) {
        val trc20Text = UiUtils.getStringById(R.string.trc20)
        displayText = displayText.replace(trc20Text, "")
    } else if (isErc20 == true) {
        val erc20Text = UiUtils.getStringById(R.string.erc20)
        displayText = displayText.replace(erc20Text, "")
    }
    text = displayText
}

/**
 * Chooses a fixed tip by exact code match; any other code, including null, clears the text.
 */
@BindingAdapter("usdtTextTips")
fun TextView.bindUsdtTextTips(code: String?) {
    when (code) {
        "49" -> this.text = "请勿向该地址充值任何非 TRC20协议的UBIT资产，若协议类型错误，则款项无法找回。"
        "60" -> this.text = "此二维码支持所有交易钱包转币；使用[优币钱包]转币享有矿工费"
        else -> this.text = ""
    }
}

/**
 * Expiry takes precedence over order type, so an expired order always shows the timeout warning.
 * Order types 1 and 2 show the upload reminder, and every other type hides the view and clears its
 * text.
 */
@BindingAdapter("orderType", "isExpired")
fun TextView.bindOrderTypeTips(orderType: Int?, isExpired: Boolean) {
    text = when {
        isExpired -> {
            this.setTextColor(
                context.getColor(R.color.color_b83a3f)
            )
            visible()
            "订单已超时，请重新获取存款信息"
        }
        orderType == 1 || orderType == 2 -> {
            this.setTextColor(
                context.getColor(R.color.color_666666)
            )
            visible()
            "转账完成后请务必点击“已付款并上传凭证”"
        }
        else -> {
            gone()
            ""
        }
    }
}

/**
 * Uses the same precedence as bindOrderTypeTips: expiry first, then types 1 and 2, then a default
 * label.
 */
@BindingAdapter("payType", "isExpired")
fun Button.bindPayButtonText(payType: Int?, isExpired: Boolean) {
    text = when {
        isExpired -> "继续存款"
        payType == 1 || payType == 2 -> "已付款并上传凭证"
        else -> "我已完成付款"
    }
}

/**
 * This is the inverse of bindVisibleIf. Hiding uses GONE, so the view also gives up its layout
 * space.
 */
@BindingAdapter("goneIf")
fun View.bindGoneIf(condition: Boolean) {
    this.visibility = if (condition) View.GONE else View.VISIBLE
}

/**
 * Shows the account number masked for digital wallets, raw for Alipay and bank cards, and empty
 * for other types or a blank number. The wallet check runs first, so a model flagged as both
 * wallet and bank card is masked.
 */
@BindingAdapter("accountText")
fun TextView.bindAccountText(currentModel: BankCardModel?) {
    if (currentModel == null) {
        setText("")
        return
    }
    val raw = currentModel.bankCardNumber.orEmpty().trim()
    val displayText = if (raw.isEmpty()) {
        ""
    } else when {
        currentModel.isDigitalWallet -> maskCardNumber(raw)
        currentModel.isAlipay || currentModel.isBankCard -> raw
        else -> ""
    }
    // setText is skipped when the view already shows the same text, so repeated bindings with an
    // unchanged value cause no extra text-change events.
    if (text.toString() != displayText) {
        setText(displayText)
    }
}

/**
 * Masking is handed to UiUtils.maskAllButLastChar, which receives a null name unchanged.
 */
@BindingAdapter("encryptedName")
fun TextView.bindEncryptedName(encryptedName: String?) {
    this.text = UiUtils.maskAllButLastChar(encryptedName)
}

/**
 * Keeps the first four and last four characters around a fixed mask, so "1234567890" becomes "1234
 * **** 7890". Strings of eight characters or fewer are returned as they are.
 */
fun maskCardNumber(number: String): String {
    return if (number.length > 8) {
        number.take(4) + " **** " + number.takeLast(4)
    } else {
        number
    }
}

/**
 * Installs a debounced click handler that reads the target TextView when clicked, not when bound,
 * so the latest text is copied. Blank or null text copies nothing.
 */
@BindingAdapter("bindCopyTextFromView")
fun View.bindCopyTextFromView(textView: TextView?) {
    this.debounceClick {
        val text = textView?.text?.toString().orEmpty()
        if (text.isNotBlank()) {
            UiUtils.copyToClipboard(this@bindCopyTextFromView.context, text)
        }
    }
}

/**
 * Only an unexpired order with cancelType 1, 2 or 3 offers cancellation. Every other case,
 * including any expired order, offers contact with support.
 */
@BindingAdapter("cancelType", "isExpired")
fun Button.bindCancelTypeText(cancelType: Int?, isExpired: Boolean) {
    val text = when {
        // 未过期 + 特定cancelType → 未存款并取消存款
        !isExpired && (cancelType == 1 || cancelType == 2 || cancelType == 3) -> {
            "未存款并取消存款"
        }

        else -> {
            "未到账？联系客服"
        }
    }
    this.text = text
}

@BindingAdapter("statusTextColor")
fun TextView.bindStatusTextColor(isExpired: Boolean) {
    val colorRes = if (isExpired) R.color.jxf_colorAccent else R.color.color_text_secondary
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/**
 * Builds a single span string: the bank name at 14dp in the primary colour, a space, then the hint
 * at 12dp in the secondary colour. SpanUtils applies each colour and size call to the piece
 * appended just before it, so the space keeps default styling. Only Alipay hints are wrapped in
 * parentheses.
 */
@BindingAdapter("bindBankCardModel")
fun TextView.bindBankCardText(model: BankCardModel?) {
    if (model == null) {
        text = ""
        return
    }
    val bankName = model.bankName.orEmpty()
    val hintInfo = model.hintInfo.orEmpty()
    val hintInfoResult = if (model.isAlipay && hintInfo.isNotEmpty()) "($hintInfo)" else hintInfo
    val nameColor = this.getColorFromRes(R.color.color_text_primary)
    val infoColor = this.getColorFromRes(R.color.color_text_secondary)
    val spanText = SpanUtils()
        .append(bankName)
        .setForegroundColor(nameColor)
        .setFontSize(14, true)
        .append(" ")
        .append(hintInfoResult)
        .setForegroundColor(infoColor)
        .setFontSize(12, true)
        .create()
    text = spanText
}

/**
 * Runs only when all four attributes are bound. UBIT is checked before USDT, and each needs both
 * its rate and its fee non-empty. Otherwise the view is set to GONE without clearing its earlier
 * text.
 */
@BindingAdapter(requireAll = true, value = ["bankCardModel", "usdtRate", "ubitRate", "withdrawalLimitConfig"])
fun TextView.bindWithdrawalRateTips(
    curSelectAccountModel: BankCardModel?,
    usdtRate: String?,
    ubitRate: String?,
    withdrawalLimitConfig: WithdrawalAmountLimitBean?
) {
    if (curSelectAccountModel == null || withdrawalLimitConfig == null) {
        this.visibility = View.GONE
        return
    }

    val tipText: String = when {
        curSelectAccountModel.isUBIT -> {
            val ubitRateStr = ubitRate.orEmpty()
            val ubitFeeStr = withdrawalLimitConfig.ubitFee.orEmpty()
            if (ubitRateStr.isNotEmpty() && ubitFeeStr.isNotEmpty()) {
                "当前参考汇率 1UBIT=${ubitRateStr}CNY，以实际到账汇率为准。\n网络费用：${ubitFeeStr}UBIT"
            } else ""
        }

        curSelectAccountModel.isUSDT -> {
            val usdtRateStr = usdtRate.orEmpty()
            val usdtFeeStr = withdrawalLimitConfig.usdtFee.orEmpty()
            if (usdtRateStr.isNotEmpty() && usdtFeeStr.isNotEmpty()) {
                "当前参考汇率 1USDT=${usdtRateStr}CNY，以实际到账汇率为准。\n网络费用：${usdtFeeStr}USDT"
            } else ""
        }

        else -> ""
    }

    if (tipText.isNotEmpty()) {
        this.text = tipText
        this.visibility = View.VISIBLE
    } else {
        this.visibility = View.GONE
    }
}

/**
 * A null config or a threshold of zero or less hides the view and clears its text. A positive
 * threshold is inserted into the sentence as is.
 */
@BindingAdapter("withdrawalLimitTips")
fun TextView.bindWithdrawalLimitTips(withdrawalLimitConfig: WithdrawalAmountLimitBean?) {
    val apipayOnePaymentAmount = withdrawalLimitConfig?.apipayOnePaymentAmount() ?: 0
    if (apipayOnePaymentAmount <= 0) {
        this.text = ""
        this.visibility = View.GONE
        return
    }
    val tipsStr =
        "一笔付 当提款金额小于等于" + apipayOnePaymentAmount + "元时，可选择一笔付模式，提高到账速度。"
    val span = SpannableString(tipsStr)
    // The fixed indices colour the first three characters, the 一笔付 label, with the accent colour
    // and the rest with the third text colour. They stay correct only while the sentence starts
    // with that three-character label.
    span.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.jxf_colorAccent)),
        0,
        3,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    span.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_text_third)),
        3,
        tipsStr.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = span
    this.visibility = View.VISIBLE
}


@BindingAdapter("visibleIf")
fun View.bindVisibleIf(condition: Boolean) {
    this.visibility = if (condition) View.VISIBLE else View.GONE
}

/**
 * Colours by exact status text. The two pending statuses share one colour, success has its own,
 * and every other status, including unknown ones, uses the accent colour.
 */
@BindingAdapter("depositStatusColor")
fun TextView.bindDepositStatusColor(model: BaseRecordModel) {
    val colorRes = when (model.statusStr) {
        "待支付", "待处理" -> R.color.color_FFCA44
        "成功" -> R.color.color_49AA51
        else -> R.color.jxf_colorAccent
    }
    setTextColor(context.getColor(colorRes))
}

/**
 * Parses with legacy HTML mode; null or blank input clears the text.
 */
@BindingAdapter("htmlText")
fun TextView.bindHtmlText(html: String?) {
    if (html.isNullOrBlank()) {
        text = ""
    } else {
        text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}

/**
 * "成功" gets its own background, and every other status uses the common button background with the
 * same white text.
 */
@BindingAdapter("recordStatus")
fun TextView.bindRecordStatus(status: String) {
    setTextColor(context.getColor(R.color.color_FFFFFF))
    setBackgroundResource(
        if (status == "成功") R.drawable.shape_49aa51_r10 else R.drawable.shape_common_button_bg
    )
    text = status
}

/**
 * Marker for step two: a failed review shows the fail icon, the two payout statuses show the
 * normal icon, and every other status shows the in-progress icon.
 */
@BindingAdapter("step2PointStatusBg")
fun ImageView.bindStep2PointIcon(model: BaseRecordModel) {
    setImageResource(
        when (model.statusStr) {
            "未通过审核" -> R.mipmap.order_status_fail
            "出款中", "出款失败" -> R.mipmap.order_status_normal
            else -> R.mipmap.order_status_ing
        }
    )
}

/**
 * Only withdrawal records are handled; for other payloads the adapter returns without setting
 * text, so a reused view keeps what it showed before. The two failure statuses show the status in
 * place of the withdrawal date.
 */
@BindingAdapter("step2Time")
fun TextView.bindStep2Time(model: BaseRecordModel) {
    val parcelable = (model.parcelable as? WithdrawalRecordModel) ?: return
    when (model.statusStr) {
        "未通过审核" -> text = "未通过审核"
        "出款失败" -> text = "出款失败"
        else -> text = parcelable.withdrawDate
    }
}

/**
 * The connector uses order_dash_line for the two payout statuses and the grey variant for all
 * others.
 */
@BindingAdapter("step2LineStatusBg")
fun ImageView.bindStep2LineIcon(model: BaseRecordModel) {
    setImageResource(
        when (model.statusStr) {
            "出款中", "出款失败" -> R.mipmap.order_dash_line
            else -> R.mipmap.order_dash_line_gray
        }
    )
}

/**
 * Marker for step three: one icon each for the two payout statuses, and the grey icon for every
 * other status, including success.
 */
@BindingAdapter("step3PointStatusBg")
fun ImageView.bindStep3PointIcon(model: BaseRecordModel) {
    when (model.statusStr) {
        "出款中" -> this.setImageResource(R.mipmap.order_status_ing)
        "出款失败" -> this.setImageResource(R.mipmap.order_status_fail)
        else -> this.setImageResource(R.mipmap.order_status_gray)
    }
}

/**
 * Type 3 always gets its own colour whatever its sign. Otherwise, an amount string containing "-"
 * anywhere uses color_49AA51, and everything else, including a null amount, uses the accent
 * colour.
 */
@BindingAdapter("recordShowAmount")
fun TextView.bindRecordShowAmount(item: BaseRecordModel) {
    this.text = item.amountStr
    val colorRes = if (item.type == 3) {
        R.color.color_367EF2
    } else if (item.amountStr?.contains("-") == true) {
        R.color.color_49AA51
    } else {
        R.color.jxf_colorAccent
    }
    this.setTextColor(this.context.getColor(colorRes))
}

/**
 * Unknown statuses fall through to the same colour as success, while the listed failure statuses
 * use the accent colour.
 */
@BindingAdapter("detailStatusColor")
fun TextView.bindDetailStatusColor(model: BaseRecordModel) {
    val colorRes = when (model.statusStr) {
        "出款中", "审核中" -> R.color.color_FFCA44
        "成功" -> R.color.color_49AA51
        "已取消", "出款失败", "无效订单", "未通过审核", "失败" -> R.color.jxf_colorAccent
        else -> R.color.color_49AA51
    }
    this.setTextColor(this.context.getColor(colorRes))
}

/**
 * Builds a title per record type by joining a label with a detail from the matching payload
 * subtype. A payload of another subtype gives an empty detail instead of a cast failure, so type 1
 * with a non-deposit payload shows "title-". Unknown types show OtherRecordModel's type, or
 * nothing.
 */
@BindingAdapter("recordTitle")
@SuppressLint("SetTextI18n")
fun TextView.bindRecordTitle(item: BaseRecordModel) {
    when (item.type) {
        1 -> this.text =
            "${item.title}-${(item.parcelable as? DepositRecordModel)?.channel.orEmpty()}"

        2 -> {
            // The "到" prefix is dropped when the bank text contains "退还", so that detail reads
            // without it.
            val accountName =
                (item.parcelable as? WithdrawalRecordModel)?.bank.orEmpty().let { accountName ->
                    val gongName = if (accountName.contains("退还")) "" else "到"
                    "${gongName}${accountName}"
                }

            this.text = "${item.title}-$accountName"
        }

        3 -> this.text =
            "${(item.parcelable as? IndoorTransferRecordModel)?.description.orEmpty()}-到${(item.parcelable as? IndoorTransferRecordModel)?.toPlatform.orEmpty()}"

        4 -> this.text =
            "${(item.parcelable as? WaterRecordModel)?.gamePlatform.orEmpty()}-${(item.parcelable as? WaterRecordModel)?.flowType.orEmpty()}"

        5 -> this.text =
            "${item.title}-${(item.parcelable as? ConcessionaryRecordModel)?.concessionaryType.orEmpty()}"

        6 -> this.text =
            "${item.title}-${(item.parcelable as? PointsRecordModel)?.tradeType.orEmpty()}"

        else -> this.text = (item.parcelable as? OtherRecordModel)?.type ?: ""
    }
}

@BindingAdapter("profitColor")
fun TextView.bindProfitColor(profit: String) {
    // Empty text counts as zero. Positive values use color_E04949, zero uses white, and negative
    // values use color_49AA51. The original string is displayed, not the parsed number.
    val value = if (profit.isEmpty()) 0.0 else NumberUtil.parseDoubleSafe(profit)
    when {
        value > 0 -> this.setTextColor(this.context.getColor(R.color.color_E04949))
        value == 0.0 -> this.setTextColor(this.context.getColor(R.color.color_FFFFFF))
        value < 0 -> this.setTextColor(this.context.getColor(R.color.color_49AA51))
    }
    this.text = profit
}

/**
 * The wallet check comes before Alipay and bank card; a null model or any other type clears the
 * text.
 */
@BindingAdapter("accountTypeTitle")
fun TextView.bindAccountTypeTitle(model: BankCardModel?) {
    this.text = when {
        model?.isDigitalWallet == true -> getString(R.string.wallet_address)
        model?.isAlipay == true -> getString(R.string.alipay_account)
        model?.isBankCard == true -> getString(R.string.bank_card_number)
        else -> ""
    }
}

/**
 * A null or blank URL leaves the current image in place instead of clearing it.
 */
@BindingAdapter("rmbImageUri")
fun SimpleDraweeView.bindRmbImage(currentDepositItem: SecondLevelListBean?) {
    currentDepositItem?.paySpecialConfigResDTO?.selectedImageUrl?.takeIf {
        it.isNotBlank()
    }?.let { url ->
        this.setImageURI(url)
    }
}


/**
 * A non-positive remaining time shows "20s" as the label, but updateProgress still receives the
 * raw value; for example, 0 shows "20s" and passes 0.
 */
@BindingAdapter("countdownTimeText")
fun CountDownTimeView.bindCountdownTime(remainTimeSeconds: Long) {
    var remainingTime = remainTimeSeconds
    val displayText = if (remainingTime > 0) "${remainingTime}s" else "20s"
    this.setText(displayText)
    this.updateProgress(remainingTime)
}

/**
 * Points are the parsed amount times the rate, rounded down: "150" at rate 0.5 gives 75, and "155"
 * gives floor(77.5) = 77. A null or non-positive rate hides the view and clears the text.
 */
@BindingAdapter(requireAll = true, value = ["withdrawalAmount", "depositPointRate"])
@SuppressLint("SetTextI18n")
fun TextView.bindDepositPointHint(withdrawalAmount: String?, depositPointRate: Float?) {
    val amount = NumberUtil.parseIntSafe(withdrawalAmount)
    val rate = depositPointRate ?: 0f
    if (rate > 0f) {
        this.visibility = View.VISIBLE
        val gold = floor(amount * rate).toInt()
        text = "充值成功后，您将获得${gold}金币"
    } else {
        this.visibility = View.GONE
        text = ""
    }
}

/**
 * Enabled only when the amount lies within the item's min and max, both inclusive. With min 100
 * and max 5000, "100" and "5000" enable the button and "99.5" does not. Non-numeric text becomes 0
 * before the check, and a blank amount or a missing bound disables it.
 */
@BindingAdapter(value = ["withdrawalAmount", "currentDepositItem"], requireAll = true)
@SuppressLint("SetTextI18n")
fun Button.bindWithdrawButtonEnabled(
    withdrawalAmount: String?,
    currentDepositItem: SecondLevelListBean?
) {
    val minAmount = currentDepositItem?.min
    val maxAmount = currentDepositItem?.max
    isEnabled = if (withdrawalAmount.isNullOrBlank() || minAmount == null || maxAmount == null) {
        false
    } else {
        val amount = withdrawalAmount.toFloatOrNull() ?: 0f
        amount >= minAmount.toFloat() && amount <= maxAmount
    }
}

/**
 * A null count leaves the label unchanged. A positive count shows the modify label, and zero or a
 * negative count shows the setting label.
 */
@BindingAdapter("addressCount")
fun TextView.bindAddressCount(count: Int?) {
    if (count == null) {
        return
    }
    if (count > 0) {
        this.text = this.context.getString(R.string.modify)
    } else {
        this.text = this.context.getString(R.string.setting)
    }
}

/**
 * Matches exactly and case-sensitively from VIP0 to VIP20; null or any other value falls back to
 * the level-0 icon.
 */
@BindingAdapter("vipLevel")
fun ImageView.bindVipLevelIcon(vipLevel: String?) {
    val iconRes = when (vipLevel) {
        "VIP0" -> R.drawable.vip_level_0
        "VIP1" -> R.drawable.vip_level_1
        "VIP2" -> R.drawable.vip_level_2
        "VIP3" -> R.drawable.vip_level_3
        "VIP4" -> R.drawable.vip_level_4
        "VIP5" -> R.drawable.vip_level_5
        "VIP6" -> R.drawable.vip_level_6
        "VIP7" -> R.drawable.vip_level_7
        "VIP8" -> R.drawable.vip_level_8
        "VIP9" -> R.drawable.vip_level_9
        "VIP10" -> R.drawable.vip_level_10
        "VIP11" -> R.drawable.vip_level_11
        "VIP12" -> R.drawable.vip_level_12
        "VIP13" -> R.drawable.vip_level_13
        "VIP14" -> R.drawable.vip_level_14
        "VIP15" -> R.drawable.vip_level_15
        "VIP16" -> R.drawable.vip_level_16
        "VIP17" -> R.drawable.vip_level_17
        "VIP18" -> R.drawable.vip_level_18
        "VIP19" -> R.drawable.vip_level_19
        "VIP20" -> R.drawable.vip_level_20
        else -> R.drawable.vip_level_0
    }
    this.setImageResource(iconRes)
}

/**
 * The four icons cover every combination of the two flags, and the last branch is the case where
 * neither flag is set.
 */
@BindingAdapter("isBank", "isReceipt")
fun ImageView.bindReceiptIcon(isBank: Boolean, isReceipt: Boolean) {
    when {
        isReceipt && isBank -> this.setImageResource(R.mipmap.deposit_bank_receipt_right)
        isReceipt && !isBank -> this.setImageResource(R.mipmap.deposit_ali_receipt_right)
        !isReceipt && isBank -> this.setImageResource(R.mipmap.deposit_bank_water_right)
        else -> this.setImageResource(R.mipmap.deposit_ali_water_right)
    }
}

/**
 * Maps 0 and 1 to fixed labels, and every other value to the third label. bindGenderText below
 * uses the same mapping with string resources instead of literals.
 */
@BindingAdapter("genderDisplay")
fun TextView.bindGenderDisplay(gender: Int) {
    text = when (gender) {
        0 -> "男"
        1 -> "女"
        else -> "保密"
    }
}

/**
 * The text, the colour and the left drawable all follow the same flag, so they always agree.
 */
@BindingAdapter("withdrawEnabled")
fun TextView.bindWithdrawEnabled(isWithdrawEnabled: Boolean) {
    text = if (isWithdrawEnabled) "已开通" else "未开通"
    setTextColor(
        if (isWithdrawEnabled) getColorFromRes(R.color.jxf_colorAccent)
        else getColorFromRes(R.color.color_text_secondary)
    )
    setCompoundDrawablesWithIntrinsicBounds(
        if (isWithdrawEnabled) R.drawable.withdraw_switch_on else R.drawable.withdraw_switch_off,
        0,
        0,
        0
    )
}

/**
 * 性别：0 男，1 女，其余为保密（与 GenderListDialog 的选项一致）
 */
@BindingAdapter("genderText")
fun TextView.bindGenderText(gender: Int) {
    setText(
        when (gender) {
            0 -> R.string.man
            1 -> R.string.female
            else -> R.string.confidential
        }
    )
}

/**
 * 已添加的收货地址个数
 */
@BindingAdapter("addressCountText")
fun TextView.bindAddressCountText(count: Int) {
    text = context.getString(R.string.shipping_address_count, count)
}
