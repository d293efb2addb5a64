/*
 * Builds the withdrawal account lists in two steps. Each raw account first gets a withdraw type
 * guessed from its bank name and chain protocol. That withdraw type then picks its pay type group.
 * Every row in a group, the add row included, records how many real accounts the group holds.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank

import com.norvonor.runtime.extension.android.getString
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.AvailableBankResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.ui.utils.UiUtils

/**
 * 把用户信息里的可用提现账户（availableBankList）按提现方式分组，转成列表用的 [BankCardModel]。
 * 每组是该方式已绑定的账户，末尾一行"添加"；键为 [PayType.index]。
 */
object BankCardMapper {

    /**
     * index becomes the map key, withdrawType is stamped on the group's add row, and labelRes
     * fills that row's hint text.
     */
    enum class PayType(val index: Int, val withdrawType: Int, val labelRes: Int, val nameKey: String?) {
        BANK_CARD(0, BankCardModel.TYPE_BANK_CARD, R.string.bank_card, null),
        ALIPAY(1, BankCardModel.TYPE_ALIPAY, R.string.alipay, "alipay"),
        DIGITAL_WALLET(2, BankCardModel.TYPE_USDT, R.string.digital_wallet, "usdt"),
        EBPAY(3, BankCardModel.TYPE_EBPAY, R.string.ebpay, "ebpay"),
        TOPAY(4, BankCardModel.TYPE_TOPAY, R.string.topay, "topay"),
        UBIT(5, BankCardModel.TYPE_UBIT, R.string.ubit, "ubit"),
        OKPAY(6, BankCardModel.TYPE_OKPAY, R.string.okpay, "okpay"),
        KDPAY(7, BankCardModel.TYPE_KDPAY, R.string.kdpay, "kdpay");
    }

    /**
     * @param realName 用户实名，作为账户的持卡人
     */
    fun groupByPayType(items: List<AvailableBankResponse>, realName: String): MutableMap<Int, List<BankCardModel>> {
        // Every raw item is converted once up front, so the name heuristics run once per account
        // rather than once per group.
        val models = items.map { toModel(it, realName) }
        val groups = mutableMapOf<Int, List<BankCardModel>>()
        // It loops over all eight pay types, so an empty input still yields eight groups, each
        // holding only its add row with a count of 0.
        for (payType in PayType.values()) {
            // payTypeOf returns exactly one pay type per model, so each account lands in one group
            // only.
            val accounts = models.filter { payTypeOf(it) == payType }
            val add = BankCardModel(
                itemType = BankCardModel.TYPE_ADD,
                withdrawType = payType.withdrawType,
                addWithdrawalAccountHint = getString(R.string.add_withdrawal_account_hint, getString(payType.labelRes)),
            )
            val group = accounts + add
            // The add row gets the count too. For example, two USDT accounts and one UPay account
            // give the digital wallet group three accounts plus the add row, and all four rows
            // record 3.
            group.forEach { it.boundWithdrawalAccountNumber = accounts.size }
            groups[payType.index] = group
        }
        return groups
    }

    /** UPAY 钱包与 USDT 同在数字钱包一组 */
    private fun payTypeOf(model: BankCardModel): PayType = when (model.withdrawType) {
        BankCardModel.TYPE_ALIPAY -> PayType.ALIPAY
        BankCardModel.TYPE_USDT, BankCardModel.TYPE_UPAY -> PayType.DIGITAL_WALLET
        BankCardModel.TYPE_EBPAY -> PayType.EBPAY
        BankCardModel.TYPE_TOPAY -> PayType.TOPAY
        BankCardModel.TYPE_UBIT -> PayType.UBIT
        BankCardModel.TYPE_OKPAY -> PayType.OKPAY
        BankCardModel.TYPE_KDPAY -> PayType.KDPAY
        else -> PayType.BANK_CARD
    }

    /**
     * Every account gets the same realName as its holder, and its hint is the masked bankno.
     */
    private fun toModel(item: AvailableBankResponse, realName: String) = BankCardModel(
        id = item.id,
        withdrawType = withdrawTypeOf(item),
        bankName = item.bankname,
        bankCardNumber = item.bankno,
        bankCardholder = realName,
        familyName = item.familyName,
        bankIcon = item.icon,
        bankBg = item.bgImg,
        bindingDate = item.addtime,
        protocol = item.withdrawProtocol,
        alipayQrCode = item.alipayQrCode,
        isWithdrawLimit = item.withdLimit,
        hintInfo = UiUtils.maskMiddleDigits(item.bankno),
    )

    /**
     * 账户没有类型字段：绑定时钱包以其名称（USDT钱包、UPay、EBPay……）作为 bankname，支付宝账户以支付宝为名，
     * 带链协议（TRC20/ERC20）的是 USDT 地址，其余是银行卡。
     */
    private fun withdrawTypeOf(item: AvailableBankResponse): Int {
        // Lowercased so the checks below match regardless of case. A null name becomes empty,
        // which leaves only the protocol test able to mark it as USDT.
        val name = item.bankname.orEmpty().lowercase()
        // The first match wins. For example, a name containing both upay and usdt becomes UPAY
        // because that check comes first, and any name mentioning Alipay becomes Alipay.
        return when {
            name.contains("支付宝") || name.contains("alipay") -> BankCardModel.TYPE_ALIPAY
            name.contains("ubit") -> BankCardModel.TYPE_UBIT
            name.contains("ebpay") -> BankCardModel.TYPE_EBPAY
            name.contains("topay") -> BankCardModel.TYPE_TOPAY
            name.contains("okpay") -> BankCardModel.TYPE_OKPAY
            name.contains("kdpay") -> BankCardModel.TYPE_KDPAY
            name.contains("upay") -> BankCardModel.TYPE_UPAY
            // Any non-empty protocol makes an otherwise unmatched account USDT. A name such as a
            // plain bank name with no protocol becomes a bank card.
            name.contains("usdt") || !item.withdrawProtocol.isNullOrEmpty() -> BankCardModel.TYPE_USDT
            else -> BankCardModel.TYPE_BANK_CARD
        }
    }
}
