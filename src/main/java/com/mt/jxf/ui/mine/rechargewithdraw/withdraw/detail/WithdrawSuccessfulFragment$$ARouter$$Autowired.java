/*
 * Copies WithdrawSuccessfulFragment's navigation arguments into its fields: four Strings and the
 * Parcelable selectModel.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel;

public class WithdrawSuccessfulFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawSuccessfulFragment substitute = (WithdrawSuccessfulFragment)target;
    // Each String read passes the field's current value as the default, so a missing key keeps
    // whatever value the field already held.
    substitute.resultDesc = substitute.getArguments().getString("resultDesc", substitute.resultDesc);
    // selectModel has no default and becomes null when its key is absent.
    substitute.selectModel = substitute.getArguments().getParcelable("selectModel");
    substitute.networkFee = substitute.getArguments().getString("networkFee", substitute.networkFee);
    substitute.withdrawAmount = substitute.getArguments().getString("withdrawAmount", substitute.withdrawAmount);
    substitute.usdtActualAmountText = substitute.getArguments().getString("usdtActualAmountText", substitute.usdtActualAmountText);
  }
}
