/*
 * ARouter injector that reads the "isActive" and "type" arguments into CouponsCenterFragment's
 * activeState and couponType.
 */
package com.mt.jxf.ui.mine.coupons.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CouponsCenterFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponsCenterFragment substitute = (CouponsCenterFragment)target;
    // Each read passes the field's current value as default, so an absent key leaves the field
    // unchanged; a missing arguments bundle throws NullPointerException.
    substitute.activeState = substitute.getArguments().getString("isActive", substitute.activeState);
    substitute.couponType = substitute.getArguments().getInt("type", substitute.couponType);
  }
}
