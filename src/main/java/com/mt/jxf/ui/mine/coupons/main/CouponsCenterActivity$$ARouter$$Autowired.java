/*
 * Fills CouponsCenterActivity's isActive and couponType from the launching intent, using each
 * field's current value as the default.
 */
package com.mt.jxf.ui.mine.coupons.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CouponsCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponsCenterActivity substitute = (CouponsCenterActivity)target;
    // When there is no extras bundle, or no String under "isActive", the field keeps its value,
    // which is "0" from its initializer.
    substitute.isActive = substitute.getIntent().getExtras() == null ? substitute.isActive : substitute.getIntent().getExtras().getString("isActive", substitute.isActive);
    // The intent key is "type" while the field is couponType; a missing key leaves the current
    // value, 0 by default.
    substitute.couponType = substitute.getIntent().getIntExtra("type", substitute.couponType);
  }
}
