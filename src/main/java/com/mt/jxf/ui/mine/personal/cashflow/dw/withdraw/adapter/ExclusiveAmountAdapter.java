/*
 * Binds each DepositExclusiveTextModel to one item_withdraw_amount_tv row, showing its
 * getAccount() text and choosing background and text colour from its isSelect() flag. The
 * selection lives in the models and is read only when a row is bound, so whatever changes it must
 * refresh the adapter for the new look to show.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mt.jxf.R;
import com.mt.jxf.data.model.capital.entity.DepositExclusiveTextModel;
import com.mt.jxf.ui.utils.UiUtils;

import java.util.List;

public class ExclusiveAmountAdapter extends BaseQuickAdapter<DepositExclusiveTextModel, BaseViewHolder> {

    /**
     * Hands the row layout to the base adapter; the list passed in becomes the adapter's data.
     */
    public ExclusiveAmountAdapter(List<DepositExclusiveTextModel> data) {
        super(R.layout.item_withdraw_amount_tv, data);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DepositExclusiveTextModel item) {
        TextView tv_item = helper.getView(R.id.tv_item);
        helper.setText(R.id.tv_item, item.getAccount());
        // Both branches set both the background and the text colour, so a recycled row never keeps
        // the look of the item it showed before.
        if (item.isSelect()) {
            tv_item.setBackgroundResource(R.drawable.shape_common_button_6_bg);
            tv_item.setTextColor((UiUtils.getColor2(R.color.color_white)));
        } else {
            tv_item.setBackgroundResource(R.drawable.shape_common_text_6_bg);
            tv_item.setTextColor((UiUtils.getColor2(R.color.color_999999)));
        }
    }

}
