/*
 * Binds a list of withdrawal accounts that mixes account rows and an add-account row, chosen by
 * each model's itemType. init maps each type to its layout and registers clickable child ids,
 * whose taps reach the adapter's child click listener. convert fills a row for its type, and for
 * account rows it rewrites the model's bankName in place.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.ui.utils.UiUtils

/**
 * 银行卡列表
 */
class BankCardListRvAdapter(data: MutableList<BankCardModel>?) :
    BaseMultiItemQuickAdapter<BankCardModel, BaseViewHolder>(data) {
    /**
     * Each addItemType pairs an itemType value with the layout inflated for it.
     */
    init {
        addItemType(
            TYPE_BANK, R.layout.item_bank_card_list
        )
        addItemType(
            TYPE_ADD, R.layout.item_add_bank_card
        )
        addChildClickViewIds(
            R.id.item_add_bank,
            R.id.tv_complete_alipay
        )
    }

    override fun convert(holder: BaseViewHolder, model: BankCardModel) {
        when (model.itemType) {
            TYPE_BANK -> {
                holder.getView<SimpleDraweeView>(R.id.bank_card_bg).setImageURI(model.bankBg)
                holder.getView<SimpleDraweeView>(R.id.bank_card_logo).setImageURI(model.bankIcon)
                // For Alipay entries, the QR image shows when alipayQrCode is present, and the
                // completion prompt shows when it is null or empty.
                if (model.isAlipay) {
                    holder.getView<View>(R.id.bank_alipay_img).isVisible = !model.alipayQrCode.isNullOrEmpty()
                    holder.getView<View>(R.id.tv_complete_alipay).isVisible =
                        model.alipayQrCode.isNullOrEmpty()
                }
                // For TRC20 or ERC20 entries, the marker string is removed, trailing spaces are
                // trimmed, and the spaced marker is appended. For example, name + trc20 becomes
                // name + space_trc20. Other names pass through unchanged.
                var bankName = model.bankName
                bankName = if (model.isTrc20) {
                    bankName?.replace(UiUtils.getStringById(R.string.trc20), "")?.trimEnd() + UiUtils.getStringById(R.string.space_trc20)
                } else if (model.isErc20) {
                    bankName?.replace(UiUtils.getStringById(R.string.erc20), "")?.trimEnd() + UiUtils.getStringById(R.string.space_erc20)
                } else {
                    bankName
                }
                // The rewritten name is stored back, so anything later reading model.bankName sees
                // the display form.
                model.bankName = bankName
                holder.setText(
                    R.id.tv_bank_name, bankName
                ).setText(R.id.tv_bank_number, model.encryptedBankCardNumber)
            }

            // The add row shows the hint in upper case.
            TYPE_ADD -> {
                holder.setText(
                    R.id.tv_add_bank, model.addWithdrawalAccountHint?.uppercase()
                )
            }

            else -> {

            }
        }
    }

    companion object {

        /**
         * These values are matched against BankCardModel.itemType in convert.
         */
        const val TYPE_BANK = 1

        const val TYPE_ADD = 0
    }
}
