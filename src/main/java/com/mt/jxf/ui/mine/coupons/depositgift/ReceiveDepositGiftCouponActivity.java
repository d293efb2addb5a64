/*
 * Routable screen that receives a coupon model and a game-types string through ARouter and passes
 * both on to the fragment it hosts.
 */
package com.mt.jxf.ui.mine.coupons.depositgift;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.ui.base.BaseActivity;
import com.mt.jxf.ui.base.BaseFragment;
import com.mt.jxf.ui.mine.coupons.model.ConcessionaryCouponModel;

@Route(path = "/coupons/couponsCenterAreaSub/receiveDepositGiftCoupon")
public class ReceiveDepositGiftCouponActivity extends BaseActivity {

    @Autowired(name = "model")
    public ConcessionaryCouponModel model;

    @Autowired(name = "gameTypes", required = true)
    public String gameTypes;

    @Override
    public BaseFragment getFragment() {
        // The fields must be filled by the injector before this runs; the postcard for the
        // fragment path carries them under the same keys, and the navigation result is cast to
        // BaseFragment.
        return (BaseFragment) getPostcard("/coupons/couponsCenterAreaSub/receiveDepositGiftCouponFragment")
                .withSerializable("model", model)
                .withSerializable("gameTypes", gameTypes)
                .navigation();
    }
}
