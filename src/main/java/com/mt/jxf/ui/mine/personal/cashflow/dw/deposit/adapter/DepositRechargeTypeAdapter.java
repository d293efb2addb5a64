/*
 * Shows recharge types as cards in which selection is a single index held by the adapter, not a
 * flag on the items. setSelectedPosition redraws all rows, and setList resets the selection to the
 * first entry before replacing the data. Each card can also show one badge, where a
 * gift-percentage badge takes precedence over the fee-free badge.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;
import com.mt.jxf.data.model.capital.entity.RechargeTypeInfo;
import com.mt.jxf.ui.utils.UiUtils;

import java.util.Collection;
import java.util.List;

/**
 * Function：充值类型Adapter
 */
public class DepositRechargeTypeAdapter extends BaseQuickAdapter<RechargeTypeInfo, BaseViewHolder> {

    /**
     * Index into the data list, starting at 0 so that the first type shows as selected. Assigning
     * this public field directly skips the redraw that setSelectedPosition performs.
     */
    public int selectedPosition = 0;

    public DepositRechargeTypeAdapter(@Nullable List<RechargeTypeInfo> data) {
        super(R.layout.deposit_recharge_type_item, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder holder, RechargeTypeInfo item) {
        // The item is looked up in the data list rather than taken from the holder's layout
        // position, so header rows do not shift the comparison.
        int currentPosition = getItemPosition(item);
        View layoutView = holder.getView(R.id.deposit_recharge_type_layout);
        layoutView.setSelected(currentPosition == selectedPosition);

        SimpleDraweeView sdv = holder.getView(R.id.deposit_recharge_type_sdv);
        sdv.setImageURI(item.getSelectedImageUrl());

        holder.setText(R.id.deposit_recharge_type_name_tv, item.getName())
                .setText(R.id.deposit_recharge_type_amount_interval_tv, item.getTitle());

        TextView taTv = holder.getView(R.id.deposit_recharge_type_tag_tv);
        // For example, a bonus of 3 gives the deposit_return_gift text, then 3, then the
        // percent_symbol text. The fee tag appears only when there is no positive bonus and the
        // type is free.
        if (item.getGiftBonus() > 0) {
            taTv.setVisibility(View.VISIBLE);
            taTv.setBackgroundResource(R.drawable.deposit_yellow_bg);
            taTv.setTextColor(Color.WHITE);
            taTv.setText(UiUtils.getStringById(R.string.deposit_return_gift) + item.getGiftBonus() + UiUtils.getStringById(R.string.percent_symbol));
        } else if (item.isFree()) {
            taTv.setVisibility(View.VISIBLE);
            taTv.setBackgroundResource(R.drawable.deposit_ffca44_bg);
            taTv.setTextColor(UiUtils.getColor2(R.color.deposit_green));
            taTv.setText(R.string.deposit_fee_tag);
        } else {
            taTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void setList(@Nullable Collection<? extends RechargeTypeInfo> list) {
        // The reset happens before the new list is applied, so the redraw uses index 0 rather than
        // an old index that may lie past the new list's end.
        selectedPosition = 0;
        super.setList(list);
    }
}
