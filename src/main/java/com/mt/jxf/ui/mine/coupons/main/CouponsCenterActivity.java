/*
 * Routable coupons-center screen that takes isActive and type from its route and passes them
 * unchanged to the coupons-center fragment it hosts.
 */
package com.mt.jxf.ui.mine.coupons.main;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mt.jxf.ui.base.BaseActivity;

@Route(path = "/coupons/couponsCenter")
public class CouponsCenterActivity extends BaseActivity {
    @Autowired(name = "isActive")
    public String isActive = "0";

    @Autowired(name = "type")
    public int couponType = 0;

    @Override
    public CouponsCenterFragment getFragment() {
        // ARouter builds the fragment registered for this path and gives it the two extras as its
        // arguments, under the same keys the activity was launched with.
        return (CouponsCenterFragment) ARouter.getInstance()
                .build("/coupons/couponsCenterFragment")
                .withString("isActive", isActive)
                .withInt("type", couponType)
                .navigation();
    }
}
