/*
 * Fills each item_welfare row of a load-more list from a WelfareRecordResponse. convert first sets
 * the title, then uses the record type to choose the icon, description, bet-multiple tip and
 * button label. Finally it uses the status to show, hide or restyle the action button. The action
 * button is registered as a child click view, so taps on it are delivered through the adapter's
 * child-click listener.
 */
package com.mt.jxf.ui.mine.welfarecenter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.blankj.utilcode.util.SpanUtils;
import com.mt.jxf.R;
import com.mt.jxf.data.model.accountcenter.welfarecenter.entity.WelfareRecordResponse;
import com.mt.jxf.ui.utils.UiUtils;

import java.util.List;

public class WelfareCenterAdapter extends BaseQuickAdapter<WelfareRecordResponse, BaseViewHolder> implements LoadMoreModule {

    /**
     * Starts with no data; rows are supplied to the adapter later.
     */
    public WelfareCenterAdapter() {
        this(null);
    }

    public WelfareCenterAdapter(@Nullable List<WelfareRecordResponse> data) {
        super(R.layout.item_welfare, data);
        // Registering once here makes the action button a child click target for every row from
        // the start.
        addChildClickViewIds(R.id.tv_welfare_action);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WelfareRecordResponse bean) {
        // The title comes from getName for every type, including types that no case below handles.
        holder.setText(R.id.tv_welfare_type, bean.getName());

        // Types 1 to 5 and 7 share one layout: "可领取", the amount in the accent color, then the
        // yuan string, plus a tip of the bet multiple followed by "倍流水". They differ only in icon
        // and button label. No case handles 6 or values outside 1 to 12, so for those only the
        // title is set here.
        switch (bean.getType()) {
            case 1:
                holder.setImageResource(R.id.iv_welfare_type, R.mipmap.welfare_center_type_self_rebate);
                // In SpanUtils a style applies to the text appended just before it, so only the
                // amount is tinted; the prefix and the yuan suffix keep the default color.
                holder.setText(R.id.tv_welfare_desc, new SpanUtils().append("可领取")
                        .append(bean.getAmount())
                        .setForegroundColor(getContext().getColor(R.color.jxf_colorAccent))
                        .append(UiUtils.getStringById(R.string.yuan))
                        .create());
                // Example: betMultiples 3 gives the tip "3倍流水".
                holder.setText(R.id.tv_welfare_tips, bean.getBetMultiples() + "倍流水");
                holder.setText(R.id.tv_welfare_action, "领取");
                break;
            case 2:
                holder.setImageResource(R.id.iv_welfare_type, R.mipmap.welfare_center_type_free);
                holder.setText(R.id.tv_welfare_desc, new SpanUtils().append("可领取")
                        .append(bean.getAmount())
                        .setForegroundColor(getContext().getColor(R.color.jxf_colorAccent))
                        .append(UiUtils.getStringById(R.string.yuan))
                        .create());
                holder.setText(R.id.tv_welfare_tips, bean.getBetMultiples() + "倍流水");
                holder.setText(R.id.tv_welfare_action, "领取");
                break;
            case 3:
                holder.setImageResource(R.id.iv_welfare_type, R.mipmap.welfare_center_type_member_day);
                holder.setText(R.id.tv_welfare_desc, new SpanUtils().append("可领取")
                        .append(bean.getAmount())
                        .setForegroundColor(getContext().getColor(R.color.jxf_colorAccent))
                        .append(UiUtils.getStringById(R.string.yuan))
                        .create());
                holder.setText(R.id.tv_welfare_tips, bean.getBetMultiples() + "倍流水");
                holder.setText(R.id.tv_welfare_action, "去领取");
                break;
            case 4:
                holder.setImageResource(R.id.iv_welfare_type, R.mipmap.welfare_center_type_birthday);
                holder.setText(R.id.tv_welfare_desc, new SpanUtils().append("可领取")
                        .append(bean.getAmount())
                        .setForegroundColor(getContext().getColor(R.color.jxf_colorAccent))
                        .append(UiUtils.getStringById(R.string.yuan))
                        .create());
                holder.setText(R.id.tv_welfare_tips, bean.getBetMultiples() + "倍流水");
                holder.setText(R.id.tv_welfare_action, "去领取");
                break;
            case 5:
                holder.setImageResource(R.id.iv_welfare_type, R.mipmap.welfare_center_type_coin_exchange);
                holder.setText(R.id.tv_welfare_desc, new SpanUtils().append("可领取")
                        .append(bean.getAmount())
                        .setForegroundColor(getContext().getColor(R.color.jxf_colorAccent))
                        .append(UiUtils.getStringById(R.string.yuan))
                        .create());
                holder.setText(R.id.tv_welfare_tips, bean.getBetMultiples() + "倍流水");
                holder.setText(R.id.tv_welfare_action, "去兑换");
                break;
            case 7:
                holder.setImageResource(R.id.iv_welfare_type, R.mipmap.welfare_center_type_check_in);
                holder.setText(R.id.tv_welfare_desc, new SpanUtils().append("可领取")
                        .append(bean.getAmount())
                        .setForegroundColor(getContext().getColor(R.color.jxf_colorAccent))
                        .append(UiUtils.getStringById(R.string.yuan))
                        .create());
                holder.setText(R.id.tv_welfare_tips, bean.getBetMultiples() + "倍流水");
                holder.setText(R.id.tv_welfare_action, "去签到");
                break;
            case 8:
                holder.setImageResource(R.id.iv_welfare_type, R.mipmap.welfare_center_type_red_coupons);
                // Types 8 to 12 show no bet-multiple tip, so tv_welfare_tips is cleared.
                holder.setText(R.id.tv_welfare_tips, "");
                // Types 8 and 9 show fixed text, while 10 to 12 show the record's describe field.
                holder.setText(R.id.tv_welfare_desc, "您有一张红包优惠券未领取");
                holder.setText(R.id.tv_welfare_action, "去领取");
                break;
            case 9:
                holder.setImageResource(R.id.iv_welfare_type, R.mipmap.welfare_center_type_deposit_coupons);
                holder.setText(R.id.tv_welfare_tips, "");
                holder.setText(R.id.tv_welfare_desc, "您有一张存送优惠券未领取");
                holder.setText(R.id.tv_welfare_action, "去领取");
                break;
            case 10:
                holder.setImageResource(R.id.iv_welfare_type, R.mipmap.welfare_center_type_deposit);
                holder.setText(R.id.tv_welfare_tips, "");
                holder.setText(R.id.tv_welfare_desc, bean.getDescribe());
                holder.setText(R.id.tv_welfare_action, "立即充值");
                break;
            case 11:
                holder.setImageResource(R.id.iv_welfare_type, R.mipmap.welfare_center_type_deposit_discont);
                holder.setText(R.id.tv_welfare_tips, "");
                holder.setText(R.id.tv_welfare_desc, bean.getDescribe());
                holder.setText(R.id.tv_welfare_action, "去申请");
                break;
            case 12:
                holder.setImageResource(R.id.iv_welfare_type, R.mipmap.welfare_center_type_rebate);
                holder.setText(R.id.tv_welfare_tips, "");
                holder.setText(R.id.tv_welfare_desc, bean.getDescribe());
                holder.setText(R.id.tv_welfare_action, "知道了");
                break;
        }

        // Status only touches the action button, and statuses 0 and 1 are handled identically.
        // Holders are recycled, so each visible status sets visibility to true again, which makes
        // a button hidden for an earlier row reappear. An unlisted status leaves the button as the
        // recycled holder had it.
        switch (bean.getStatus()) {
            case 0:
                holder.setVisible(R.id.tv_welfare_action, true);
                addChildClickViewIds(R.id.tv_welfare_action);
                // Setting the default background here undoes the status 3 background that a
                // recycled holder may still carry.
                holder.setBackgroundResource(R.id.tv_welfare_action, R.drawable.shape_common_button_34_bg);
                break;
            case 1:
                holder.setVisible(R.id.tv_welfare_action, true);
                addChildClickViewIds(R.id.tv_welfare_action);
                holder.setBackgroundResource(R.id.tv_welfare_action, R.drawable.shape_common_button_34_bg);
                break;
            case 2:
                // BaseViewHolder.setVisible(false) makes the view INVISIBLE, so the button keeps
                // its space in the row layout.
                holder.setVisible(R.id.tv_welfare_action, false);
                break;
            case 3:
                // Status 3 uses the other button background and does not re-register the click id,
                // but the constructor's registration still applies, so the shown button remains a
                // child click target.
                holder.setVisible(R.id.tv_welfare_action, true)
                        .setBackgroundResource(R.id.tv_welfare_action, R.drawable.shape_button_left_34_bg);
                break;
        }
    }
}
