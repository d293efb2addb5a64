/*
 * A list fragment for one coupon status, reachable through its route, with status and isActive
 * filled from route arguments. It creates CouponsCenterAreaSubPresenterImpl and answers the
 * presenter's queries for status, active flag, page index, a page size of 20 and the platform
 * type, which it reads from the parent CouponsCenterFragment. Tapping the use button on an unused
 * coupon opens a red-envelope or deposit-gift claim route carrying the coupon model.
 */
package com.mt.jxf.ui.mine.coupons.sub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mt.jxf.R;
import com.mt.jxf.databinding.FragmentCouponCenterAreaSubBinding;
import com.mt.jxf.ui.base.BaseLazyFragment;
import com.mt.jxf.ui.mine.coupons.adapter.CouponCenterAreaSubAdapter;
import com.mt.jxf.ui.mine.coupons.main.CouponsCenterFragment;
import com.mt.jxf.ui.mine.coupons.model.ConcessionaryCouponModel;

@Route(path = "/coupons/couponsCenterAreaSubFragment")
public class CouponsCenterAreaSubFragment extends BaseLazyFragment<CouponCenterAreaSubContract.ConcessionaryCouponAreaSubPresenter, FragmentCouponCenterAreaSubBinding> implements CouponCenterAreaSubContract.ConcessionaryCouponAreaSubView {

    /**
     * Keeps "0" when no isActive argument is given, because the injector falls back to the field's
     * current value.
     */
    @Autowired(name = "isActive")
    public String activeFlag = "0";
    /**
     * The presenter reads 0 as expired coupons and 1 or 2 as unused coupons; any other value loads
     * nothing.
     */
    @Autowired(name = "status", required = true)
    public int status;

    @Override
    public String getActiveFlag() {
        return activeFlag;
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public CouponCenterAreaSubContract.ConcessionaryCouponAreaSubPresenter generatePresenter() {
        return new CouponsCenterAreaSubPresenterImpl();
    }

    @Nullable
    @Override
    public FragmentCouponCenterAreaSubBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentCouponCenterAreaSubBinding.inflate(inflater, container, false);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        BaseQuickAdapter adapter = new CouponCenterAreaSubAdapter();
        // Child clicks are delegated so that only the use button is handled.
        adapter.setOnItemChildClickListener((clickedAdapter, view, position) -> onItemChildClick(clickedAdapter, view, position));
        return adapter;
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.concessionary_coupon_area_sub_immediate_use_tv) {
            // The cast assumes every adapter item is a ConcessionaryCouponModel.
            ConcessionaryCouponModel model = (ConcessionaryCouponModel) adapter.getData().get(position);

            // Only UNUSED coupons navigate; other statuses, and coupon types not listed below,
            // leave the tap without effect.
            switch (model.getCouponStatus()) {
                case ConcessionaryCouponModel.UNUSED:
                    switch (model.getCouponType()) {
                        // Both red-envelope types, plain or mixed, open the red-envelope claim
                        // route with the model serialized under "model".
                        case ConcessionaryCouponModel.RED_ENVELOPE:
                        case ConcessionaryCouponModel.RED_ENVELOPE_MIX:
                            // 领取红包彩金
                            buildPostcard("/coupons/couponsCenterAreaSub/receiveRedEnvelopeCoupon").withSerializable("model", model)
                                    .navigation();
                            break;
                        // Both deposit-gift types open the deposit-gift claim route with the same
                        // "model" argument.
                        case ConcessionaryCouponModel.RECHARGE_GIFT:
                        case ConcessionaryCouponModel.RECHARGE_GIFT_MIX:
                            // 领取彩金
                            buildPostcard("/coupons/couponsCenterAreaSub/receiveDepositGiftCoupon").withSerializable("model", model)
                                    .navigation();
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public int getEmptyViewLayoutId() {
        return R.layout.empty_view;
    }

    @Override
    public int getPageSize() {
        // The presenter receives this value when it reloads after a platform change.
        return 20;
    }

    @Override
    public String getPlatformType() {
        // Returns null when the fragment is not nested; otherwise the parent must be a
        // CouponsCenterFragment or the cast throws.
        if (getParentFragment() == null) return null;
        return ((CouponsCenterFragment) getParentFragment()).getActiveState();
    }

    @Override
    public void resetPageIndex() {
        // Page 1 is the page whose response the presenter renders with refresh true.
        pageIndex = 1;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void initContent(Bundle bundle) {
        super.initContent(bundle);
    }
}
