/*
 * Fills the type field of RechargeGuideDialog from its "subType" fragment argument.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RechargeGuideDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RechargeGuideDialog substitute = (RechargeGuideDialog)target;
    // The current type is kept when the key is absent. The target must be a RechargeGuideDialog
    // whose arguments are set.
    substitute.type = substitute.getArguments().getString("subType", substitute.type);
  }
}
