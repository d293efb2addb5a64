/*
 * Reads ChooseRechargeCardDialog's card list and current selection from its arguments when ARouter
 * injects it.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import java.util.ArrayList;
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeListResponse;
import com.mt.jxf.data.model.rechargewithdraw.entity.response.SecondLevelListBean;

public class ChooseRechargeCardDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseRechargeCardDialog substitute = (ChooseRechargeCardDialog)target;
    // Both reads assign directly, so a missing key leaves the field null; "selectModel" fills
    // currentDepositItem, and the list cast does not check element types.
    substitute.bankCardModels = (ArrayList<RechargeListResponse>) substitute.getArguments().getSerializable("bankCardModels");
    substitute.currentDepositItem = substitute.getArguments().getParcelable("selectModel");
  }
}
