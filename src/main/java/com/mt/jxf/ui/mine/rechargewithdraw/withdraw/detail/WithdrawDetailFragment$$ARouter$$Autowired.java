/*
 * Copies the Parcelable stored under "withdrawal_progress" in WithdrawDetailFragment's arguments
 * into its withdrawDetail field.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawUnconfirmedDetailResponse;

public class WithdrawDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawDetailFragment substitute = (WithdrawDetailFragment)target;
    // A missing key leaves withdrawDetail null; nothing is logged.
    substitute.withdrawDetail = substitute.getArguments().getParcelable("withdrawal_progress");
  }
}
