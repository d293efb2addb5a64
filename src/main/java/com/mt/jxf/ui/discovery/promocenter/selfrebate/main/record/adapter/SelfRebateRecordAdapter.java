/*
 * Adapter that hands BaseQuickAdapter a list of SelfRebateModel rows, each shown with the
 * item_self_rebate_record layout.
 */
package com.mt.jxf.ui.discovery.promocenter.selfrebate.main.record.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mt.jxf.R;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.model.SelfRebateModel;

import java.util.List;

public class SelfRebateRecordAdapter extends BaseQuickAdapter<SelfRebateModel, BaseViewHolder> {

    /**
     * data may be null, as the annotation allows; it goes straight to BaseQuickAdapter together
     * with the row layout id.
     */
    public SelfRebateRecordAdapter(@Nullable List<SelfRebateModel> data) {
        super(R.layout.item_self_rebate_record, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SelfRebateModel item) {
        
    }
}
