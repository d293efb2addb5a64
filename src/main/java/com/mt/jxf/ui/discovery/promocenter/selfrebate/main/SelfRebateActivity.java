/*
 * Activity routed at /promoCenter/selfRebate whose getRouterPath reports the
 * /promoCenter/selfRebateFragment route to BaseActivity.
 */
package com.mt.jxf.ui.discovery.promocenter.selfrebate.main;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.ui.base.BaseActivity;

@Route(path = "/promoCenter/selfRebate")
public class SelfRebateActivity extends BaseActivity {
    @Override
    public String getRouterPath() {
        return "/promoCenter/selfRebateFragment";
    }
}
