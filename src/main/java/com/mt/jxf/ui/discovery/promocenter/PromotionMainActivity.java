/*
 * Activity reached through the ARouter path /discovery/promotion/main whose only behaviour is to
 * report a second, fragment route from getRouterPath.
 */
package com.mt.jxf.ui.discovery.promocenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.ui.base.BaseActivity;

// 优惠活动中心 Activity ，是 优惠活动中心的 中转站
@Route(path = "/discovery/promotion/main")
public class PromotionMainActivity extends BaseActivity {

    @Override
    public String getRouterPath() {
        return "/discovery/promotion/mainFragment";
    }
}
