/*
 * Copies the accountGroup Parcelable and the currentSelectedId String from
 * ChooseWithdrawTypeDialog's arguments into its fields.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawAccountGroup;

public class ChooseWithdrawTypeDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseWithdrawTypeDialog substitute = (ChooseWithdrawTypeDialog)target;
    WithdrawAccountGroup accountGroup = substitute.getArguments().getParcelable("accountGroup");
    // Only a non-null group replaces the field; when it is missing, the old value stays and an
    // error is logged instead of an exception being thrown.
    if (accountGroup != null) {
      substitute.accountGroup = accountGroup;
    } else {
      Log.e("ARouter::", "The field 'accountGroup' is null, in class '" + ChooseWithdrawTypeDialog.class.getName() + "!");
    }
    // A missing key keeps the current currentSelectedId.
    substitute.currentSelectedId = substitute.getArguments().getString("currentSelectedId", substitute.currentSelectedId);
  }
}
