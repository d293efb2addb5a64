/*
 * Fills DailyCheckInActivity's fromSignInBonus from the launching intent's "fromSignInBonus" extra
 * when ARouter injects the target.
 */
package com.mt.jxf.ui.discovery.promocenter.checkin.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DailyCheckInActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DailyCheckInActivity substitute = (DailyCheckInActivity)target;
    // The field's current value is the default, so a missing extra leaves it unchanged.
    substitute.fromSignInBonus = substitute.getIntent().getBooleanExtra("fromSignInBonus", substitute.fromSignInBonus);
  }
}
