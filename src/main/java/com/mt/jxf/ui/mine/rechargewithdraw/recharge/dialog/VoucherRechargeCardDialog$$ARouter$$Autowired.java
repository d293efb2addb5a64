/*
 * Fills the fields of VoucherRechargeCardDialog from its fragment arguments: the "merchantOrderId"
 * string and the "isBank" flag.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VoucherRechargeCardDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VoucherRechargeCardDialog substitute = (VoucherRechargeCardDialog)target;
    substitute.merchantOrderId = substitute.getArguments().getString("merchantOrderId", substitute.merchantOrderId);
    // Each read keeps the field's current value when its key is absent. The target must be a
    // VoucherRechargeCardDialog whose arguments are set.
    substitute.isBank = substitute.getArguments().getBoolean("isBank", substitute.isBank);
  }
}
