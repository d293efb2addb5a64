/*
 * Renders each amount string as a list row with a sequence label and a yen-prefixed amount.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.progress.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mt.jxf.R
import java.util.Locale

class ProgressAmountAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_withdrawal_progress, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // The row number subtracts header rows so that data rows start at one; with one header,
        // layoutPosition 1 gives 1.
        holder.setText(
            R.id.tv_item,
            String.format(Locale.getDefault(), "第%d笔", holder.layoutPosition - headerLayoutCount + 1)
        ).setText(
            R.id.tv_amount,
            "¥$item"
        )
    }
}
