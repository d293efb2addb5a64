/*
 * Shows a list of withdrawal accounts that mixes three row kinds, each given its own layout by the
 * item's itemType. The kinds are an account row, an "add account" row and a divider. convert sends
 * each item to the binder for its type. Every bound value is read from the item's bankCardModel.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.dialog

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.mt.jxf.R
import com.mt.jxf.ui.utils.UiUtils

class ChooseWithdrawalBankCardRvAdapter @JvmOverloads constructor(data: MutableList<WithdrawalAccountItem>? = ArrayList()) :
    BaseMultiItemQuickAdapter<WithdrawalAccountItem, BaseViewHolder>(data) {

    /**
     * WithdrawalAccountItem.itemType must return one of these values, because init registers a
     * layout only for these three.
     */
    companion object {
        const val TYPE_ACCOUNT = 0
        const val TYPE_ADD_ACCOUNT = 1
        const val TYPE_DIVIDER = 2
    }

    init {
        addItemType(TYPE_ACCOUNT, R.layout.choose_withdrawal_account_rv_item)
        addItemType(TYPE_ADD_ACCOUNT, R.layout.choose_withdrawal_account_rv_add_item)
        addItemType(TYPE_DIVIDER, R.layout.withdrawal_account_divider_item)
    }


    /**
     * Fills an account row: logo from bankIcon, name with any chain label removed, hint text,
     * withdrawal-limit status and selection state.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun bindBankCard(holder: BaseViewHolder, item: WithdrawalAccountItem) {
        // If bankCardModel is null, the row is left without binding any of its views.
        val bankCard = item.bankCardModel ?: return
        val bankLogo = holder.getView<SimpleDraweeView>(R.id.choose_withdrawal_account_bank_logo_sdv)
        val thisBankIcon = bankCard.bankIcon
        bankLogo.setImageURI(thisBankIcon)

        val bankName = bankCard.bankName ?: ""
        var bankNameTxt = bankName
        // TRC20 is checked first, so a card flagged as both TRC20 and ERC20 has only the TRC20
        // label text removed. Every occurrence of that label in the name is removed, not just one
        // at the end.
        if (bankCard.isTrc20) {
            bankNameTxt = bankName.replace(UiUtils.getStringById(R.string.trc20), "")
        } else if (bankCard.isErc20) {
            bankNameTxt = bankName.replace(UiUtils.getStringById(R.string.erc20), "")
        }
        holder.setText(R.id.choose_withdrawal_account_name_tv, bankNameTxt)

        holder.setText(R.id.choose_withdrawal_account_desc_tv, bankCard.hintInfo)

        // When isWithdrawLimit is false, the row shows "已开通" in color_b83a3f with the switch-on
        // icon. When it is true, the row shows "未开通" in color_999999 with the switch-off icon.
        val withdrawLimit = bankCard.isWithdrawLimit
        holder.setText(R.id.withdrawal_limit_status, if (!withdrawLimit) "已开通" else "未开通")
        val view = holder.getView<TextView>(R.id.withdrawal_limit_status)
        view.setTextColor(if (!withdrawLimit) UiUtils.getColor2(R.color.color_b83a3f) else UiUtils.getColor2(
            R.color.color_999999
        ))
        view.setCompoundDrawablesWithIntrinsicBounds(
            if (!withdrawLimit) R.drawable.withdraw_switch_on else R.drawable.withdraw_switch_off,
            0,
            0,
            0
        )

        // The selection flag sets both the check icon's visibility and itemView's selected state,
        // so a selector background on the row can follow it.
        val selected = bankCard.isSelected
        holder.setVisible(R.id.choose_withdrawal_account_selected_icon_iv, selected)
        holder.itemView.setSelected(selected)
    }

    /**
     * The add row takes its text from the same bankCardModel field type as account rows, and it
     * binds nothing when the model is null.
     */
    private fun bindAddAccount(holder: BaseViewHolder, item: WithdrawalAccountItem) {
        val bankCard = item.bankCardModel ?: return
        holder.setText(
            R.id.choose_withdrawal_account_add_what_tv,
            bankCard.addWithdrawalAccountHint
        )
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: WithdrawalAccountItem) {
        when (item.itemType) {
            TYPE_ACCOUNT -> bindBankCard(holder, item)
            TYPE_ADD_ACCOUNT -> bindAddAccount(holder, item)
            // Divider rows use a static layout and have nothing to bind.
            TYPE_DIVIDER -> {}
        }
    }

}
