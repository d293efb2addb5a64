/*
 * Registers the route for the deposit discount record detail screen, and getRouterPath returns the
 * detail fragment's route rather than this activity's own path.
 */
package com.mt.jxf.ui.discovery.promocenter.depositdiscount.main.record.detail;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.ui.base.BaseActivity;

@Route(path = "/promoCenter/selfDepositDiscountRecordDetail")
public class SelfDepositDiscountRecordDetailActivity extends BaseActivity {

    @Override
    public String getRouterPath() {
        return "/promoCenter/selfDepositDiscountRecordDetailFragment";
    }

}
