/*
 * Routed screen at /promoCenter/selfRebateRecordDetail that gives BaseActivity, through
 * getRouterPath, the route of the self-rebate record detail fragment.
 */
package com.mt.jxf.ui.discovery.promocenter.selfrebate.main.record.detail;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.ui.base.BaseActivity;

@Route(path = "/promoCenter/selfRebateRecordDetail")
public class SelfRebateRecordDetailActivity extends BaseActivity {

    @Override
    public String getRouterPath() {
        // Must match the @Route path declared on SelfRebateRecordDetailFragment, or the route
        // names no fragment.
        return "/promoCenter/selfRebateRecordDetailFragment";
    }
}
