/*
 * ARouter injector that copies the "model" argument into the fragment's couponModel when the
 * router injects it.
 */
package com.mt.jxf.ui.mine.coupons.depositgift;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mt.jxf.ui.mine.coupons.model.ConcessionaryCouponModel;

public class ReceiveDepositGiftCouponFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReceiveDepositGiftCouponFragment substitute = (ReceiveDepositGiftCouponFragment)target;
    // Throws NullPointerException if the fragment has no arguments; a missing key yields null, and
    // a value of another type fails the cast.
    substitute.couponModel = (ConcessionaryCouponModel) substitute.getArguments().getSerializable("model");
  }
}
