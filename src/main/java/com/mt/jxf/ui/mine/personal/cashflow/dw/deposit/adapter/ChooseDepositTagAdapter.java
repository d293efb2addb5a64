/*
 * Shows each tag string as a colored chip. Text containing 赠送, the gift-bonus tag built by
 * ChooseDepositBankCardRvAdapter, gets the yellow background with color_ffa53c text; every other
 * tag gets the green background with color_49AA51 text.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mt.jxf.R;
import com.mt.jxf.ui.utils.UiUtils;

import java.util.List;

public class ChooseDepositTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ChooseDepositTagAdapter(@Nullable List<String> data) {
        super(R.layout.item_tag_tv, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        TextView tagTv = helper.getView(R.id.deposit_type_tag_tv);
        // Both branches set the background and text color, so a recycled chip never keeps the
        // other style.
        if (item.contains("赠送")) {
            tagTv.setBackgroundResource(R.drawable.deposit_tag_yellow_bg);
            tagTv.setTextColor(UiUtils.getColor2(R.color.color_ffa53c));
        } else {
            tagTv.setBackgroundResource(R.drawable.deposit_tag_green_bg);
            tagTv.setTextColor(UiUtils.getColor2(R.color.color_49AA51));
        }
        tagTv.setText(item);
    }
}
