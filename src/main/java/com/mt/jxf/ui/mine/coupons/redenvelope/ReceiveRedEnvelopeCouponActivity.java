/*
 * Routed host screen that gets a coupon and a game-type string by ARouter injection, then builds
 * the receive fragment with both as arguments.
 */
package com.mt.jxf.ui.mine.coupons.redenvelope;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.ui.base.BaseActivity;
import com.mt.jxf.ui.base.BaseFragment;
import com.mt.jxf.ui.mine.coupons.model.ConcessionaryCouponModel;

@Route(path = "/coupons/couponsCenterAreaSub/receiveRedEnvelopeCoupon")
public class ReceiveRedEnvelopeCouponActivity extends BaseActivity {

    @Autowired(name = "model")
    public ConcessionaryCouponModel model;

    /**
     * 平台类型
     */
    @Autowired(name = "gameTypes", required = true)
    public String gameTypes;

    @Override
    public BaseFragment getFragment() {
        // Both fields must already be injected, since they are copied into the fragment's
        // arguments; the fragment's injector reads back only "model".
        return (BaseFragment) getPostcard("/coupons/couponsCenterAreaSub/receiveRedEnvelopeCouponFragment")
                .withSerializable("model", model)
                .withSerializable("gameTypes", gameTypes)
                .navigation();

    }
}
