/*
 * Copies the "model" Serializable from the fragment's arguments into its coupon field when inject
 * is called. The fragment must have arguments set, because getArguments is dereferenced without a
 * null check.
 */
package com.mt.jxf.ui.mine.coupons.redenvelope;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mt.jxf.ui.mine.coupons.model.ConcessionaryCouponModel;

public class ReceiveRedEnvelopeCouponFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReceiveRedEnvelopeCouponFragment substitute = (ReceiveRedEnvelopeCouponFragment)target;
    substitute.coupon = (ConcessionaryCouponModel)substitute.getArguments().getSerializable("model");
  }
}
