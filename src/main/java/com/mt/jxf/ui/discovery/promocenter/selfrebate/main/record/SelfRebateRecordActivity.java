/*
 * Activity routed at /promoCenter/selfRebateRecord whose getRouterPath reports the
 * /promoCenter/selfRebateRecordFragment route to BaseActivity.
 */
package com.mt.jxf.ui.discovery.promocenter.selfrebate.main.record;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.ui.base.BaseActivity;

@Route(path = "/promoCenter/selfRebateRecord")
public class SelfRebateRecordActivity extends BaseActivity {
    @Override
    public String getRouterPath() {
        return "/promoCenter/selfRebateRecordFragment";
    }
}
