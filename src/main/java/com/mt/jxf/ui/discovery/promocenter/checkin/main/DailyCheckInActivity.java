/*
 * Screen routed at /promoCenter/dailyCheckIn whose content is the fragment at
 * /promoCenter/dailyCheckInFragment, and it forwards the fromSignInBonus flag to that fragment.
 */
package com.mt.jxf.ui.discovery.promocenter.checkin.main;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.ui.base.BaseActivity;
import com.mt.jxf.ui.base.BaseFragment;

/** 每日签到 */
@Route(path = "/promoCenter/dailyCheckIn")
public class DailyCheckInActivity extends BaseActivity {
  @Autowired(name = "fromSignInBonus")
  public boolean fromSignInBonus;
  @Override
  public BaseFragment getFragment() {
    // The flag must already be injected when this runs, or the fragment receives false; the cast
    // fails if the route resolves to another type.
    return (DailyCheckInFragment) getPostcard("/promoCenter/dailyCheckInFragment")
            .withBoolean("fromSignInBonus",fromSignInBonus).navigation();
  }
}
