/*
 * Hosts the birthday bonus screen; the router path it returns names the fragment route, not this
 * activity's own route.
 */
package com.mt.jxf.ui.mine.vipcenter.main.vip.birthdaybonus;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.ui.base.BaseActivity;

@Route(path = "/vipCenter/birthdayBonus")
public class BirthdayBonusActivity extends BaseActivity {

    @Override
    public String getRouterPath() {
        return "/vipCenter/birthdayBonusFragment";
    }
}
