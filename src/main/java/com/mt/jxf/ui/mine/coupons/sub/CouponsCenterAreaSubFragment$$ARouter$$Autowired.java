/*
 * Copies route arguments into a CouponsCenterAreaSubFragment, reading "status" as an int and
 * "isActive" as a string, each falling back to the field's current value when the key is absent.
 */
package com.mt.jxf.ui.mine.coupons.sub;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CouponsCenterAreaSubFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be that fragment type and must have an arguments bundle set.
    CouponsCenterAreaSubFragment substitute = (CouponsCenterAreaSubFragment)target;
    substitute.status = substitute.getArguments().getInt("status", substitute.status);
    substitute.activeFlag = substitute.getArguments().getString("isActive", substitute.activeFlag);
  }
}
