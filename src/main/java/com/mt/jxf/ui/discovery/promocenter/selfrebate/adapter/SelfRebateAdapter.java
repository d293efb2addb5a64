/*
 * Fills each self rebate row with platform, rebate ratio, effective bets, amount and a claim
 * button. The button's label and background follow the item's received flag. The button is
 * registered as a child click view, so the host reacts to it through the adapter's child click
 * listener.
 */
package com.mt.jxf.ui.discovery.promocenter.selfrebate.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mt.jxf.R;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.model.SelfRebateModel;
import com.mt.jxf.ui.utils.UiUtils;

import java.util.List;

public class SelfRebateAdapter extends BaseQuickAdapter<SelfRebateModel, BaseViewHolder> {
    public SelfRebateAdapter(@Nullable List<SelfRebateModel> data) {
        super(R.layout.item_self_rebate, data);
        addChildClickViewIds(R.id.self_help_water_receive_tv);
    }

    @Override
    public void convert(BaseViewHolder helper, SelfRebateModel item) {
        // Ratio and effective bets are shown as a localized label string followed directly by the
        // model's value.
        helper.setText(R.id.self_help_water_platform_tv, item.getPlatformValue())
                .setText(R.id.self_help_water_proportion_tv, UiUtils.getStringById(R.string.rebate_ratio) + item.getRadio())
                .setText(R.id.self_help_water_ratio_and_effective_betting_amount_tv, UiUtils.getStringById(R.string.effective_bets) + item.getEffectiveBettingAmount())
                .setText(R.id.self_help_water_amount_tv, item.getAmount())
                .setText(R.id.self_help_water_receive_tv, UiUtils.getStringById(item.isReceived() ? R.string.has_get : R.string.get));

        // Both branches set a background because recycled row views would otherwise keep the
        // drawable of the row shown there before. An unreceived item gets the common 25 shape, and
        // a received one gets the left 34 shape.
        final TextView tv = helper.getView(R.id.self_help_water_receive_tv);
        if (!item.isReceived()) {
            tv.setBackgroundResource(R.drawable.shape_common_button_25_bg);
        } else {
            tv.setBackgroundResource(R.drawable.shape_button_left_34_bg);
        }

    }
}
