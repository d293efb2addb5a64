/*
 * Copies a VerifyWithdrawPwdDialog's argument bundle into its fields when ARouter injects it.
 * selectModel is read as a Parcelable, and if it is absent the field is left as it was and an
 * error is logged. The boolean key and the two string keys default to each field's current value,
 * so an absent key keeps that value.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel;

public class VerifyWithdrawPwdDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyWithdrawPwdDialog substitute = (VerifyWithdrawPwdDialog)target;
    BankCardModel selectModel = substitute.getArguments().getParcelable("selectModel");
    if (selectModel != null) {
      substitute.selectModel = selectModel;
    } else {
      Log.e("ARouter::", "The field 'selectModel' is null, in class '" + VerifyWithdrawPwdDialog.class.getName() + "!");
    }
    // The bundle key is requiresSmsVerification, not the field's name, so callers must put the
    // flag under that key.
    substitute.isNeedSmsVerification = substitute.getArguments().getBoolean("requiresSmsVerification", substitute.isNeedSmsVerification);
    substitute.withdrawAmount = substitute.getArguments().getString("withdrawAmount", substitute.withdrawAmount);
    substitute.usdtActualAmountText = substitute.getArguments().getString("usdtActualAmountText", substitute.usdtActualAmountText);
  }
}
