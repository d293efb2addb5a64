/*
 * Pager adapter that shows one coupon card per page from a list of ConcessionaryCouponModel items.
 * The page count comes from couponCount(). instantiateItem inflates a card, fills its text views
 * from the item at that position, adds the card to the container and returns the view itself as
 * the page key. destroyItem removes that same view, and isViewFromObject matches pages by
 * identity.
 */
package com.mt.jxf.ui.mine.coupons.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.mt.jxf.R;
import com.mt.jxf.ui.mine.coupons.model.ConcessionaryCouponModel;
import com.mt.jxf.ui.utils.UiUtils;

import java.util.List;

public class CouponPageAdapter extends PagerAdapter {
    public List<ConcessionaryCouponModel> coupons;

    public CouponPageAdapter(List<ConcessionaryCouponModel> couponModel) {
        this.coupons = couponModel;
    }


    public final int couponCount() {
        // A null list yields zero pages instead of a NullPointerException.
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public int getCount() {
        return couponCount();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the view as the page key, so an identity comparison is enough.
        return o == view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem( @NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.concessionary_coupon_mix_item, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvAmount = view.findViewById(R.id.tv_amount);
        TextView tvPlatform = view.findViewById(R.id.tv_platform);
        TextView tvDepositPrice = view.findViewById(R.id.deposit_amount_tv);
        TextView depositTime = view.findViewById(R.id.deposit_time_tv);
        TextView betMultiples = view.findViewById(R.id.bet_multiples_tv);
        TextView startTime = view.findViewById(R.id.validity_period_tv);
        TextView numberLeft = view.findViewById(R.id.left_tv);
        ConcessionaryCouponModel couponModel = coupons.get(position);
        // Red-envelope mix coupons show a formatted yuan amount. Every other type shows the gift
        // percent text as it is.
        if(couponModel.getCouponType() == ConcessionaryCouponModel.RED_ENVELOPE_MIX){
            tvTitle.setText(UiUtils.getStringById(R.string.red_envelope_coupon_mix));
            // The list getters here are indexed by the page position, so each list needs at least
            // position + 1 entries or get throws IndexOutOfBoundsException.
            tvAmount.setText(String.format(UiUtils.getStringById(R.string.deposit_unit_yuan), couponModel.getGiftAmount().get(position)));
        }else{
            tvTitle.setText(UiUtils.getStringById(R.string.recharge_gift_coupon_mix));
            tvAmount.setText(couponModel.getGiftPercent().get(position));
        }
        tvPlatform.setText("限平台:" + couponModel.getBetMultiplesDescription().get(position));
        tvDepositPrice.setText(couponModel.getLimitDeposit().get(position));
        depositTime.setText(couponModel.getDepositTimeStr().get(position));
        betMultiples.setText(couponModel.getBetMultiplesRemark().get(position));
        startTime.setText(couponModel.getEffectiveStartTimeStr() + "至" + couponModel.getEffectiveEndTimeStr());
        numberLeft.setText(String.valueOf(couponModel.getLave()));
        // The pager does not add the page itself, so the view must be in the container before it
        // is returned.
        container.addView(view);
        return view;
    }
}
