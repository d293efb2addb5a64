/*
 * Routed at /vipCenter/vipDay, it names the /vipCenter/vipDayFragment route that VipDayFragment
 * declares.
 */
package com.mt.jxf.ui.mine.vipcenter.main.vip.vipday;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.ui.base.BaseActivity;

@Route(path = "/vipCenter/vipDay")
public class VipDayActivity extends BaseActivity {

  @Override
  public String getRouterPath() {
    return "/vipCenter/vipDayFragment";
  }
}
