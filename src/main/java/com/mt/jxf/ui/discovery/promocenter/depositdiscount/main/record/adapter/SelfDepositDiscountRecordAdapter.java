/*
 * Feeds a list of SelfRebateModel items to BaseQuickAdapter, which inflates
 * item_self_deposit_discount_record for each row and calls convert once per item to fill that row.
 */
package com.mt.jxf.ui.discovery.promocenter.depositdiscount.main.record.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mt.jxf.R;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.model.SelfRebateModel;

import java.util.List;

public class SelfDepositDiscountRecordAdapter extends BaseQuickAdapter<SelfRebateModel, BaseViewHolder> {
    /**
     * A null list is passed straight to BaseQuickAdapter, and the layout id fixes the view used
     * for every row.
     */
    public SelfDepositDiscountRecordAdapter(@Nullable List<SelfRebateModel> data) {
        super(R.layout.item_self_deposit_discount_record, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SelfRebateModel item) {
    }

}
