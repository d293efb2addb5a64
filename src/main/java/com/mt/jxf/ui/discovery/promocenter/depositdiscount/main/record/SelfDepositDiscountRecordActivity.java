/*
 * Routable activity at /promoCenter/selfDepositDiscountRecord whose router path override names the
 * record fragment route rather than its own path.
 */
package com.mt.jxf.ui.discovery.promocenter.depositdiscount.main.record;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.ui.base.BaseActivity;

@Route(path = "/promoCenter/selfDepositDiscountRecord")
public class SelfDepositDiscountRecordActivity extends BaseActivity {
    @Override
    public String getRouterPath() {
        return "/promoCenter/selfDepositDiscountRecordFragment";
    }
}
