/*
 * Binds a week of check-in entries into list rows, one WeekCheckInBean per row, with load-more
 * support from the list library. Each row shows the weekday label and a "+amount" bonus. Text
 * colour, status image and card background then follow the same priority: a signed day gets the
 * success styling, and today's unsigned day gets the highlighted styling only while a token is
 * available. Every other day gets the plain styling.
 */
package com.mt.jxf.ui.discovery.promocenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mt.jxf.R;
import com.mt.jxf.data.model.promocenter.checkin.entity.WeekCheckInBean;
import com.mt.jxf.manager.TokenManager;

import java.util.List;

public class CheckInDailyAdapter extends
       BaseQuickAdapter<WeekCheckInBean, BaseViewHolder> implements LoadMoreModule {
    public CheckInDailyAdapter(@Nullable List<WeekCheckInBean> data) {
        super(R.layout.item_promo_check_in_daily, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WeekCheckInBean item) {
        // Read on each bind, so a login change only restyles rows that are bound again.
        boolean isLogin = TokenManager.INSTANCE.isTokenAvailable();
        helper.setText(R.id.tv_week_day, item.getWeekDay());
        helper.setText(R.id.bonus, "+" + item.getSignAmount());
        // && binds tighter than ?:, so this reads isSign ? accent : (isToday && isLogin) ? white :
        // secondary, and a signed day keeps the accent even when it is today.
        helper.setTextColorRes(R.id.bonus, item.isSign() ? R.color.jxf_colorAccent : item.isToday()
                && isLogin ? R.color.color_FFFFFF : R.color.color_text_secondary);
        helper.setBackgroundResource(R.id.iv_status, item.isSign()
                ? R.mipmap.promotion_center_check_in_success
                : item.isToday()
                && isLogin ? R.mipmap.promotion_center_check_in_current : R.mipmap.promotion_center_check_in_normal);
        helper.setBackgroundResource(R.id.card, item.isSign() ? R.drawable.shape_one_click_recycle_8_bg
                : item.isToday() && isLogin ? R.drawable.shape_b83a3f_border_e04949_r8 : R.drawable.shape_common_text2_border_8_bg);
    }
}
