/*
 * Binds each DepositDiscountModel to one row of the item_deposit_discount_discounts layout. Each
 * row shows the model's selected state in a check box, its discount type and percent in one text
 * view, and its water requirements text in another.
 */
package com.mt.jxf.ui.discovery.promocenter.depositdiscount.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mt.jxf.R;
import com.mt.jxf.ui.discovery.promocenter.depositdiscount.model.DepositDiscountModel;

import java.util.List;

/**
 * 存款优惠列表适配器
 */
public class DepositDiscountAdapter extends BaseQuickAdapter<DepositDiscountModel, BaseViewHolder> {

    /**
     * Hands the row layout id to BaseQuickAdapter, and the list may be null, as the annotation
     * allows.
     */
    public DepositDiscountAdapter(@Nullable List<DepositDiscountModel> data) {
        super(R.layout.item_deposit_discount_discounts, data);
    }

    @Override
    public void convert(BaseViewHolder holder, DepositDiscountModel item) {
        CheckBox checkBox = holder.getView(R.id.deposit_discount_discounts_rv_item_discount_cb);
        // Only the check box's displayed state is set from the model, and no change listener is
        // attached here, so ticking the box does not update the model's selection.
        checkBox.setChecked(item.isSelected());

        holder.setText(R.id.deposit_discount_discounts_rv_item_discount_ratio_tv, item.getDiscountTypeAndPercent())
                .setText(R.id.deposit_discount_discounts_rv_item_discount_description_tv, item.getDiscountWaterRequirements());
    }
}
