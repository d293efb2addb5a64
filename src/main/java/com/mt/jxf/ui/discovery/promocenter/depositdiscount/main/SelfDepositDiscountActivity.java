/*
 * Routable activity at /promoCenter/selfDepositDiscount whose only override reports the
 * /promoCenter/selfDepositDiscountFragment route, not its own annotated path.
 */
package com.mt.jxf.ui.discovery.promocenter.depositdiscount.main;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.ui.base.BaseActivity;

@Route(path = "/promoCenter/selfDepositDiscount")
public class SelfDepositDiscountActivity extends BaseActivity {

    @Override
    public String getRouterPath() {
        return "/promoCenter/selfDepositDiscountFragment";
    }
}
