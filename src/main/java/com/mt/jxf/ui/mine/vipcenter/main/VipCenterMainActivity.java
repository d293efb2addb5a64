/*
 * Registers the VIP center screen as an ARouter destination and reports the VIP center main
 * fragment's route as its router path.
 */
package com.mt.jxf.ui.mine.vipcenter.main;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.ui.base.BaseActivity;

@Route(path = "/vipCenter/vipCenterMain")
public class VipCenterMainActivity extends BaseActivity{

    @Override
    public String getRouterPath() {
        return "/vipCenter/vipCenterMainFragment";
    }

}
