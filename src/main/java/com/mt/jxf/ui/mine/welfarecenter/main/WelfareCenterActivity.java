/*
 * Hosts the welfare centre screen. The isActive value injected by ARouter is forwarded to a
 * fragment obtained by route, and the base activity receives that fragment from getFragment.
 */
package com.mt.jxf.ui.mine.welfarecenter.main;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mt.jxf.ui.base.BaseActivity;

/**
 * 福利中心
 *
 */
@Route(path = "/welfareCenter/welfareCenter")
public class WelfareCenterActivity extends BaseActivity {

    /**
     * Keeps "0" unless route injection supplies a value.
     */
    @Autowired(name = "isActive")
    public String isActive = "0";

    @Override
    public WelfareCenterFragment getFragment() {
        return (WelfareCenterFragment) ARouter.getInstance()
                .build("/welfareCenter/welfareCenterFragment")
                .withString("isActive", isActive)
                .navigation();
    }
}
