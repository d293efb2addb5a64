/*
 * Copies the isBank and isReceipt intent extras into the voucher-example activity's fields when
 * ARouter injects it. Each boolean extra is read with the field's current value as its default, so
 * an absent extra leaves the field's initializer in place.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RechargeVoucherExampleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RechargeVoucherExampleActivity substitute = (RechargeVoucherExampleActivity)target;
    substitute.isBank = substitute.getIntent().getBooleanExtra("isBank", substitute.isBank);
    substitute.isReceipt = substitute.getIntent().getBooleanExtra("isReceipt", substitute.isReceipt);
  }
}
